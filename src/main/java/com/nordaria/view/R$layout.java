/*
 * Resource IDs for three layouts; widget_expandable_item_indicator is inflated by
 * ExpandIndicatorImpl.onInit.
 */
package com.nordaria.view;

public final class R$layout {
  public static final int layout_default_item_skeleton = 2131493236;

  public static final int layout_shimmer = 2131493249;

  public static final int widget_expandable_item_indicator = 2131493370;

  private R$layout() {
  }
}
