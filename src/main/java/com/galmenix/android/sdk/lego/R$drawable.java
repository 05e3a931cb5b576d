/*
 * Maps drawable names to fixed int identifiers, one public static final int per name, inside a
 * final class that cannot be instantiated. There are no methods and no mutable state, so callers
 * only read the constants and no call order applies. Every value has the same high half, 0x7f08,
 * and the values rise strictly down the file as the sorted names advance. The sequence has gaps,
 * so no arithmetic between neighbouring constants is valid. Each field is a constant variable, so
 * javac copies its value into every class that reads it; a changed value reaches other classes
 * only when they are recompiled.
 */
package com.galmenix.android.sdk.lego;

/**
 * Final, with only static constants and a private constructor, so the class works as a namespace:
 * it is never subclassed or instantiated, and fields are read as R$drawable.name. The $ is an
 * ordinary identifier character in Java, so references must spell the class name exactly as
 * written.
 */
public final class R$drawable {
  /**
   * The lowest value in the class. Every field below is larger, so the values are pairwise
   * distinct. Any subset of them can therefore serve as case labels in a single switch without a
   * duplicate-label compile error.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080029;

  public static final int abc_action_bar_item_background_material = 0x7f08002a;

  public static final int abc_btn_borderless_material = 0x7f08002b;

  public static final int abc_btn_check_material = 0x7f08002c;

  public static final int abc_btn_check_material_anim = 0x7f08002d;

  /**
   * The _000 and _015 names sort next to each other, so their values are consecutive: 0x7f08002e,
   * then 0x7f08002f. Neighbouring values follow from neighbouring names, not from any numeric link
   * between the two drawables.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002e;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08002f;

  public static final int abc_btn_colored_material = 0x7f080030;

  public static final int abc_btn_default_mtrl_shape = 0x7f080031;

  public static final int abc_btn_radio_material = 0x7f080032;

  public static final int abc_btn_radio_material_anim = 0x7f080033;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080034;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080035;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080036;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080037;

  public static final int abc_cab_background_internal_bg = 0x7f080038;

  public static final int abc_cab_background_top_material = 0x7f080039;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003a;

  public static final int abc_control_background_material = 0x7f08003b;

  public static final int abc_dialog_material_background = 0x7f08003c;

  public static final int abc_edit_text_material = 0x7f08003d;

  public static final int abc_ic_ab_back_material = 0x7f08003e;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08003f;

  public static final int abc_ic_clear_material = 0x7f080040;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080041;

  public static final int abc_ic_go_search_api_material = 0x7f080042;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080043;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080044;

  public static final int abc_ic_menu_overflow_material = 0x7f080045;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080046;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080047;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080048;

  public static final int abc_ic_search_api_material = 0x7f080049;

  public static final int abc_ic_voice_search_api_material = 0x7f08004a;

  public static final int abc_item_background_holo_dark = 0x7f08004b;

  public static final int abc_item_background_holo_light = 0x7f08004c;

  public static final int abc_list_divider_material = 0x7f08004d;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08004e;

  public static final int abc_list_focused_holo = 0x7f08004f;

  public static final int abc_list_longpressed_holo = 0x7f080050;

  public static final int abc_list_pressed_holo_dark = 0x7f080051;

  public static final int abc_list_pressed_holo_light = 0x7f080052;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080053;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080054;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080055;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080056;

  public static final int abc_list_selector_holo_dark = 0x7f080057;

  public static final int abc_list_selector_holo_light = 0x7f080058;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080059;

  public static final int abc_popup_background_mtrl_mult = 0x7f08005a;

  public static final int abc_ratingbar_indicator_material = 0x7f08005b;

  public static final int abc_ratingbar_material = 0x7f08005c;

  public static final int abc_ratingbar_small_material = 0x7f08005d;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005e;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005f;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080060;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080061;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080062;

  public static final int abc_seekbar_thumb_material = 0x7f080063;

  public static final int abc_seekbar_tick_mark_material = 0x7f080064;

  public static final int abc_seekbar_track_material = 0x7f080065;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080066;

  /**
   * This is the last value of a consecutive run. The next field, abc_switch_thumb_material, is
   * 0x7f08006a, so no constant here holds 0x7f080068 or 0x7f080069. Code that walks from one ID to
   * the next by adding 1 would reach values that no field names.
   */
  public static final int abc_spinner_textfield_background_material = 0x7f080067;

