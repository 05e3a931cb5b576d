/*
 * Holds a single int constant for the picker's white_F5 color.
 */
package com.nordaria.imagepicker;

public final class R$color {
    public static final int white_F5 = 2131100641;

    private R$color() {
    }
}
