package com.nordaria.imagepicker.builder;

import android.app.Activity;

import com.nordaria.imagepicker.ImagePicker;
import com.nordaria.imagepicker.PickRequest;
import com.nordaria.imagepicker.data.OnImagePickCompleteListener;

/**
 * Picks one photo from the gallery and crops it to a square.
 */
public class CropPickerBuilder {
    /** The crop is always a plain square; nothing needs preparing. */
    public CropPickerBuilder prepare() {
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        PickRequest request = new PickRequest(PickRequest.ACTION_PICK, listener);
        request.crop = true;
        ImagePicker.start(activity, request);
    }
}
