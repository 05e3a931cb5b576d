/*
 * Describes one pick request: its action, count, video and crop flags, and a listener that may be
 * any of several interfaces. deliver and fail check the listener's type in a fixed order and call
 * only the first matching interface. deliver converts the items into the form that listener takes.
 */
package com.nordaria.imagepicker;

import android.net.Uri;

import com.nordaria.imagepicker.bean.ImageItem;
import com.nordaria.imagepicker.bean.PickerError;
import com.nordaria.imagepicker.data.OnImagePickCompleteListener;
import com.nordaria.imagepicker.data.OnImagePickCompleteListener2;
import com.nordaria.imagepicker.data.OnStringCompleteListener;
import com.nordaria.imagepicker.data.OnStringListCompleteListener;
import com.nordaria.imagepicker.data.OnUriListCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * What one pick asks for, and the listener its result goes to in the form that listener takes.
 */
public final class PickRequest {
    /**
     * These are the action codes passed to the constructor.
     */
    public static final int ACTION_PICK = 0;
    public static final int ACTION_TAKE_PHOTO = 1;
    public static final int ACTION_TAKE_VIDEO = 2;

    public final int action;
    public int maxCount = 1;
    public boolean video;
    public boolean crop;
    public boolean cropAsCircle;
    /**
     * The listener is held as Object so unrelated listener interfaces can be accepted; its type is
     * checked only when delivering.
     */
    public final Object listener;

    public PickRequest(int action, Object listener) {
        this.action = action;
        this.listener = listener;
    }

    /** Hands the items over; a cropped item is reported by its crop path to path listeners. */
    void deliver(ArrayList<ImageItem> items) {
        // This check comes first, so a listener that is also a path or Uri listener receives only
        // the full item list.
        if (listener instanceof OnImagePickCompleteListener) {
            ((OnImagePickCompleteListener) listener).onImagePickComplete(items);
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        List<Uri> uris = new ArrayList<>();
        for (ImageItem item : items) {
            // The cropped file's path is used in place of the original when there is one.
            paths.add(item.getCropUrl() != null ? item.getCropUrl() : item.getPath());
            uris.add(item.getUri());
        }
        // A single-path listener gets the first path, or null when there are no items.
        if (listener instanceof OnStringCompleteListener) {
            ((OnStringCompleteListener) listener).onPickComplete(paths.isEmpty() ? null : paths.get(0));
        } else if (listener instanceof OnStringListCompleteListener) {
            ((OnStringListCompleteListener) listener).onPickComplete(paths);
        } else if (listener instanceof OnUriListCompleteListener) {
            ((OnUriListCompleteListener) listener).onPickComplete(uris);
        }
    }

    /** Only the listeners that have a failure callback hear of it. */
    void fail(PickerError error) {
        // Only these two listener types are told of a failure; for the other listener types,
        // nothing is called.
        if (listener instanceof OnImagePickCompleteListener2) {
            ((OnImagePickCompleteListener2) listener).onPickFailed(error);
        } else if (listener instanceof OnUriListCompleteListener) {
            ((OnUriListCompleteListener) listener).onPickFailed(error);
        }
    }
}
