/*
 * Resource IDs for five drawables; ExpandIndicatorImpl shows icon_expand_less when expanded and
 * icon_expand_more when collapsed.
 */
package com.nordaria.view;

public final class R$drawable {
  public static final int ic_expand_less_to_expand_more = 2131231176;

  public static final int ic_expand_more_to_expand_less = 2131231177;

  public static final int icon_expand_less = 2131231194;

  public static final int icon_expand_more = 2131231195;

  public static final int line_divider = 2131231205;

  private R$drawable() {
  }
}
