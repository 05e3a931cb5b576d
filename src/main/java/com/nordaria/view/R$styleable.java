/*
 * Groups attribute IDs into one int array per styled view, plus index constants naming each slot,
 * so obtainStyledAttributes can return a TypedArray whose values are read by position. The arrays
 * are filled in the static initializer, and each Name_attr index is the position of that
 * attribute's ID in the Name array. Each array is sorted ascending and the index constants track
 * that order, so adding, removing or reordering an entry shifts every index after it.
 */
package com.nordaria.view;

public final class R$styleable {
  /**
   * Entries align with the four CircleImageView_ indexes below: index 2,
   * CircleImageView_civ_border_width, selects 2130968823, which is R$attr.civ_border_width.
   */
  public static final int[] CircleImageView;

  public static final int CircleImageView_civ_border_color = 0;

  public static final int CircleImageView_civ_border_overlay = 1;

  public static final int CircleImageView_civ_border_width = 2;

  public static final int CircleImageView_civ_circle_background_color = 3;

  public static final int[] HookCheckBoxView;

  public static final int HookCheckBoxView_check_circle_color = 0;

  public static final int HookCheckBoxView_check_hook_color = 1;

  public static final int HookCheckBoxView_hook_check_style = 2;

  public static final int HookCheckBoxView_is_check = 3;

  public static final int HookCheckBoxView_line_width = 4;

  public static final int HookCheckBoxView_uncheck_circle_color = 5;

  public static final int HookCheckBoxView_uncheck_hook_color = 6;

  public static final int[] NexFlowLayout;

  /**
   * Index 0 is the only NexFlowLayout slot whose ID, 16842927, has no match in R$attr; the fl
   * indexes 1 to 8 follow it in R$attr order.
   */
  public static final int NexFlowLayout_android_gravity = 0;

  public static final int NexFlowLayout_flChildSpacing = 1;

  public static final int NexFlowLayout_flChildSpacingForLastRow = 2;

  public static final int NexFlowLayout_flFlow = 3;

  public static final int NexFlowLayout_flMaxRows = 4;

  public static final int NexFlowLayout_flMinChildSpacing = 5;

  public static final int NexFlowLayout_flRowSpacing = 6;

  public static final int NexFlowLayout_flRowVerticalGravity = 7;

  public static final int NexFlowLayout_flRtl = 8;

  public static final int[] RoundImageView;

  public static final int RoundImageView_borderRadius = 0;

  public static final int RoundImageView_types = 1;

  /**
   * ShimmerFrameLayout has 21 slots, indexes 0 to 20; its IDs skip every value that belongs to
   * ShimmerLayout, so 2130969760 is absent and shimmer_base_alpha at index 1 is 2130969761.
   */
  public static final int[] ShimmerFrameLayout;

  public static final int ShimmerFrameLayout_shimmer_auto_begin = 0;

  public static final int ShimmerFrameLayout_shimmer_base_alpha = 1;

  public static final int ShimmerFrameLayout_shimmer_base_color = 2;

  public static final int ShimmerFrameLayout_shimmer_clip_to_children = 3;

  public static final int ShimmerFrameLayout_shimmer_colored = 4;

  public static final int ShimmerFrameLayout_shimmer_direction = 5;

  public static final int ShimmerFrameLayout_shimmer_dropoff = 6;

  public static final int ShimmerFrameLayout_shimmer_duration = 7;

  public static final int ShimmerFrameLayout_shimmer_fixed_height = 8;

  public static final int ShimmerFrameLayout_shimmer_fixed_width = 9;

  public static final int ShimmerFrameLayout_shimmer_height_ratio = 10;

  public static final int ShimmerFrameLayout_shimmer_highlight_alpha = 11;

  public static final int ShimmerFrameLayout_shimmer_highlight_color = 12;

  public static final int ShimmerFrameLayout_shimmer_intensity = 13;

  public static final int ShimmerFrameLayout_shimmer_repeat_count = 14;

  public static final int ShimmerFrameLayout_shimmer_repeat_delay = 15;

  public static final int ShimmerFrameLayout_shimmer_repeat_mode = 16;

  public static final int ShimmerFrameLayout_shimmer_shape = 17;

  public static final int ShimmerFrameLayout_shimmer_start_delay = 18;

  public static final int ShimmerFrameLayout_shimmer_tilt = 19;

  public static final int ShimmerFrameLayout_shimmer_width_ratio = 20;

  /**
   * ShimmerLayout takes the seven shimmer IDs left out of ShimmerFrameLayout; the two arrays share
   * no entry, so an index from one must not be used with a TypedArray built from the other.
   */
  public static final int[] ShimmerLayout;

  public static final int ShimmerLayout_shimmer_angle = 0;

  public static final int ShimmerLayout_shimmer_animation_duration = 1;

  public static final int ShimmerLayout_shimmer_auto_start = 2;

  public static final int ShimmerLayout_shimmer_color = 3;

  public static final int ShimmerLayout_shimmer_gradient_center_color_width = 4;

  public static final int ShimmerLayout_shimmer_mask_width = 5;

  public static final int ShimmerLayout_shimmer_reverse_animation = 6;

  public static final int[] TagFlowLayout;

  /**
   * Index 0 reads max_select, 2130969562, and index 1 tag_gravity, 2130969902.
   */
  public static final int TagFlowLayout_max_select = 0;

  public static final int TagFlowLayout_tag_gravity = 1;

  static {
    CircleImageView = new int[] { 2130968821, 2130968822, 2130968823, 2130968824 };
    HookCheckBoxView = new int[] { 2130968780, 2130968781, 2130969306, 2130969349, 2130969470, 2130970056, 2130970057 };
    NexFlowLayout = new int[] { 16842927, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118 };
    RoundImageView = new int[] { 2130968717, 2130970055 };
    ShimmerFrameLayout = new int[] { 2130969759, 2130969761, 2130969762, 2130969763, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969772, 2130969773, 2130969774, 2130969775, 2130969777, 2130969778, 2130969779, 2130969781, 2130969782, 2130969783, 2130969784 };
    ShimmerLayout = new int[] { 2130969757, 2130969758, 2130969760, 2130969764, 2130969771, 2130969776, 2130969780 };
    TagFlowLayout = new int[] { 2130969562, 2130969902 };
  }

  private R$styleable() {
  }
}
