/*
 * Holds two int constants for the picker's style resources.
 */
package com.nordaria.imagepicker;

public final class R$style {
    public static final int horizontal_gray_divider = 2131952822;
    public static final int popupwindow_anim_style = 2131952842;

    private R$style() {
    }
}
