package com.nordaria.imagepicker.data;

import android.net.Uri;

import com.nordaria.imagepicker.bean.PickerError;

import java.util.List;

/**
 * Gets the Uris of all picked files; onPickFailed may be overridden to hear of a pick without
 * result.
 */
public abstract class OnUriListCompleteListener {
    public abstract void onPickComplete(List<Uri> uriList);

    public void onPickFailed(PickerError error) {
    }
}