  public static final int abc_switch_thumb_material = 0x7f08006a;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08006b;

  public static final int abc_tab_indicator_material = 0x7f08006c;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006d;

  public static final int abc_text_cursor_material = 0x7f08006e;

  /**
   * This field jumps from 0x7f08006e (abc_text_cursor_material) to 0x7f080072, which skips three
   * values. Treat each constant only as an opaque handle, never as an offset from the field above.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080072;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080073;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080075;

  public static final int abc_textfield_search_material = 0x7f080076;

  /**
   * The largest value under the abc_ names. The next field, btn_checkbox_checked_mtrl, is
   * 0x7f0800a9, which is 0xa9 − 0x77 = 50 higher. Name prefixes do not map onto contiguous numeric
   * blocks.
   */
  public static final int abc_vector_test = 0x7f080077;

  public static final int btn_checkbox_checked_mtrl = 0x7f0800a9;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800aa;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800ab;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800ac;

  public static final int btn_radio_off_mtrl = 0x7f0800ad;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800ae;

  public static final int btn_radio_on_mtrl = 0x7f0800af;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800b0;

  /**
   * The first hh_ field is 0x7f0800e2, which is 0xe2 − 0xb0 = 50 above
   * btn_radio_on_to_off_mtrl_animation. From here through hp_vip_product_card_bg at 0x7f0801ba,
   * every field is exactly one above the field before it.
   */
  public static final int hh_action_menu_icon_user = 0x7f0800e2;

  public static final int hh_arrow_down = 0x7f0800e3;

  public static final int hh_arrow_left = 0x7f0800e4;

  public static final int hh_audio_wave_bg = 0x7f0800e5;

  public static final int hh_av_accept_btn_bg = 0x7f0800e6;

  public static final int hh_av_bottom_bg = 0x7f0800e7;

  public static final int hh_av_btn_text_color = 0x7f0800e8;

  public static final int hh_av_chat_accept_bg_normal = 0x7f0800e9;

  public static final int hh_av_chat_accept_bg_press = 0x7f0800ea;

  public static final int hh_av_chat_audio_wave_max = 0x7f0800eb;

  public static final int hh_av_chat_change_doctor_icon = 0x7f0800ec;

  public static final int hh_av_chat_photo_tablet = 0x7f0800ed;

  public static final int hh_av_chat_photos_for_pad = 0x7f0800ee;

  public static final int hh_av_chat_receive_bg_tv_n = 0x7f0800ef;

  public static final int hh_av_chat_receive_bg_tv_s = 0x7f0800f0;

  public static final int hh_av_chat_refuse_bg_normal = 0x7f0800f1;

  public static final int hh_av_chat_refuse_bg_normal_tv = 0x7f0800f2;

  public static final int hh_av_chat_refuse_bg_press = 0x7f0800f3;

  public static final int hh_av_chat_refuse_bg_select_tv = 0x7f0800f4;

  public static final int hh_av_chat_refuse_bg_tablet = 0x7f0800f5;

  public static final int hh_av_chat_refuse_bg_tv_n = 0x7f0800f6;

  public static final int hh_av_chat_refuse_bg_tv_s = 0x7f0800f7;

  public static final int hh_av_chat_wait_expert_tip_bg = 0x7f0800f8;

  public static final int hh_av_refuse_btn_bg = 0x7f0800f9;

  public static final int hh_av_tools_bg = 0x7f0800fa;

  public static final int hh_avchat_audio_wave_middle = 0x7f0800fb;

  public static final int hh_avchat_audio_wave_min = 0x7f0800fc;

  public static final int hh_bottom_dialog_bg = 0x7f0800fd;

  public static final int hh_btn_blue_border_white_bg = 0x7f0800fe;

  public static final int hh_call_dialog_bottom_bg = 0x7f0800ff;

