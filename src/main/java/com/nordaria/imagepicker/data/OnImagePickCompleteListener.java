/*
 * Callback that receives the list of items a pick produced.
 */
package com.nordaria.imagepicker.data;

import com.nordaria.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface OnImagePickCompleteListener {
    void onImagePickComplete(ArrayList<ImageItem> items);
}
