package com.nordaria.imagepicker.bean;

/**
 * Why a pick ended without a result.
 */
public enum PickerError {
    /** The user left the picker or the camera without choosing. */
    CANCEL,
    /** The chosen media could not be read or written. */
    MEDIA_NOT_FOUND
}