  /**
   * The base name and its _normal and _press variants sort together, so they take three
   * consecutive values: 0x7f080100, 0x7f080101 and 0x7f080102. The same grouping recurs for other
   * sets in this block, such as hh_matisse_button_bg and hh_sdk_btn_blue_bg.
   */
  public static final int hh_card_buy_service_btn_bg = 0x7f080100;

  public static final int hh_card_buy_service_btn_bg_normal = 0x7f080101;

  public static final int hh_card_buy_service_btn_bg_press = 0x7f080102;

  public static final int hh_card_id_add_icon = 0x7f080103;

  public static final int hh_center_dialog_bg = 0x7f080104;

  public static final int hh_change_camera = 0x7f080105;

  public static final int hh_chat_default_icon = 0x7f080106;

  public static final int hh_chat_time_bg = 0x7f080107;

  public static final int hh_checkout_bg_gray_pro = 0x7f080108;

  public static final int hh_close_icon_white = 0x7f080109;

  public static final int hh_comment_button_right_arrow = 0x7f08010a;

  public static final int hh_comment_close = 0x7f08010b;

  public static final int hh_comment_face_happy = 0x7f08010c;

  public static final int hh_comment_face_happy_pressed = 0x7f08010d;

  /**
   * The _selector name sorts after the plain and _pressed names, so its value, 0x7f08010e, is the
   * highest of the three hh_comment_face_happy fields. The same order holds for the sad set at
   * 0x7f08010f to 0x7f080111.
   */
  public static final int hh_comment_face_happy_selector = 0x7f08010e;

  public static final int hh_comment_face_sad = 0x7f08010f;

  public static final int hh_comment_face_sad_pressed = 0x7f080110;

  public static final int hh_comment_face_sad_selector = 0x7f080111;

  public static final int hh_comment_happy_bg = 0x7f080112;

  public static final int hh_comment_icon_sad = 0x7f080113;

  public static final int hh_comment_item_bg = 0x7f080114;

  public static final int hh_comment_question_font = 0x7f080115;

  public static final int hh_comment_sad_bg = 0x7f080116;

  public static final int hh_comment_star_select = 0x7f080117;

  public static final int hh_comment_star_unselect = 0x7f080118;

  public static final int hh_count_down_item_bg = 0x7f080119;

  public static final int hh_custom_shape_corner = 0x7f08011a;

  public static final int hh_divider = 0x7f08011b;

  public static final int hh_divider_bottom_bitmap = 0x7f08011c;

  public static final int hh_divider_top_bitmap = 0x7f08011d;

  public static final int hh_doctor_bg = 0x7f08011e;

  public static final int hh_doctor_info_simple_bg = 0x7f08011f;

  public static final int hh_drug_add_count_icon = 0x7f080120;

  public static final int hh_edit_cursor_blue = 0x7f080121;

  public static final int hh_face_login_icon = 0x7f080122;

  public static final int hh_health_bg = 0x7f080123;

  public static final int hh_ic_arrow_drop_down_white_24dp = 0x7f080124;

  public static final int hh_ic_check_white_18dp = 0x7f080125;

  public static final int hh_ic_empty_dracula = 0x7f080126;

  public static final int hh_ic_empty_zhihu = 0x7f080127;

  public static final int hh_ic_gif = 0x7f080128;

  public static final int hh_ic_photo_camera_white_24dp = 0x7f080129;

  public static final int hh_ic_play_circle_outline_white_48dp = 0x7f08012a;

  public static final int hh_ic_preview_radio_off = 0x7f08012b;

  public static final int hh_ic_preview_radio_on = 0x7f08012c;

  public static final int hh_icon_checkmark = 0x7f08012d;

  public static final int hh_icon_edittext_clear = 0x7f08012e;

  public static final int hh_keyboard_func_item_bg_normal = 0x7f08012f;

  public static final int hh_keyboard_func_item_bg_press = 0x7f080130;

  public static final int hh_list_item_bg = 0x7f080131;

  public static final int hh_list_item_bg_with_border_bottom = 0x7f080132;

  public static final int hh_list_item_bg_with_border_bottom_pressed = 0x7f080133;

  public static final int hh_matisse_button_bg = 0x7f080134;

  public static final int hh_matisse_button_bg_normal = 0x7f080135;

