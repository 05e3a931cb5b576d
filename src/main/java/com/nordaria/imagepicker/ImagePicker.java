package com.nordaria.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nordaria.imagepicker.bean.ImageItem;
import com.nordaria.imagepicker.builder.CropPickerBuilder;
import com.nordaria.imagepicker.builder.MultiPickerBuilder;
import com.nordaria.imagepicker.data.OnImagePickCompleteListener;
import com.nordaria.imagepicker.data.OnStringCompleteListener;

import java.util.ArrayList;

/**
 * Picks photos and videos from the device's gallery, takes them with the camera app, crops photos
 * to a square and previews them. Each pick runs in a transparent PickerProxyActivity; its result
 * goes to the listener on the main thread.
 */
public final class ImagePicker {
    /** The pick in progress; the proxy activity takes it. */
    static PickRequest pending;
    /** The items PreviewActivity shows. */
    static ArrayList<ImageItem> previewItems;

    private ImagePicker() {
    }

    public static MultiPickerBuilder with() {
        return new MultiPickerBuilder();
    }

    public static CropPickerBuilder withCrop() {
        return new CropPickerBuilder();
    }

    /** Starts the request in the proxy activity. */
    public static void start(Context context, PickRequest request) {
        pending = request;
        Intent intent = new Intent(context, PickerProxyActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void takePhoto(Activity activity, String imageName, OnStringCompleteListener listener) {
        start(activity, new PickRequest(PickRequest.ACTION_TAKE_PHOTO, listener));
    }

    public static void takePhoto(Activity activity, String imageName, OnImagePickCompleteListener listener) {
        start(activity, new PickRequest(PickRequest.ACTION_TAKE_PHOTO, listener));
    }

    public static void takeVideo(Activity activity, String videoName, OnImagePickCompleteListener listener) {
        start(activity, new PickRequest(PickRequest.ACTION_TAKE_VIDEO, listener));
    }

    /** Takes a photo and crops it to a square; the item's getCropUrl() is the cropped file. */
    public static void takePhotoAndCrop(Activity activity, String imageName, OnImagePickCompleteListener listener) {
        PickRequest request = new PickRequest(PickRequest.ACTION_TAKE_PHOTO, listener);
        request.crop = true;
        start(activity, request);
    }

    /** Shows the items full screen, starting at position; they can be swiped and zoomed. */
    public static void preview(Context context, ArrayList<ImageItem> items, int position, OnImagePickCompleteListener listener) {
        previewItems = items;
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra(PreviewActivity.EXTRA_POSITION, position);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
