/*
 * Holds seventeen int constants for the picker's layout resources, from picker_activity_crop to
 * picker_wx_preview_bottombar in name order, with values one apart from 2131493323 to 2131493339.
 */
package com.nordaria.imagepicker;

public final class R$layout {
    public static final int picker_activity_crop = 2131493323;
    public static final int picker_activity_crop_cover = 2131493324;
    public static final int picker_activity_fragment_wrapper = 2131493325;
    public static final int picker_activity_multi_crop = 2131493326;
    public static final int picker_activity_multipick = 2131493327;
    public static final int picker_activity_preview = 2131493328;
    public static final int picker_default_bottombar = 2131493329;
    public static final int picker_default_titlebar = 2131493330;
    public static final int picker_folder_item = 2131493331;
    public static final int picker_image_grid_item = 2131493332;
    public static final int picker_item = 2131493333;
    public static final int picker_item_camera = 2131493334;
    public static final int picker_item_image_set = 2131493335;
    public static final int picker_item_root = 2131493336;
    public static final int picker_redbook_titlebar = 2131493337;
    public static final int picker_wx_crop_titlebar = 2131493338;
    public static final int picker_wx_preview_bottombar = 2131493339;

    /**
     * A private constructor blocks instantiation; since each value is a compile-time constant,
     * changing one here does not reach classes built against the old value until they are
     * recompiled.
     */
    private R$layout() {
    }
}
