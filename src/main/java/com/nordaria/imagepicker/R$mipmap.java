/*
 * Holds nineteen int constants for the picker's mipmap image resources, listed in name order with
 * ascending values.
 */
package com.nordaria.imagepicker;

public final class R$mipmap {
    public static final int icon_image_item_check = 2131689544;
    /**
     * From picker_arrow_down at 2131689592 through picker_wechat_unselect at 2131689607, the
     * sixteen values run one apart; the entries before and after this run leave gaps.
     */
    public static final int picker_arrow_down = 2131689592;
    public static final int picker_ic_camera = 2131689593;
    public static final int picker_icon_back_black = 2131689594;
    public static final int picker_icon_close_black = 2131689595;
    public static final int picker_icon_fill = 2131689596;
    public static final int picker_icon_fit = 2131689597;
    public static final int picker_icon_full = 2131689598;
    public static final int picker_icon_haswhite = 2131689599;
    public static final int picker_icon_item_photo = 2131689600;
    public static final int picker_icon_unselect = 2131689601;
    public static final int picker_icon_video = 2131689602;
    public static final int picker_item_video = 2131689603;
    public static final int picker_item_video_mask = 2131689604;
    public static final int picker_text_indicator = 2131689605;
    public static final int picker_wechat_select = 2131689606;
    public static final int picker_wechat_unselect = 2131689607;
    public static final int pricker_drop_down_checked = 2131689613;
    public static final int video_play_small = 2131689620;

    /**
     * A private constructor prevents creating instances of this holder of constants.
     */
    private R$mipmap() {
    }
}
