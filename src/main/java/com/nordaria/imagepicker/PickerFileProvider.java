package com.nordaria.imagepicker;

import androidx.core.content.FileProvider;

/**
 * Shares the files the camera app writes into (res/xml/picker_file_paths).
 */
public class PickerFileProvider extends FileProvider {
}
