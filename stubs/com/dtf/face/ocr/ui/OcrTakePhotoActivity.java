/* Stand-in for the face/OCR SDK's photo screen com.dtf.face.ocr.ui.OcrTakePhotoActivity (not served by any
 * registry): the camera preview, the card frame (R.id.ocr_take_photo_rect_mask) and the flash button
 * (R.id.ocr_close_shark_img). Its callers (elnedor/) use the SDK's shrunk member names, kept here: a = the camera
 * preview, b = the photo taken, c = the cropped card picture, f = flash on, static a(activity, on) = set f,
 * a(taken) = switch the screen between taking and confirming a photo. */
package com.dtf.face.ocr.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dtf.face.ocr.R;
import com.dtf.face.ocr.ui.widget.OcrCameraView;
import com.dtf.face.ocr.ui.widget.RectMaskView;

public class OcrTakePhotoActivity extends OcrGuideBaseActivity {
    public OcrCameraView a;
    public Bitmap b;
    public Bitmap c;
    public boolean f;
    private RectMaskView mask;

    public static void a(OcrTakePhotoActivity activity, boolean flashOn) {
        activity.f = flashOn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        a = new OcrCameraView(this);
        root.addView(a);
        mask = new RectMaskView(this);
        mask.setId(R.id.ocr_take_photo_rect_mask);
        root.addView(mask);
        ImageView flash = new ImageView(this);
        flash.setId(R.id.ocr_close_shark_img);
        flash.setImageResource(R.mipmap.dtf_ocr_close_shark);
        root.addView(flash, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    public void a(boolean photoTaken) {
        a.setVisibility(photoTaken ? View.INVISIBLE : View.VISIBLE);
        mask.setVisibility(photoTaken ? View.INVISIBLE : View.VISIBLE);
    }
}
