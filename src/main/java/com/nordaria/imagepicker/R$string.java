/*
 * Holds forty-two int constants for the picker's string resources. Names are in ASCII order and
 * values run one apart, from 2131886773 for picker_str_bottom_choose to 2131886814 for
 * picker_str_today. That gives a count check of last minus first plus one: 2131886814 − 2131886773
 * + 1 = 42.
 */
package com.nordaria.imagepicker;

public final class R$string {
    /**
     * Because each value is a static final int, Java copies it into every class that reads it; a
     * class compiled against an older value keeps using it until rebuilt.
     */
    public static final int picker_str_bottom_choose = 2131886773;
    public static final int picker_str_bottom_original = 2131886774;
    public static final int picker_str_bottom_preview = 2131886775;
    public static final int picker_str_camera_permission = 2131886776;
    public static final int picker_str_day = 2131886777;
    public static final int picker_str_folder_image_unit = 2131886778;
    public static final int picker_str_folder_item_all = 2131886779;
    public static final int picker_str_folder_item_image = 2131886780;
    public static final int picker_str_folder_item_video = 2131886781;
    public static final int picker_str_hour = 2131886782;
    public static final int picker_str_item_take_photo = 2131886783;
    public static final int picker_str_item_take_video = 2131886784;
    public static final int picker_str_milli = 2131886785;
    public static final int picker_str_minute = 2131886786;
    public static final int picker_str_permission_go_setting = 2131886787;
    public static final int picker_str_permission_refuse_setting = 2131886788;
    public static final int picker_str_preview_empty = 2131886789;
    public static final int picker_str_redBook_full = 2131886790;
    public static final int picker_str_redBook_gap = 2131886791;
    public static final int picker_str_second = 2131886792;
    public static final int picker_str_storage_permission = 2131886793;
    public static final int picker_str_str_video_over_max_duration = 2131886794;
    public static final int picker_str_this_months = 2131886795;
    public static final int picker_str_this_week = 2131886796;
    public static final int picker_str_time_format = 2131886797;
    public static final int picker_str_tip_action_frequently = 2131886798;
    public static final int picker_str_tip_cant_preview_video = 2131886799;
    /**
     * Under ASCII ordering, picker_str_tip_media_empty precedes picker_str_tip_mimeTypes_empty
     * because e sorts before i in their second letters.
     */
    public static final int picker_str_tip_media_empty = 2131886800;
    public static final int picker_str_tip_mimeTypes_empty = 2131886801;
    public static final int picker_str_tip_only_select_image = 2131886802;
    public static final int picker_str_tip_only_select_one_video = 2131886803;
    public static final int picker_str_tip_only_select_video = 2131886804;
    public static final int picker_str_tip_shield = 2131886805;
    public static final int picker_str_tip_singleCrop_error = 2131886806;
    public static final int picker_str_tip_video_less_min_duration = 2131886807;
    /**
     * The ten picker_str_tip_ entries come before the picker_str_title_ ones, since p sorts before
     * t after the shared picker_str_ti prefix.
     */
    public static final int picker_str_title_all = 2131886808;
    public static final int picker_str_title_crop = 2131886809;
    public static final int picker_str_title_crop_right = 2131886810;
    public static final int picker_str_title_image = 2131886811;
    public static final int picker_str_title_right = 2131886812;
    public static final int picker_str_title_video = 2131886813;
    public static final int picker_str_today = 2131886814;

    /**
     * The private constructor blocks instantiation of this constants holder.
     */
    private R$string() {
    }
}
