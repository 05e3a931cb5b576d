package com.nordaria.taiyibao.event;

/**
 * One picked image of the quick claim's upload page: the upload reports its progress and its
 * result to the image's row through this.
 */
public interface UploadItem {

    void onProgress(int total, int progress, boolean isImg);

    void onSuccess();

    void onFailure();
}
