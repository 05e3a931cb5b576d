/*
 * Holds int resource IDs for drawables as public static final fields of one class that cannot be
 * instantiated, so other code can pass a drawable around as a number. Each field is a compile-time
 * constant, so javac copies its value into every class that uses it, and a changed value here
 * reaches callers only when they are recompiled. Fields are listed in name order and their values
 * rise in that same order. Runs of consecutive numbers are broken by skipped values, so no ID may
 * be worked out by adding an offset to another one.
 */
package com.galmenix.android.sdk;

/**
 * Final with a private constructor, so the class is only a namespace for its constants and can be
 * neither subclassed nor instantiated. Every field is a constant expression, so any of them may
 * serve as a case label in a switch over a resource ID.
 */
public final class R$drawable {
    /**
     * The abc_ run spans 2131230761 to 2131230839, a range of 79 values, yet holds 74 fields; the
     * five values in between that have no field here fall at the two breaks noted below.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;
    public static final int abc_action_bar_item_background_material = 2131230762;
    public static final int abc_btn_borderless_material = 2131230763;
    public static final int abc_btn_check_material = 2131230764;
    public static final int abc_btn_check_material_anim = 2131230765;
    /**
     * Suffixes such as _000 and _015 sort as text, which here agrees with their digit order: _000
     * gets 2131230766 and _015 gets 2131230767.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;
    public static final int abc_btn_colored_material = 2131230768;
    public static final int abc_btn_default_mtrl_shape = 2131230769;
    public static final int abc_btn_radio_material = 2131230770;
    public static final int abc_btn_radio_material_anim = 2131230771;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230772;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230773;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230774;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230775;
    public static final int abc_cab_background_internal_bg = 2131230776;
    public static final int abc_cab_background_top_material = 2131230777;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230778;
    public static final int abc_control_background_material = 2131230779;
    public static final int abc_dialog_material_background = 2131230780;
    public static final int abc_edit_text_material = 2131230781;
    public static final int abc_ic_ab_back_material = 2131230782;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230783;
    public static final int abc_ic_clear_material = 2131230784;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230785;
    public static final int abc_ic_go_search_api_material = 2131230786;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230788;
    public static final int abc_ic_menu_overflow_material = 2131230789;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230791;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230792;
    public static final int abc_ic_search_api_material = 2131230793;
    public static final int abc_ic_voice_search_api_material = 2131230794;
    public static final int abc_item_background_holo_dark = 2131230795;
    public static final int abc_item_background_holo_light = 2131230796;
    public static final int abc_list_divider_material = 2131230797;
    public static final int abc_list_divider_mtrl_alpha = 2131230798;
    public static final int abc_list_focused_holo = 2131230799;
    public static final int abc_list_longpressed_holo = 2131230800;
    public static final int abc_list_pressed_holo_dark = 2131230801;
    public static final int abc_list_pressed_holo_light = 2131230802;
    /**
     * Long names are ordinary identifiers; in each _dark and _light pair dark sorts first, giving
     * 2131230803 and 2131230804 here, and the same pattern repeats down to 2131230808.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230803;
    public static final int abc_list_selector_background_transition_holo_light = 2131230804;
    public static final int abc_list_selector_disabled_holo_dark = 2131230805;
    public static final int abc_list_selector_disabled_holo_light = 2131230806;
    public static final int abc_list_selector_holo_dark = 2131230807;
    public static final int abc_list_selector_holo_light = 2131230808;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230809;
    public static final int abc_popup_background_mtrl_mult = 2131230810;
    public static final int abc_ratingbar_indicator_material = 2131230811;
    public static final int abc_ratingbar_material = 2131230812;
    public static final int abc_ratingbar_small_material = 2131230813;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230814;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230817;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230818;
    public static final int abc_seekbar_thumb_material = 2131230819;
    public static final int abc_seekbar_tick_mark_material = 2131230820;
    public static final int abc_seekbar_track_material = 2131230821;
    public static final int abc_spinner_mtrl_am_alpha = 2131230822;
    public static final int abc_spinner_textfield_background_material = 2131230823;
    /**
     * First break in the abc_ run: the field above holds 2131230823 and this one 2131230826, so
     * 2131230824 and 2131230825 belong to no field in this class, and code that steps from one ID
     * to the next would land on them.
     */
    public static final int abc_switch_thumb_material = 2131230826;
    public static final int abc_switch_track_mtrl_alpha = 2131230827;
    public static final int abc_tab_indicator_material = 2131230828;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230829;
    public static final int abc_text_cursor_material = 2131230830;
    /**
     * Second break: the value jumps from 2131230830 above to 2131230834, leaving three numbers
     * with no field, so code must read this constant rather than add 4 to
     * abc_text_cursor_material.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230834;
    public static final int abc_textfield_default_mtrl_alpha = 2131230835;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230836;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230837;
    public static final int abc_textfield_search_material = 2131230838;
    /**
     * Closes the abc_ run at 2131230839; the next field starts at 2131230889, 50 higher, and no
     * field in this class covers the numbers in between.
     */
    public static final int abc_vector_test = 2131230839;
    /**
     * Eight btn_ fields take the consecutive values 2131230889 through 2131230896, one per name,
     * sorted so that checked comes before unchecked and off comes before on.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230889;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230890;
    public static final int btn_checkbox_unchecked_mtrl = 2131230891;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230892;
    public static final int btn_radio_off_mtrl = 2131230893;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230894;
    public static final int btn_radio_on_mtrl = 2131230895;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230896;
    /**
     * The hh_ run holds 172 fields with no gaps, from 2131230946 here to 2131231117 at
     * hh_white_bg_top_radius; 2131231117 minus 2131230946 plus 1 gives 172, so within this run
     * each name in sorted order gets the next integer.
     */
    public static final int hh_action_menu_icon_user = 2131230946;
    public static final int hh_arrow_down = 2131230947;
    public static final int hh_arrow_left = 2131230948;
    public static final int hh_audio_wave_bg = 2131230949;
    public static final int hh_av_accept_btn_bg = 2131230950;
    public static final int hh_av_bottom_bg = 2131230951;
    /**
     * Declared among the drawable IDs although its name ends in text_color, so code that refers to
     * it must name this class; its value 2131230952 is just the next one after hh_av_bottom_bg.
     */
    public static final int hh_av_btn_text_color = 2131230952;
    public static final int hh_av_chat_accept_bg_normal = 2131230953;
    public static final int hh_av_chat_accept_bg_press = 2131230954;
    public static final int hh_av_chat_audio_wave_max = 2131230955;
    public static final int hh_av_chat_change_doctor_icon = 2131230956;
    public static final int hh_av_chat_photo_tablet = 2131230957;
    public static final int hh_av_chat_photos_for_pad = 2131230958;
    public static final int hh_av_chat_receive_bg_tv_n = 2131230959;
    public static final int hh_av_chat_receive_bg_tv_s = 2131230960;
    public static final int hh_av_chat_refuse_bg_normal = 2131230961;
    public static final int hh_av_chat_refuse_bg_normal_tv = 2131230962;
    public static final int hh_av_chat_refuse_bg_press = 2131230963;
    public static final int hh_av_chat_refuse_bg_select_tv = 2131230964;
    public static final int hh_av_chat_refuse_bg_tablet = 2131230965;
    public static final int hh_av_chat_refuse_bg_tv_n = 2131230966;
    public static final int hh_av_chat_refuse_bg_tv_s = 2131230967;
    public static final int hh_av_chat_wait_expert_tip_bg = 2131230968;
    public static final int hh_av_refuse_btn_bg = 2131230969;
    public static final int hh_av_tools_bg = 2131230970;
    public static final int hh_avchat_audio_wave_middle = 2131230971;
    public static final int hh_avchat_audio_wave_min = 2131230972;
    public static final int hh_bottom_dialog_bg = 2131230973;
    public static final int hh_btn_blue_border_white_bg = 2131230974;
    public static final int hh_call_dialog_bottom_bg = 2131230975;
    public static final int hh_card_buy_service_btn_bg = 2131230976;
    public static final int hh_card_buy_service_btn_bg_normal = 2131230977;
    public static final int hh_card_buy_service_btn_bg_press = 2131230978;
    public static final int hh_card_id_add_icon = 2131230979;
    public static final int hh_center_dialog_bg = 2131230980;
    public static final int hh_change_camera = 2131230981;
    public static final int hh_chat_default_icon = 2131230982;
    public static final int hh_chat_time_bg = 2131230983;
    public static final int hh_checkout_bg_gray_pro = 2131230984;
    public static final int hh_close_icon_white = 2131230985;
    public static final int hh_comment_button_right_arrow = 2131230986;
    public static final int hh_comment_close = 2131230987;
    public static final int hh_comment_face_happy = 2131230988;
    public static final int hh_comment_face_happy_pressed = 2131230989;
    /**
     * Names that share a stem, such as hh_comment_face_happy with its _pressed and _selector
     * forms, each get a separate ID, here 2131230988, 2131230989 and 2131230990, so choosing among
     * them means choosing among three distinct ints.
     */
    public static final int hh_comment_face_happy_selector = 2131230990;
    public static final int hh_comment_face_sad = 2131230991;
    public static final int hh_comment_face_sad_pressed = 2131230992;
    public static final int hh_comment_face_sad_selector = 2131230993;
    public static final int hh_comment_happy_bg = 2131230994;
    public static final int hh_comment_icon_sad = 2131230995;
    public static final int hh_comment_item_bg = 2131230996;
    public static final int hh_comment_question_font = 2131230997;
    public static final int hh_comment_sad_bg = 2131230998;
    public static final int hh_comment_star_select = 2131230999;
    public static final int hh_comment_star_unselect = 2131231000;
    public static final int hh_count_down_item_bg = 2131231001;
    public static final int hh_custom_shape_corner = 2131231002;
    /**
     * hh_divider, hh_divider_bottom_bitmap and hh_divider_top_bitmap take 2131231003 to
     * 2131231005; a short name that is a prefix of longer names sorts ahead of them.
     */
    public static final int hh_divider = 2131231003;
    public static final int hh_divider_bottom_bitmap = 2131231004;
    public static final int hh_divider_top_bitmap = 2131231005;
    public static final int hh_doctor_bg = 2131231006;
    public static final int hh_doctor_info_simple_bg = 2131231007;
    public static final int hh_drug_add_count_icon = 2131231008;
    public static final int hh_edit_cursor_blue = 2131231009;
    public static final int hh_face_login_icon = 2131231010;
    public static final int hh_health_bg = 2131231011;
    public static final int hh_ic_arrow_drop_down_white_24dp = 2131231012;
    public static final int hh_ic_check_white_18dp = 2131231013;
    public static final int hh_ic_empty_dracula = 2131231014;
    public static final int hh_ic_empty_zhihu = 2131231015;
    public static final int hh_ic_gif = 2131231016;
    public static final int hh_ic_photo_camera_white_24dp = 2131231017;
    public static final int hh_ic_play_circle_outline_white_48dp = 2131231018;
    public static final int hh_ic_preview_radio_off = 2131231019;
    public static final int hh_ic_preview_radio_on = 2131231020;
    public static final int hh_icon_checkmark = 2131231021;
    public static final int hh_icon_edittext_clear = 2131231022;
    public static final int hh_keyboard_func_item_bg_normal = 2131231023;
    public static final int hh_keyboard_func_item_bg_press = 2131231024;
    public static final int hh_list_item_bg = 2131231025;
    public static final int hh_list_item_bg_with_border_bottom = 2131231026;
    public static final int hh_list_item_bg_with_border_bottom_pressed = 2131231027;
    public static final int hh_matisse_button_bg = 2131231028;
    public static final int hh_matisse_button_bg_normal = 2131231029;
    public static final int hh_matisse_button_bg_press = 2131231030;
    public static final int hh_multi_av_item_waiting_bg = 2131231031;
    public static final int hh_multi_item_hangup_icon = 2131231032;
    public static final int hh_multi_item_loading = 2131231033;
    /**
     * Sorting goes by spelling, not by the word in the name: one, three and two receive
     * 2131231034, 2131231035 and 2131231036 in that order. Code that expects two to sit between
     * one and three would pick the wrong drawable.
     */
    public static final int hh_multi_loading_icon_one = 2131231034;
    public static final int hh_multi_loading_icon_three = 2131231035;
    public static final int hh_multi_loading_icon_two = 2131231036;
    public static final int hh_point_shape_64 = 2131231037;
    public static final int hh_point_shape_black = 2131231038;
    public static final int hh_progress_bg = 2131231039;
    public static final int hh_protocol_round_corner_bg = 2131231040;
    public static final int hh_real_name_error_icon = 2131231041;
    public static final int hh_real_name_error_orange_icon = 2131231042;
    public static final int hh_real_name_normal_tips_icon = 2131231043;
    public static final int hh_rts_loading_icon = 2131231044;
    /**
     * This blue button stem has four members, _bg, _disable, _normal and _press, numbered
     * 2131231045 to 2131231048 in that alphabetical order.
     */
    public static final int hh_sdk_btn_blue_bg = 2131231045;
    public static final int hh_sdk_btn_blue_disable = 2131231046;
    public static final int hh_sdk_btn_blue_normal = 2131231047;
    public static final int hh_sdk_btn_blue_press = 2131231048;
    public static final int hh_sdk_btn_grey_border = 2131231049;
    public static final int hh_sdk_btn_grey_border_normal = 2131231050;
    public static final int hh_sdk_btn_grey_border_press = 2131231051;
    public static final int hh_sdk_btn_org_bg = 2131231052;
    public static final int hh_sdk_btn_org_normal = 2131231053;
    public static final int hh_sdk_btn_org_press = 2131231054;
    public static final int hh_sdk_btn_white_bg = 2131231055;
    public static final int hh_sdk_btn_white_normal = 2131231056;
    public static final int hh_sdk_btn_white_press = 2131231057;
    public static final int hh_sdk_call_item_bg = 2131231058;
    public static final int hh_sdk_call_item_bg_normal = 2131231059;
    public static final int hh_sdk_call_item_bg_press = 2131231060;
    public static final int hh_sdk_chat_camera_change = 2131231061;
    public static final int hh_sdk_chat_camera_change_normal = 2131231062;
    public static final int hh_sdk_chat_camera_change_press = 2131231063;
    public static final int hh_sdk_chat_invite = 2131231064;
    public static final int hh_sdk_chat_invite_normal = 2131231065;
    public static final int hh_sdk_chat_invite_press = 2131231066;
    public static final int hh_sdk_chat_photo = 2131231067;
    public static final int hh_sdk_chat_take_photo_normal = 2131231068;
    public static final int hh_sdk_chat_take_photo_press = 2131231069;
    /**
     * The hh_sdk_chat_tools stem has an _open stem inside it, so their members interleave: _normal
     * at 2131231071, the three _open fields at 2131231072 to 2131231074, and _press only at
     * 2131231075.
     */
    public static final int hh_sdk_chat_tools = 2131231070;
    public static final int hh_sdk_chat_tools_normal = 2131231071;
    public static final int hh_sdk_chat_tools_open = 2131231072;
    public static final int hh_sdk_chat_tools_open_normal = 2131231073;
    public static final int hh_sdk_chat_tools_open_press = 2131231074;
    public static final int hh_sdk_chat_tools_press = 2131231075;
    public static final int hh_sdk_comment_button_bg = 2131231076;
    public static final int hh_sdk_comment_button_bg_normal = 2131231077;
    public static final int hh_sdk_comment_button_bg_select = 2131231078;
    /**
     * Like hh_av_btn_text_color, this field ends in color yet is declared here, so it is read as
     * an R$drawable constant with value 2131231079.
     */
    public static final int hh_sdk_comment_button_font_color = 2131231079;
    public static final int hh_sdk_dialog_normal_bg = 2131231080;
    public static final int hh_sdk_edit_cursor = 2131231081;
    public static final int hh_sdk_error_red_icon = 2131231082;
    public static final int hh_sdk_more_func_item_bg = 2131231083;
    public static final int hh_sdk_more_function_bg = 2131231084;
    public static final int hh_sdk_more_function_bg_normal = 2131231085;
    public static final int hh_sdk_more_function_bg_press = 2131231086;
    public static final int hh_sdk_real_name_tips_bg = 2131231087;
    public static final int hh_sdk_rx_background = 2131231088;
    public static final int hh_sdk_success_tips = 2131231089;
    public static final int hh_sdk_text_button_selector = 2131231090;
    public static final int hh_sdk_upload_error = 2131231091;
    public static final int hh_sdk_upload_video = 2131231092;
    public static final int hh_sdk_vip_card_point = 2131231093;
    public static final int hh_send_button_selector = 2131231094;
    public static final int hh_setting_icon_address = 2131231095;
    public static final int hh_setting_icon_buy_vip = 2131231096;
    public static final int hh_setting_icon_code = 2131231097;
    public static final int hh_setting_icon_medic = 2131231098;
    public static final int hh_setting_icon_order = 2131231099;
    public static final int hh_setting_icon_vip = 2131231100;
    /**
     * Single-digit suffixes sort the same as their digits, so hh_speaking_icon1, icon2 and icon3
     * follow hh_speaking_anim at 2131231102, 2131231103 and 2131231104.
     */
    public static final int hh_speaking_anim = 2131231101;
    public static final int hh_speaking_icon1 = 2131231102;
    public static final int hh_speaking_icon2 = 2131231103;
    public static final int hh_speaking_icon3 = 2131231104;
    public static final int hh_tips_red_bg = 2131231105;
    public static final int hh_tv_button_bg = 2131231106;
    public static final int hh_tv_button_force_bg = 2131231107;
    public static final int hh_tv_button_normal_bg = 2131231108;
    public static final int hh_tv_button_press_bg = 2131231109;
    public static final int hh_update_phone_bg = 2131231110;
    public static final int hh_upload_photo_del_icon = 2131231111;
    public static final int hh_video_camera_close = 2131231112;
    public static final int hh_video_chat_icon_close_camera = 2131231113;
    public static final int hh_video_chat_icon_open_camera = 2131231114;
    public static final int hh_wait_expert_icon = 2131231115;
    public static final int hh_waiting_change_doctor = 2131231116;
    public static final int hh_white_bg_top_radius = 2131231117;
    /**
     * The hhui_ run begins at 2131231118, directly after hh_white_bg_top_radius at 2131231117,
     * matching the underscore coming before the letter u in character order; it covers five
     * consecutive values up to 2131231122.
     */
    public static final int hhui_dialog_bg = 2131231118;
    public static final int hhui_icon_notify_done = 2131231119;
    public static final int hhui_icon_notify_error = 2131231120;
    public static final int hhui_icon_notify_info = 2131231121;
    public static final int hhui_tip_dialog_bg = 2131231122;
    /**
     * The hp_ run fills 40 consecutive values, 2131231123 through 2131231162, carrying straight on
     * from the hhui_ run with no break.
     */
    public static final int hp_arrow_right = 2131231123;
    public static final int hp_avchat_tools_bg = 2131231124;
    public static final int hp_avchat_tools_start_bg = 2131231125;
    public static final int hp_black_bg = 2131231126;
    public static final int hp_call_default_loading = 2131231127;
    public static final int hp_call_default_loading_for_pad = 2131231128;
    public static final int hp_call_icon_white = 2131231129;
    public static final int hp_card_arrow = 2131231130;
    public static final int hp_card_product_bg = 2131231131;
    public static final int hp_card_video_icon = 2131231132;
    public static final int hp_chat_card_bg = 2131231133;
    public static final int hp_checkout_bg_gray_selected_gray = 2131231134;
    public static final int hp_checkout_bg_gray_small = 2131231135;
    public static final int hp_dash_line = 2131231136;
    /**
     * This stem and its pad and tv variants, each with _p and _s forms, take seven adjacent IDs
     * from 2131231137 to 2131231143, so each variant must be picked by its own constant.
     */
    public static final int hp_doctor_job_icon = 2131231137;
    public static final int hp_doctor_job_icon_for_pad = 2131231138;
    public static final int hp_doctor_job_icon_for_pad_p = 2131231139;
    public static final int hp_doctor_job_icon_for_pad_s = 2131231140;
    public static final int hp_doctor_job_icon_for_tv = 2131231141;
    public static final int hp_doctor_job_icon_for_tv_p = 2131231142;
    public static final int hp_doctor_job_icon_for_tv_s = 2131231143;
    public static final int hp_doctor_receive_tv_btn = 2131231144;
    public static final int hp_doctor_refuse_tv_btn = 2131231145;
    public static final int hp_flash_close = 2131231146;
    public static final int hp_flash_open = 2131231147;
    public static final int hp_icon_button_close_bg = 2131231148;
    public static final int hp_icon_button_close_select_bg = 2131231149;
    public static final int hp_icon_close_bg = 2131231150;
    public static final int hp_job_icon = 2131231151;
    public static final int hp_job_tv_icon = 2131231152;
    public static final int hp_line_up_image = 2131231153;
    public static final int hp_line_up_image_for_pad = 2131231154;
    /**
     * The two number code stems differ in word order, so hp_sdk_code_number_item_select_bg at
     * 2131231155 sorts ahead of both hp_sdk_number_code_item fields at 2131231156 and 2131231157.
     */
    public static final int hp_sdk_code_number_item_select_bg = 2131231155;
    public static final int hp_sdk_number_code_item_bg = 2131231156;
    public static final int hp_sdk_number_code_item_notify_bg = 2131231157;
    public static final int hp_tips_bg = 2131231158;
    public static final int hp_video_doctor_cer_icon = 2131231159;
    public static final int hp_video_watermark = 2131231160;
    public static final int hp_vip_card_flag_gold = 2131231161;
    public static final int hp_vip_product_card_bg = 2131231162;
    /**
     * A lone field whose value 2131231179 is 17 above the last hp_ field, so the ID range of a
     * name cannot be inferred from its neighbours in this class.
     */
    public static final int ic_launcher_background = 2131231179;
    /**
     * Twelve notification fields, counting notify_panel_notification_icon_bg, share the unbroken
     * span 2131231270 to 2131231281; notify sorts after notification because i comes before y.
     */
    public static final int notification_action_background = 2131231270;
    public static final int notification_bg = 2131231271;
    public static final int notification_bg_low = 2131231272;
    public static final int notification_bg_low_normal = 2131231273;
    public static final int notification_bg_low_pressed = 2131231274;
    public static final int notification_bg_normal = 2131231275;
    public static final int notification_bg_normal_pressed = 2131231276;
    public static final int notification_icon_background = 2131231277;
    public static final int notification_template_icon_bg = 2131231278;
    public static final int notification_template_icon_low_bg = 2131231279;
    public static final int notification_tile_bg = 2131231280;
    public static final int notify_panel_notification_icon_bg = 2131231281;
    /**
     * Stands alone at 2131231284, three past the notification span, and is followed by
     * selector_pickerview_btn at 2131231300.
     */
    public static final int photo_rotate_icon = 2131231284;
    public static final int selector_pickerview_btn = 2131231300;
    /**
     * The two tooltip frames are adjacent at 2131231316 and 2131231317 and end the class with its
     * largest value.
     */
    public static final int tooltip_frame_dark = 2131231316;
    public static final int tooltip_frame_light = 2131231317;

    /**
     * Private and empty so that no instance is ever made; the fields are reached only through the
     * class name, as in R$drawable.hh_divider.
     */
    private R$drawable() {
    }
}
