/*
 * Collects colors as packed ARGB ints with alpha in the top byte, so the 0xFF values are opaque
 * and TRANSPARENT has zero alpha.
 */
package com.nordaria.taiyibao.comm;

public class ColorRes {
    public static final int WHITE = 0xFFFFFFFF;
    public static final int BLACK = 0xFF000000;
    public static final int TEXT_PROVINCE = 0xFF858A93;
    public static final int PRIMARY_DARK = 0xFF3B90E1;
    public static final int RED = 0xFFFF380B;

    public static final int INVOKE_BUTTON = 0xFFF39700;
    public static final int DARK_GRAY = 0xFF4A4A4A;
    public static final int LIGHT_GRAY = 0xFFECEDEF;
    public static final int TRANSPARENT = 0x00000000;

    /**
     * Aliases DARK_GRAY, so changing that constant also changes the title text color.
     */
    public static final int TEXT_TITLE = DARK_GRAY;
}