  public static final int hh_matisse_button_bg_press = 0x7f080136;

  public static final int hh_multi_av_item_waiting_bg = 0x7f080137;

  public static final int hh_multi_item_hangup_icon = 0x7f080138;

  public static final int hh_multi_item_loading = 0x7f080139;

  public static final int hh_multi_loading_icon_one = 0x7f08013a;

  public static final int hh_multi_loading_icon_three = 0x7f08013b;

  public static final int hh_multi_loading_icon_two = 0x7f08013c;

  public static final int hh_point_shape_64 = 0x7f08013d;

  public static final int hh_point_shape_black = 0x7f08013e;

  public static final int hh_progress_bg = 0x7f08013f;

  public static final int hh_protocol_round_corner_bg = 0x7f080140;

  public static final int hh_real_name_error_icon = 0x7f080141;

  public static final int hh_real_name_error_orange_icon = 0x7f080142;

  public static final int hh_real_name_normal_tips_icon = 0x7f080143;

  public static final int hh_rts_loading_icon = 0x7f080144;

  public static final int hh_sdk_btn_blue_bg = 0x7f080145;

  public static final int hh_sdk_btn_blue_disable = 0x7f080146;

  public static final int hh_sdk_btn_blue_normal = 0x7f080147;

  public static final int hh_sdk_btn_blue_press = 0x7f080148;

  public static final int hh_sdk_btn_grey_border = 0x7f080149;

  public static final int hh_sdk_btn_grey_border_normal = 0x7f08014a;

  public static final int hh_sdk_btn_grey_border_press = 0x7f08014b;

  public static final int hh_sdk_btn_org_bg = 0x7f08014c;

  public static final int hh_sdk_btn_org_normal = 0x7f08014d;

  public static final int hh_sdk_btn_org_press = 0x7f08014e;

  public static final int hh_sdk_btn_white_bg = 0x7f08014f;

  public static final int hh_sdk_btn_white_normal = 0x7f080150;

  public static final int hh_sdk_btn_white_press = 0x7f080151;

  public static final int hh_sdk_call_item_bg = 0x7f080152;

  public static final int hh_sdk_call_item_bg_normal = 0x7f080153;

  public static final int hh_sdk_call_item_bg_press = 0x7f080154;

  public static final int hh_sdk_chat_camera_change = 0x7f080155;

  public static final int hh_sdk_chat_camera_change_normal = 0x7f080156;

  public static final int hh_sdk_chat_camera_change_press = 0x7f080157;

  public static final int hh_sdk_chat_invite = 0x7f080158;

  public static final int hh_sdk_chat_invite_normal = 0x7f080159;

  public static final int hh_sdk_chat_invite_press = 0x7f08015a;

  public static final int hh_sdk_chat_photo = 0x7f08015b;

  public static final int hh_sdk_chat_take_photo_normal = 0x7f08015c;

  public static final int hh_sdk_chat_take_photo_press = 0x7f08015d;

  public static final int hh_sdk_chat_tools = 0x7f08015e;

  public static final int hh_sdk_chat_tools_normal = 0x7f08015f;

  public static final int hh_sdk_chat_tools_open = 0x7f080160;

  public static final int hh_sdk_chat_tools_open_normal = 0x7f080161;

  public static final int hh_sdk_chat_tools_open_press = 0x7f080162;

  public static final int hh_sdk_chat_tools_press = 0x7f080163;

  public static final int hh_sdk_comment_button_bg = 0x7f080164;

  public static final int hh_sdk_comment_button_bg_normal = 0x7f080165;

  /**
   * The numbering is driven only by sort order, whatever the suffix. For example, _normal
   * (0x7f080165) sorts before _select (0x7f080166), so a suffix word does not fix a value's place
   * within its group.
   */
  public static final int hh_sdk_comment_button_bg_select = 0x7f080166;

  public static final int hh_sdk_comment_button_font_color = 0x7f080167;

  public static final int hh_sdk_dialog_normal_bg = 0x7f080168;

  public static final int hh_sdk_edit_cursor = 0x7f080169;

  public static final int hh_sdk_error_red_icon = 0x7f08016a;

