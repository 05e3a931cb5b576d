package com.nordaria.android.compress;

import java.io.File;

/**
 * Progress of an asynchronous compression: called on the main thread for each image.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
