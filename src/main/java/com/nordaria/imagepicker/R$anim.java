/*
 * Holds eight int constants for the picker's animation resources; their values run one apart from
 * picker_anim_in up to picker_top_out, and the private constructor blocks instances.
 */
package com.nordaria.imagepicker;

public final class R$anim {
    public static final int picker_anim_in = 2130772028;
    public static final int picker_anim_up = 2130772029;
    public static final int picker_fade_in = 2130772030;
    public static final int picker_fade_out = 2130772031;
    public static final int picker_hide2bottom = 2130772032;
    public static final int picker_show2bottom = 2130772033;
    public static final int picker_top_in = 2130772034;
    public static final int picker_top_out = 2130772035;

    private R$anim() {
    }
}