  public static final int hh_sdk_more_func_item_bg = 0x7f08016b;

  public static final int hh_sdk_more_function_bg = 0x7f08016c;

  public static final int hh_sdk_more_function_bg_normal = 0x7f08016d;

  public static final int hh_sdk_more_function_bg_press = 0x7f08016e;

  public static final int hh_sdk_real_name_tips_bg = 0x7f08016f;

  public static final int hh_sdk_rx_background = 0x7f080170;

  public static final int hh_sdk_success_tips = 0x7f080171;

  public static final int hh_sdk_text_button_selector = 0x7f080172;

  public static final int hh_sdk_upload_error = 0x7f080173;

  public static final int hh_sdk_upload_video = 0x7f080174;

  public static final int hh_sdk_vip_card_point = 0x7f080175;

  public static final int hh_send_button_selector = 0x7f080176;

  public static final int hh_setting_icon_address = 0x7f080177;

  public static final int hh_setting_icon_buy_vip = 0x7f080178;

  public static final int hh_setting_icon_code = 0x7f080179;

  public static final int hh_setting_icon_medic = 0x7f08017a;

  public static final int hh_setting_icon_order = 0x7f08017b;

  public static final int hh_setting_icon_vip = 0x7f08017c;

  public static final int hh_speaking_anim = 0x7f08017d;

  public static final int hh_speaking_icon1 = 0x7f08017e;

  public static final int hh_speaking_icon2 = 0x7f08017f;

  public static final int hh_speaking_icon3 = 0x7f080180;

  public static final int hh_tips_red_bg = 0x7f080181;

  public static final int hh_tv_button_bg = 0x7f080182;

  public static final int hh_tv_button_force_bg = 0x7f080183;

  public static final int hh_tv_button_normal_bg = 0x7f080184;

  public static final int hh_tv_button_press_bg = 0x7f080185;

  public static final int hh_update_phone_bg = 0x7f080186;

  public static final int hh_upload_photo_del_icon = 0x7f080187;

  public static final int hh_video_camera_close = 0x7f080188;

  public static final int hh_video_chat_icon_close_camera = 0x7f080189;

  public static final int hh_video_chat_icon_open_camera = 0x7f08018a;

  public static final int hh_wait_expert_icon = 0x7f08018b;

  public static final int hh_waiting_change_doctor = 0x7f08018c;

  public static final int hh_white_bg_top_radius = 0x7f08018d;

  /**
   * The hhui_ names sort directly after the last hh_ name, because the underscore sorts before the
   * letter u. The numbering therefore continues without a break, from 0x7f08018d to 0x7f08018e.
   */
  public static final int hhui_dialog_bg = 0x7f08018e;

  public static final int hhui_icon_notify_done = 0x7f08018f;

  public static final int hhui_icon_notify_error = 0x7f080190;

  public static final int hhui_icon_notify_info = 0x7f080191;

  public static final int hhui_tip_dialog_bg = 0x7f080192;

  /**
   * The hp_ fields continue the unbroken run, at 0x7f080193 to 0x7f0801ba. The run started at
   * 0x7f0800e2, so it spans 0x1ba − 0xe2 + 1 = 217 consecutive values.
   */
  public static final int hp_arrow_right = 0x7f080193;

  public static final int hp_avchat_tools_bg = 0x7f080194;

  public static final int hp_avchat_tools_start_bg = 0x7f080195;

  public static final int hp_black_bg = 0x7f080196;

  public static final int hp_call_default_loading = 0x7f080197;

  public static final int hp_call_default_loading_for_pad = 0x7f080198;

  public static final int hp_call_icon_white = 0x7f080199;

  public static final int hp_card_arrow = 0x7f08019a;

  public static final int hp_card_product_bg = 0x7f08019b;

  public static final int hp_card_video_icon = 0x7f08019c;

  public static final int hp_chat_card_bg = 0x7f08019d;

  public static final int hp_checkout_bg_gray_selected_gray = 0x7f08019e;

  public static final int hp_checkout_bg_gray_small = 0x7f08019f;

  public static final int hp_dash_line = 0x7f0801a0;

  public static final int hp_doctor_job_icon = 0x7f0801a1;

