package com.nordaria.imagepicker.data;

import com.nordaria.imagepicker.bean.PickerError;

/**
 * Also hears of a pick that ended without a result.
 */
public interface OnImagePickCompleteListener2 extends OnImagePickCompleteListener {
    void onPickFailed(PickerError error);
}
