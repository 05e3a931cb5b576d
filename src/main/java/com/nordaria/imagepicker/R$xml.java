/*
 * Holds one int constant for the picker's picker_file_paths XML resource.
 */
package com.nordaria.imagepicker;

public final class R$xml {
    public static final int picker_file_paths = 2132082690;

    private R$xml() {
    }
}
