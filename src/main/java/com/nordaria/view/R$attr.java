/*
 * Maps each custom attribute name to its integer resource ID, the key used when reading styled
 * attributes. Every constant here reappears in exactly one R$styleable array, which groups them
 * per view; for example civ_border_color's value 2130968821 is entry 0 of
 * R$styleable.CircleImageView. The class holds only constants and cannot be instantiated.
 */
package com.nordaria.view;

public final class R$attr {
  public static final int borderRadius = 2130968717;

  public static final int check_circle_color = 2130968780;

  public static final int check_hook_color = 2130968781;

  public static final int civ_border_color = 2130968821;

  public static final int civ_border_overlay = 2130968822;

  public static final int civ_border_width = 2130968823;

  public static final int civ_circle_background_color = 2130968824;

  /**
   * The eight fl attributes, flChildSpacing through flRtl, have consecutive IDs 2130969111 to
   * 2130969118 and fill indexes 1 to 8 of R$styleable.NexFlowLayout in that order.
   */
  public static final int flChildSpacing = 2130969111;

  public static final int flChildSpacingForLastRow = 2130969112;

  public static final int flFlow = 2130969113;

  public static final int flMaxRows = 2130969114;

  public static final int flMinChildSpacing = 2130969115;

  public static final int flRowSpacing = 2130969116;

  public static final int flRowVerticalGravity = 2130969117;

  public static final int flRtl = 2130969118;

  public static final int hook_check_style = 2130969306;

  public static final int is_check = 2130969349;

  public static final int line_width = 2130969470;

  public static final int max_select = 2130969562;

  /**
   * The shimmer_ attributes span consecutive IDs 2130969757 to 2130969784 but are split between
   * two arrays: shimmer_angle goes to R$styleable.ShimmerLayout and shimmer_auto_begin to
   * R$styleable.ShimmerFrameLayout, so the owning array cannot be read off the prefix.
   */
  public static final int shimmer_angle = 2130969757;

  public static final int shimmer_animation_duration = 2130969758;

  public static final int shimmer_auto_begin = 2130969759;

  public static final int shimmer_auto_start = 2130969760;

  public static final int shimmer_base_alpha = 2130969761;

  public static final int shimmer_base_color = 2130969762;

  public static final int shimmer_clip_to_children = 2130969763;

  /**
   * This is an attribute ID and differs from R$color.shimmer_color, 2131100617; the two names live
   * in separate classes and must not be swapped.
   */
  public static final int shimmer_color = 2130969764;

  public static final int shimmer_colored = 2130969765;

  public static final int shimmer_direction = 2130969766;

  public static final int shimmer_dropoff = 2130969767;

  public static final int shimmer_duration = 2130969768;

  public static final int shimmer_fixed_height = 2130969769;

  public static final int shimmer_fixed_width = 2130969770;

  public static final int shimmer_gradient_center_color_width = 2130969771;

  public static final int shimmer_height_ratio = 2130969772;

  public static final int shimmer_highlight_alpha = 2130969773;

  public static final int shimmer_highlight_color = 2130969774;

  public static final int shimmer_intensity = 2130969775;

  public static final int shimmer_mask_width = 2130969776;

  public static final int shimmer_repeat_count = 2130969777;

  public static final int shimmer_repeat_delay = 2130969778;

  public static final int shimmer_repeat_mode = 2130969779;

  public static final int shimmer_reverse_animation = 2130969780;

  public static final int shimmer_shape = 2130969781;

  public static final int shimmer_start_delay = 2130969782;

  public static final int shimmer_tilt = 2130969783;

  public static final int shimmer_width_ratio = 2130969784;

  public static final int tag_gravity = 2130969902;

  public static final int types = 2130970055;

  public static final int uncheck_circle_color = 2130970056;

  public static final int uncheck_hook_color = 2130970057;

  private R$attr() {
  }
}
