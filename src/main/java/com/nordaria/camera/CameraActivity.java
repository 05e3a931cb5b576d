/*
 * A single-shot camera screen for photographing one side of an ID card. onCreate builds the
 * preview, the card overlay, the hint and the shutter in code, then asks for the camera permission
 * if it is missing. The camera is opened in onResume or after the permission is granted, and it is
 * released in onPause. The preview starts from openCamera when the surface is already valid, or
 * otherwise from surfaceCreated. The shutter writes the JPEG bytes to the path extra and finishes;
 * any failure to open the camera, write the file or get the permission finishes with
 * RESULT_CANCELED.
 */
package com.nordaria.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera screen for ID cards: a live preview with a card-shaped frame and a hint for the side
 * asked for. 拍照 takes the picture through the camera, writes the JPEG to the path given in the
 * intent and finishes with RESULT_OK; leaving without a picture (or without the camera
 * permission) finishes with RESULT_CANCELED.
 */
public class CameraActivity extends Activity implements SurfaceHolder.Callback {
    /**
     * These are the intent extra keys shared by intent() and the activity: the output file path
     * and the hint text.
     */
    private static final String EXTRA_PATH = "path";
    private static final String EXTRA_TIPS = "tips";
    private static final int REQUEST_CAMERA = 0x5151;

    /**
     * This is non-null only between a successful openCamera and onPause.
     */
    private Camera camera;
    private SurfaceHolder holder;
    /**
     * This flag is set when a capture starts and is never cleared, because the activity finishes
     * in the capture callback.
     */
    private boolean taking;

    /** Intent for the portrait side of the card; tips replaces the default hint when not empty. */
    public static Intent getIdCardFaceIntent(Context context, String path, String tips) {
        // The default portrait-side hint is used when tips is null or empty.
        return intent(context, path, TextUtils.isEmpty(tips) ? "请将身份证人像面放入框内" : tips);
    }

    /** Intent for the national-emblem side of the card. */
    public static Intent getIdCardEmblemIntent(Context context, String path, String tips) {
        return intent(context, path, TextUtils.isEmpty(tips) ? "请将身份证国徽面放入框内" : tips);
    }

    private static Intent intent(Context context, String path, String tips) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_TIPS, tips);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Children are stacked in the order they are added: the preview at the bottom, then the
        // card overlay, the hint, and the shutter on top.
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        SurfaceView preview = new SurfaceView(this);
        root.addView(preview);
        root.addView(new FrameView(this));
        TextView tips = new TextView(this);
        tips.setText(getIntent().getStringExtra(EXTRA_TIPS));
        tips.setTextColor(0xFFFFFFFF);
        tips.setPadding(0, 96, 0, 0);
        root.addView(tips, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        TextView shutter = new TextView(this);
        shutter.setText("拍照");
        shutter.setTextColor(0xFF000000);
        shutter.setBackgroundColor(0xFFFFFFFF);
        shutter.setGravity(Gravity.CENTER);
        shutter.setOnClickListener(v -> takePicture());
        // The size and margin are raw pixels, not dp.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(200, 200, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = 64;
        root.addView(shutter, lp);
        setContentView(root);
        holder = preview.getHolder();
        holder.addCallback(this);
        // Without the permission, openCamera returns early from onResume, and the camera is opened
        // later from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, such as from an interrupted request, is treated as a denial.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            openCamera();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also reopens the camera released in onPause when the screen returns.
        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing the camera frees it for other apps, and setting the field to null lets
        // openCamera open it again.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void openCamera() {
        // The null check stops a second open when both onResume and the permission result call
        // this.
        if (camera != null || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            // Camera.open() returns the first back-facing camera, or null when there is none.
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // A fixed 90 degrees is used both for the saved picture (setRotation) and for the
            // on-screen preview (setDisplayOrientation).
            parameters.setRotation(90);
            camera.setParameters(parameters);
            camera.setDisplayOrientation(90);
            // On the first open the surface is usually not ready yet; surfaceCreated then attaches
            // it and starts the preview.
            if (holder.getSurface() != null && holder.getSurface().isValid()) {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void takePicture() {
        // The taking flag ignores further taps while a capture is in progress.
        if (camera == null || taking) {
            return;
        }
        taking = true;
        // Only the JPEG callback is passed, so data holds the encoded JPEG bytes.
        camera.takePicture(null, null, (data, cam) -> {
            // The path extra is required, because a null path makes the File constructor throw
            // NullPointerException.
            File file = new File(getIntent().getStringExtra(EXTRA_PATH));
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
                // RESULT_OK is set only after the whole write has succeeded.
                setResult(RESULT_OK);
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
            }
            finish();
        });
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
        // If the camera is not open yet, openCamera attaches this surface later.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (IOException ignored) {
                // The preview stays black; a picture can still be taken.
            }
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
    }

    /** The card outline (ID-1 ratio 85.6 : 54) in the middle of the preview, darkened around. */
    private static class FrameView extends View {
        private final Paint shade = new Paint();
        private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);

        FrameView(Context context) {
            super(context);
            shade.setColor(0x99000000);
            line.setColor(0xFFFFFFFF);
            line.setStyle(Paint.Style.STROKE);
            line.setStrokeWidth(4);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The frame is 85% of the view width, with its height set by the card ratio; on a 1080
            // px wide view, w = 918 and h ≈ 579.
            float w = getWidth() * 0.85f;
            float h = w * 54f / 85.6f;
            RectF frame = new RectF((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
            // These four rectangles shade the areas above, below, left and right of the frame,
            // leaving the frame itself clear.
            canvas.drawRect(0, 0, getWidth(), frame.top, shade);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shade);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, shade);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shade);
            canvas.drawRoundRect(frame, 16, 16, line);
        }
    }
}
