/*
 * Declares a single-method contract that turns one path string into another string.
 */
package com.nordaria.android.compress;

public interface Renamer {
    String rename(String path);
}