  public static final int hp_doctor_job_icon_for_pad = 0x7f0801a2;

  public static final int hp_doctor_job_icon_for_pad_p = 0x7f0801a3;

  public static final int hp_doctor_job_icon_for_pad_s = 0x7f0801a4;

  public static final int hp_doctor_job_icon_for_tv = 0x7f0801a5;

  public static final int hp_doctor_job_icon_for_tv_p = 0x7f0801a6;

  public static final int hp_doctor_job_icon_for_tv_s = 0x7f0801a7;

  public static final int hp_doctor_receive_tv_btn = 0x7f0801a8;

  public static final int hp_doctor_refuse_tv_btn = 0x7f0801a9;

  public static final int hp_flash_close = 0x7f0801aa;

  public static final int hp_flash_open = 0x7f0801ab;

  public static final int hp_icon_button_close_bg = 0x7f0801ac;

  public static final int hp_icon_button_close_select_bg = 0x7f0801ad;

  public static final int hp_icon_close_bg = 0x7f0801ae;

  public static final int hp_job_icon = 0x7f0801af;

  public static final int hp_job_tv_icon = 0x7f0801b0;

  public static final int hp_line_up_image = 0x7f0801b1;

  public static final int hp_line_up_image_for_pad = 0x7f0801b2;

  public static final int hp_sdk_code_number_item_select_bg = 0x7f0801b3;

  public static final int hp_sdk_number_code_item_bg = 0x7f0801b4;

  public static final int hp_sdk_number_code_item_notify_bg = 0x7f0801b5;

  public static final int hp_tips_bg = 0x7f0801b6;

  public static final int hp_video_doctor_cer_icon = 0x7f0801b7;

  public static final int hp_video_watermark = 0x7f0801b8;

  public static final int hp_vip_card_flag_gold = 0x7f0801b9;

  public static final int hp_vip_product_card_bg = 0x7f0801ba;

  /**
   * This value is 0x7f0801cb, which is 0x1cb − 0x1ba = 17 above hp_vip_product_card_bg. This gap
   * ends the long consecutive run.
   */
  public static final int ic_launcher_background = 0x7f0801cb;

  /**
   * This field jumps by 0x226 − 0x1cb = 91 from ic_launcher_background. From here, the
   * notification_ and notify_ fields are consecutive again, from 0x7f080226 to 0x7f080231.
   */
  public static final int notification_action_background = 0x7f080226;

  public static final int notification_bg = 0x7f080227;

  public static final int notification_bg_low = 0x7f080228;

  public static final int notification_bg_low_normal = 0x7f080229;

  public static final int notification_bg_low_pressed = 0x7f08022a;

  public static final int notification_bg_normal = 0x7f08022b;

  public static final int notification_bg_normal_pressed = 0x7f08022c;

  public static final int notification_icon_background = 0x7f08022d;

  public static final int notification_template_icon_bg = 0x7f08022e;

  public static final int notification_template_icon_low_bg = 0x7f08022f;

  public static final int notification_tile_bg = 0x7f080230;

  public static final int notify_panel_notification_icon_bg = 0x7f080231;

  /**
   * Here the step is 3, from 0x7f080231 to 0x7f080234. The three fields below each jump by a
   * different amount, so no fixed stride can be assumed anywhere in the file.
   */
  public static final int photo_rotate_icon = 0x7f080234;

  /**
   * At 0x7f080244, this value is 16 above photo_rotate_icon.
   */
  public static final int selector_pickerview_btn = 0x7f080244;

  /**
   * At 0x7f080254, this value is 16 above selector_pickerview_btn. It and tooltip_frame_light, one
   * higher, close the file.
   */
  public static final int tooltip_frame_dark = 0x7f080254;

  /**
   * The highest value in the class. Any check that an int falls among these constants must compare
   * it against the named fields, not against the range from 0x7f080029 to 0x7f080255, because that
   * range includes many unnamed values.
   */
  public static final int tooltip_frame_light = 0x7f080255;

  /**
   * Private and empty, so only code inside this class could create an instance, and none does.
   * Because the class is final, no subclass can widen access to this constructor either.
   */
  private R$drawable() {}
}
