/*
 * Resource IDs for five colors; shimmer_color here, 2131100617, is a different value from
 * R$attr.shimmer_color.
 */
package com.nordaria.view;

public final class R$color {
  public static final int color_line_default = 2131099766;

  public static final int dark_transparent = 2131099771;

  public static final int expandable_item_indicator_color = 2131099835;

  public static final int light_transparent = 2131099954;

  public static final int shimmer_color = 2131100617;

  private R$color() {
  }
}
