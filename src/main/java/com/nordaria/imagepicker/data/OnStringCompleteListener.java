package com.nordaria.imagepicker.data;

/**
 * Gets the path of the first picked file.
 */
public abstract class OnStringCompleteListener {
    public abstract void onPickComplete(String path);
}
