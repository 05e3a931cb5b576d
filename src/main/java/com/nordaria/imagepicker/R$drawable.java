/*
 * Holds four int constants for picker drawables; values ascend with the names but are not
 * consecutive.
 */
package com.nordaria.imagepicker;

public final class R$drawable {
    public static final int ic_check_circle_check = 2131231167;
    public static final int ic_check_circle_uncheck = 2131231169;
    public static final int picker_selector_list_item_bg = 2131231285;
    public static final int selector_image_item_cb = 2131231299;

    private R$drawable() {
    }
}
