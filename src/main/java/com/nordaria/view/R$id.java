/*
 * Holds ID constants looked up by name, for example through findViewById. The three
 * item_default_skeleton_view IDs run consecutively from 2131297216.
 */
package com.nordaria.view;

public final class R$id {
  public static final int align = 2131296389;

  public static final int auto = 2131296441;

  public static final int bottom = 2131296460;

  public static final int bottom_to_top = 2131296473;

  public static final int center = 2131296531;

  public static final int circle = 2131296558;

  public static final int hollow_out = 2131297092;

  /**
   * ExpandIndicatorImpl.onInit finds its AppCompatImageView under this ID inside the inflated
   * widget_expandable_item_indicator layout, so that layout must keep an AppCompatImageView with
   * this ID or the cast and later calls fail.
   */
  public static final int image_view = 2131297157;

  public static final int item_default_skeleton_view1 = 2131297216;

  public static final int item_default_skeleton_view2 = 2131297217;

  public static final int item_default_skeleton_view3 = 2131297218;

  public static final int left = 2131297371;

  public static final int left_to_right = 2131297373;

  public static final int linear = 2131297379;

  public static final int normal = 2131297570;

  public static final int radial = 2131297732;

  public static final int restart = 2131297823;

  public static final int reverse = 2131297825;

  public static final int right = 2131297831;

  public static final int right_to_left = 2131297835;

  public static final int round = 2131297862;

  public static final int top = 2131298113;

  public static final int top_to_bottom = 2131298118;

  private R$id() {
  }
}
