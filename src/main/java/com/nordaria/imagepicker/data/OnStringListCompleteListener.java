package com.nordaria.imagepicker.data;

import java.util.ArrayList;

/**
 * Gets the paths of all picked files.
 */
public interface OnStringListCompleteListener {
    void onPickComplete(ArrayList<String> paths);
}
