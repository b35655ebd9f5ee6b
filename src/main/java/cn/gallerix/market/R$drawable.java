/*
 * Maps drawable names to int identifiers, with one public static final int constant per name, so
 * other code can refer to a drawable by field name instead of by a literal number. The class has
 * no instance state and no behaviour. The constants are only read, never computed or changed at
 * run time. The values start at 0x7f080007 and rise by one with each declaration, ending at
 * 0x7f080206. That span holds 0x206 - 0x7 + 1 = 512 values, which matches the 512 fields declared.
 * The names appear in byte order of their characters, so digits and the underscore affect where an
 * entry falls.
 */
package cn.gallerix.market;

/**
 * Acts only as a namespace for constants. Being final prevents subclasses, and the private
 * constructor at the end prevents instances. Every field has a constant initializer, which makes
 * each one a compile-time constant. javac therefore copies the value into any class that reads it,
 * so a changed value reaches those classes only after they are recompiled. The same property lets
 * these fields serve as case labels in a switch over an int.
 */
public final class R$drawable {
  /**
   * This is the first and lowest value, 0x7f080007. It leads the list because '_' (0x5F) sorts
   * before any lowercase letter (0x61 and up). From here each later field is exactly one greater
   * than the one before it.
   */
  public static final int _xpopup_round3_bg = 0x7f080007;

  /**
   * Both entries that start with an underscore share that prefix, so their order depends on the
   * rest of the name: "round3_bg" sorts before "shadow", giving 0x7f080007 and then 0x7f080008.
   */
  public static final int _xpopup_shadow = 0x7f080008;

  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080009;

  public static final int abc_action_bar_item_background_material = 0x7f08000a;

  public static final int abc_btn_borderless_material = 0x7f08000b;

  /**
   * A longer name that extends a shorter one sorts right after it. "abc_btn_check_material"
   * (0x7f08000c) comes before "abc_btn_check_material_anim" (0x7f08000d), and both come before
   * "abc_btn_check_to_on" names, because 'm' is less than 't'.
   */
  public static final int abc_btn_check_material = 0x7f08000c;

  public static final int abc_btn_check_material_anim = 0x7f08000d;

  /**
   * Numeric suffixes are compared as text, not as numbers. Here "000" sorts before "015", giving
   * 0x7f08000e and then 0x7f08000f.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000e;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000f;

  public static final int abc_btn_colored_material = 0x7f080010;

  public static final int abc_btn_default_mtrl_shape = 0x7f080011;

  public static final int abc_btn_radio_material = 0x7f080012;

  public static final int abc_btn_radio_material_anim = 0x7f080013;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080014;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080015;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080016;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080017;

  public static final int abc_cab_background_internal_bg = 0x7f080018;

  public static final int abc_cab_background_top_material = 0x7f080019;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001a;

  public static final int abc_control_background_material = 0x7f08001b;

  public static final int abc_dialog_material_background = 0x7f08001c;

  public static final int abc_edit_text_material = 0x7f08001d;

  public static final int abc_ic_ab_back_material = 0x7f08001e;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001f;

  public static final int abc_ic_clear_material = 0x7f080020;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080021;

  public static final int abc_ic_go_search_api_material = 0x7f080022;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080023;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080024;

  public static final int abc_ic_menu_overflow_material = 0x7f080025;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080026;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080027;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080028;

  public static final int abc_ic_search_api_material = 0x7f080029;

  public static final int abc_ic_voice_search_api_material = 0x7f08002a;

  public static final int abc_item_background_holo_dark = 0x7f08002b;

  public static final int abc_item_background_holo_light = 0x7f08002c;

  /**
   * "material" sorts before "mtrl_alpha" because 'a' is less than 't' at the second character.
   * That gives 0x7f08002d and then 0x7f08002e.
   */
  public static final int abc_list_divider_material = 0x7f08002d;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;

  public static final int abc_list_focused_holo = 0x7f08002f;

  public static final int abc_list_longpressed_holo = 0x7f080030;

  public static final int abc_list_pressed_holo_dark = 0x7f080031;

  public static final int abc_list_pressed_holo_light = 0x7f080032;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080033;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080034;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080036;

  public static final int abc_list_selector_holo_dark = 0x7f080037;

  public static final int abc_list_selector_holo_light = 0x7f080038;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003a;

  public static final int abc_ratingbar_indicator_material = 0x7f08003b;

  public static final int abc_ratingbar_material = 0x7f08003c;

  public static final int abc_ratingbar_small_material = 0x7f08003d;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;

  public static final int abc_seekbar_thumb_material = 0x7f080043;

  public static final int abc_seekbar_tick_mark_material = 0x7f080044;

  public static final int abc_seekbar_track_material = 0x7f080045;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;

  public static final int abc_spinner_textfield_background_material = 0x7f080047;

  public static final int abc_star_black_48dp = 0x7f080048;

  public static final int abc_star_half_black_48dp = 0x7f080049;

  public static final int abc_switch_thumb_material = 0x7f08004a;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;

  public static final int abc_tab_indicator_material = 0x7f08004c;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;

  public static final int abc_text_cursor_material = 0x7f08004e;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004f;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080050;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080051;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080054;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080055;

  public static final int abc_textfield_search_material = 0x7f080056;

  public static final int abc_vector_test = 0x7f080057;

  /**
   * The "abc_" run ends with abc_vector_test at 0x7f080057. The next name in byte order takes the
   * next value up, 0x7f080058.
   */
  public static final int add_ic = 0x7f080058;

  public static final int arrow_down = 0x7f080059;

  public static final int arrow_up = 0x7f08005a;

  public static final int audio_placeholder = 0x7f08005b;

  public static final int avd_hide_password = 0x7f08005c;

  public static final int avd_show_password = 0x7f08005d;

  public static final int base_awl_gray_bg = 0x7f08005e;

  public static final int base_bottom_share8_dce6f0 = 0x7f08005f;

  public static final int base_gradient_blue = 0x7f080060;

  public static final int base_item_select_bg = 0x7f080061;

  /**
   * A digit sorts before '_' (0x35 vs 0x5F). So the three "base_shape5_" names, 0x7f080062 to
   * 0x7f080064, come ahead of every "base_shape_" name, which starts at 0x7f080065.
   */
  public static final int base_shape5_edeedd = 0x7f080062;

  public static final int base_shape5_fbf7ee = 0x7f080063;

  public static final int base_shape5_fceceb = 0x7f080064;

  public static final int base_shape_border_blue = 0x7f080065;

  public static final int base_shape_border_red = 0x7f080066;

  public static final int base_shape_label_bg = 0x7f080067;

  public static final int base_shape_label_bg_select = 0x7f080068;

  public static final int base_shape_left_line = 0x7f080069;

  public static final int base_shape_light_bg = 0x7f08006a;

  public static final int base_shape_search_bg = 0x7f08006b;

  public static final int base_shape_search_bg2 = 0x7f08006c;

  public static final int base_shape_search_bg_blue = 0x7f08006d;

  public static final int base_shape_search_bg_gray = 0x7f08006e;

  public static final int base_shape_solid = 0x7f08006f;

  public static final int base_shape_white_bg = 0x7f080070;

  public static final int base_share10_f2f2f2 = 0x7f080071;

  public static final int bg_btn_blue_selected = 0x7f080072;

  public static final int bg_btn_green_selected = 0x7f080073;

  public static final int bg_login_selected = 0x7f080074;

  public static final int bg_setting_check = 0x7f080075;

  public static final int bg_setting_normal = 0x7f080076;

  public static final int bg_white_top = 0x7f080077;

  public static final int black_background = 0x7f080078;

  public static final int brvah_sample_footer_loading = 0x7f080079;

  public static final int brvah_sample_footer_loading_progress = 0x7f08007a;

  public static final int btn_bg_login_selector = 0x7f08007b;

  public static final int btn_checkbox_checked_mtrl = 0x7f08007c;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08007d;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08007e;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08007f;

  /**
   * "btn_chekbox_selector" (0x7f080080) follows every "btn_checkbox_" entry. At the fourth letter
   * of the second word, 'c' is less than 'k', so all of those sort first.
   */
  public static final int btn_chekbox_selector = 0x7f080080;

  public static final int btn_left_bottom_selector = 0x7f080081;

  public static final int btn_left_false = 0x7f080082;

  public static final int btn_left_true = 0x7f080083;

  public static final int btn_radio_off_mtrl = 0x7f080084;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080085;

  public static final int btn_radio_on_mtrl = 0x7f080086;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080087;

  public static final int btn_right_bottom_selector = 0x7f080088;

  public static final int btn_right_false = 0x7f080089;

  public static final int btn_right_true = 0x7f08008a;

  public static final int button_circle_selector_black = 0x7f08008b;

  public static final int buybuybuy = 0x7f08008c;

  public static final int checkbox_checked = 0x7f08008d;

  public static final int checkbox_selector = 0x7f08008e;

  public static final int close_icon = 0x7f08008f;

  public static final int common_table_0dp = 0x7f080090;

  public static final int common_table_1dp = 0x7f080091;

  public static final int common_text_color_selector = 0x7f080092;

  public static final int common_white_round_8dp = 0x7f080093;

  public static final int cv_bg_material = 0x7f080094;

  public static final int day_check_bg = 0x7f080095;

  public static final int day_month_bg = 0x7f080096;

  public static final int day_week_bg = 0x7f080097;

  /**
   * A bare name sorts before the same name with a suffix. "def" gets 0x7f080098 and "def_qq" the
   * next value, 0x7f080099.
   */
  public static final int def = 0x7f080098;

  public static final int def_qq = 0x7f080099;

  public static final int design_fab_background = 0x7f08009a;

  public static final int design_ic_visibility = 0x7f08009b;

  public static final int design_ic_visibility_off = 0x7f08009c;

  public static final int design_password_eye = 0x7f08009d;

  public static final int design_snackbar_background = 0x7f08009e;

  public static final int dialog_custom_bg = 0x7f08009f;

  public static final int dialog_shadow = 0x7f0800a0;

  public static final int edit_bottom_line = 0x7f0800a1;

  public static final int edit_cursor_color = 0x7f0800a2;

  public static final int empty_drawable = 0x7f0800a3;

  /**
   * Entries sharing a prefix form one contiguous block in the value range. For example, the "exo_"
   * names run without a gap from 0x7f0800a4 to 0x7f0800f2.
   */
  public static final int exo_controls_fastforward = 0x7f0800a4;

  public static final int exo_controls_fullscreen_enter = 0x7f0800a5;

  public static final int exo_controls_fullscreen_exit = 0x7f0800a6;

  public static final int exo_controls_next = 0x7f0800a7;

  public static final int exo_controls_pause = 0x7f0800a8;

  public static final int exo_controls_play = 0x7f0800a9;

  public static final int exo_controls_previous = 0x7f0800aa;

  public static final int exo_controls_repeat_all = 0x7f0800ab;

  public static final int exo_controls_repeat_off = 0x7f0800ac;

  public static final int exo_controls_repeat_one = 0x7f0800ad;

  public static final int exo_controls_rewind = 0x7f0800ae;

  public static final int exo_controls_shuffle_off = 0x7f0800af;

  public static final int exo_controls_shuffle_on = 0x7f0800b0;

  public static final int exo_controls_vr = 0x7f0800b1;

  public static final int exo_edit_mode_logo = 0x7f0800b2;

  public static final int exo_ic_audiotrack = 0x7f0800b3;

  public static final int exo_ic_check = 0x7f0800b4;

  public static final int exo_ic_chevron_left = 0x7f0800b5;

  public static final int exo_ic_chevron_right = 0x7f0800b6;

  public static final int exo_ic_default_album_image = 0x7f0800b7;

  public static final int exo_ic_forward = 0x7f0800b8;

  public static final int exo_ic_fullscreen_enter = 0x7f0800b9;

  public static final int exo_ic_fullscreen_exit = 0x7f0800ba;

  public static final int exo_ic_pause_circle_filled = 0x7f0800bb;

  public static final int exo_ic_play_circle_filled = 0x7f0800bc;

  public static final int exo_ic_rewind = 0x7f0800bd;

  public static final int exo_ic_settings = 0x7f0800be;

  public static final int exo_ic_skip_next = 0x7f0800bf;

  public static final int exo_ic_skip_previous = 0x7f0800c0;

  public static final int exo_ic_speed = 0x7f0800c1;

  public static final int exo_ic_subtitle_off = 0x7f0800c2;

  public static final int exo_ic_subtitle_on = 0x7f0800c3;

  public static final int exo_icon_circular_play = 0x7f0800c4;

  public static final int exo_icon_fastforward = 0x7f0800c5;

  public static final int exo_icon_fullscreen_enter = 0x7f0800c6;

  public static final int exo_icon_fullscreen_exit = 0x7f0800c7;

  public static final int exo_icon_next = 0x7f0800c8;

  public static final int exo_icon_pause = 0x7f0800c9;

  public static final int exo_icon_play = 0x7f0800ca;

  public static final int exo_icon_previous = 0x7f0800cb;

  public static final int exo_icon_repeat_all = 0x7f0800cc;

  public static final int exo_icon_repeat_off = 0x7f0800cd;

  public static final int exo_icon_repeat_one = 0x7f0800ce;

  public static final int exo_icon_rewind = 0x7f0800cf;

  public static final int exo_icon_shuffle_off = 0x7f0800d0;

  public static final int exo_icon_shuffle_on = 0x7f0800d1;

  public static final int exo_icon_stop = 0x7f0800d2;

  public static final int exo_icon_vr = 0x7f0800d3;

  public static final int exo_notification_fastforward = 0x7f0800d4;

  public static final int exo_notification_next = 0x7f0800d5;

  public static final int exo_notification_pause = 0x7f0800d6;

  public static final int exo_notification_play = 0x7f0800d7;

  public static final int exo_notification_previous = 0x7f0800d8;

  public static final int exo_notification_rewind = 0x7f0800d9;

  public static final int exo_notification_small_icon = 0x7f0800da;

  public static final int exo_notification_stop = 0x7f0800db;

  public static final int exo_rounded_rectangle = 0x7f0800dc;

  public static final int exo_styled_controls_audiotrack = 0x7f0800dd;

  public static final int exo_styled_controls_check = 0x7f0800de;

  public static final int exo_styled_controls_fastforward = 0x7f0800df;

  public static final int exo_styled_controls_fullscreen_enter = 0x7f0800e0;

  public static final int exo_styled_controls_fullscreen_exit = 0x7f0800e1;

  public static final int exo_styled_controls_next = 0x7f0800e2;

  public static final int exo_styled_controls_overflow_hide = 0x7f0800e3;

  public static final int exo_styled_controls_overflow_show = 0x7f0800e4;

  public static final int exo_styled_controls_pause = 0x7f0800e5;

  public static final int exo_styled_controls_play = 0x7f0800e6;

  public static final int exo_styled_controls_previous = 0x7f0800e7;

  public static final int exo_styled_controls_repeat_all = 0x7f0800e8;

  public static final int exo_styled_controls_repeat_off = 0x7f0800e9;

  public static final int exo_styled_controls_repeat_one = 0x7f0800ea;

  public static final int exo_styled_controls_rewind = 0x7f0800eb;

  public static final int exo_styled_controls_settings = 0x7f0800ec;

  public static final int exo_styled_controls_shuffle_off = 0x7f0800ed;

  public static final int exo_styled_controls_shuffle_on = 0x7f0800ee;

  public static final int exo_styled_controls_speed = 0x7f0800ef;

  public static final int exo_styled_controls_subtitle_off = 0x7f0800f0;

  public static final int exo_styled_controls_subtitle_on = 0x7f0800f1;

  public static final int exo_styled_controls_vr = 0x7f0800f2;

  public static final int gif_tag = 0x7f0800f3;

  public static final int gray_radius = 0x7f0800f4;

  public static final int home_search_bar_gray_bg = 0x7f0800f5;

  public static final int ic_camera = 0x7f0800f6;

  public static final int ic_check = 0x7f0800f7;

  public static final int ic_checked = 0x7f0800f8;

  public static final int ic_clock_black_24dp = 0x7f0800f9;

  public static final int ic_delete_photo = 0x7f0800fa;

  public static final int ic_img_error = 0x7f0800fb;

  public static final int ic_keyboard_black_24dp = 0x7f0800fc;

  public static final int ic_launcher_background = 0x7f0800fd;

  public static final int ic_launcher_foreground = 0x7f0800fe;

  public static final int ic_mtrl_checked_circle = 0x7f0800ff;

  public static final int ic_mtrl_chip_checked_black = 0x7f080100;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080101;

  public static final int ic_mtrl_chip_close_circle = 0x7f080102;

  /**
   * The unsuffixed "ic_placeholder" takes 0x7f080103. Its numbered variants _1 through _4 follow
   * as 0x7f080104 to 0x7f080107.
   */
  public static final int ic_placeholder = 0x7f080103;

  public static final int ic_placeholder_1 = 0x7f080104;

  public static final int ic_placeholder_2 = 0x7f080105;

  public static final int ic_placeholder_3 = 0x7f080106;

  public static final int ic_placeholder_4 = 0x7f080107;

  public static final int ic_video_play = 0x7f080108;

  public static final int icon_audio = 0x7f080109;

  public static final int icon_def = 0x7f08010a;

  public static final int icon_loading = 0x7f08010b;

  public static final int icon_sel = 0x7f08010c;

  public static final int image_placeholder = 0x7f08010d;

  public static final int item_select_bg = 0x7f08010e;

  public static final int item_selector_bg = 0x7f08010f;

  public static final int jz_add_volume = 0x7f080110;

  public static final int jz_back_normal = 0x7f080111;

  public static final int jz_back_pressed = 0x7f080112;

  public static final int jz_back_tiny_normal = 0x7f080113;

  public static final int jz_back_tiny_pressed = 0x7f080114;

  public static final int jz_backward_icon = 0x7f080115;

  /**
   * Textual order puts "_100" between "_10" and "_30". So the battery entries take 0x7f080116 for
   * 10, 0x7f080117 for 100 and 0x7f080118 for 30. Their values do not rise with the number in the
   * name.
   */
  public static final int jz_battery_level_10 = 0x7f080116;

  /**
   * This value, 0x7f080117, is one more than the "_10" entry above it and one less than the "_30"
   * entry below it.
   */
  public static final int jz_battery_level_100 = 0x7f080117;

  public static final int jz_battery_level_30 = 0x7f080118;

  public static final int jz_battery_level_50 = 0x7f080119;

  public static final int jz_battery_level_70 = 0x7f08011a;

  public static final int jz_battery_level_90 = 0x7f08011b;

  public static final int jz_bottom_bg = 0x7f08011c;

  public static final int jz_bottom_progress = 0x7f08011d;

  public static final int jz_bottom_seek_progress = 0x7f08011e;

  public static final int jz_bottom_seek_thumb = 0x7f08011f;

  public static final int jz_brightness_video = 0x7f080120;

  public static final int jz_clarity_popwindow_bg = 0x7f080121;

  public static final int jz_click_back_selector = 0x7f080122;

  public static final int jz_click_back_tiny_selector = 0x7f080123;

  public static final int jz_click_pause_selector = 0x7f080124;

  public static final int jz_click_play_selector = 0x7f080125;

  public static final int jz_click_replay_selector = 0x7f080126;

  public static final int jz_click_share_selector = 0x7f080127;

  public static final int jz_close_volume = 0x7f080128;

  public static final int jz_dialog_progress = 0x7f080129;

  public static final int jz_dialog_progress_bg = 0x7f08012a;

  public static final int jz_enlarge = 0x7f08012b;

  public static final int jz_forward_icon = 0x7f08012c;

  public static final int jz_loading = 0x7f08012d;

  public static final int jz_loading_bg = 0x7f08012e;

  public static final int jz_pause_normal = 0x7f08012f;

  public static final int jz_pause_pressed = 0x7f080130;

  public static final int jz_play_normal = 0x7f080131;

  public static final int jz_play_pressed = 0x7f080132;

  public static final int jz_restart_normal = 0x7f080133;

  public static final int jz_restart_pressed = 0x7f080134;

  public static final int jz_seek_thumb_normal = 0x7f080135;

  public static final int jz_seek_thumb_pressed = 0x7f080136;

  public static final int jz_share_normal = 0x7f080137;

  public static final int jz_share_pressed = 0x7f080138;

  public static final int jz_shrink = 0x7f080139;

  public static final int jz_title_bg = 0x7f08013a;

  public static final int jz_volume_icon = 0x7f08013b;

  public static final int jz_volume_progress_bg = 0x7f08013c;

  public static final int kprogresshud_spinner = 0x7f08013d;

  public static final int layer_bottom_line = 0x7f08013e;

  public static final int level_rating_stars = 0x7f08013f;

  public static final int line_e5e5e5_r_0 = 0x7f080140;

  public static final int line_stroke = 0x7f080141;

  public static final int line_vertical = 0x7f080142;

  public static final int lock = 0x7f080143;

  public static final int main_iv_home = 0x7f080144;

  public static final int main_iv_life = 0x7f080145;

  public static final int main_iv_my = 0x7f080146;

  public static final int main_iv_wealth = 0x7f080147;

  public static final int material_cursor_drawable = 0x7f080148;

  public static final int material_ic_calendar_black_24dp = 0x7f080149;

  public static final int material_ic_clear_black_24dp = 0x7f08014a;

  public static final int material_ic_edit_black_24dp = 0x7f08014b;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08014c;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08014d;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08014e;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08014f;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080150;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080151;

  public static final int more_1x = 0x7f080152;

  public static final int mtrl_dialog_background = 0x7f080153;

  public static final int mtrl_dropdown_arrow = 0x7f080154;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080155;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080156;

  public static final int mtrl_ic_cancel = 0x7f080157;

  public static final int mtrl_ic_error = 0x7f080158;

  public static final int mtrl_navigation_bar_item_background = 0x7f080159;

  public static final int mtrl_popupmenu_background = 0x7f08015a;

  public static final int mtrl_popupmenu_background_dark = 0x7f08015b;

  public static final int mtrl_tabs_default_indicator = 0x7f08015c;

  public static final int navigation_empty_icon = 0x7f08015d;

  public static final int no_banner = 0x7f08015e;

  public static final int notification_action_background = 0x7f08015f;

  public static final int notification_bg = 0x7f080160;

  public static final int notification_bg_low = 0x7f080161;

  public static final int notification_bg_low_normal = 0x7f080162;

  public static final int notification_bg_low_pressed = 0x7f080163;

  public static final int notification_bg_normal = 0x7f080164;

  public static final int notification_bg_normal_pressed = 0x7f080165;

  public static final int notification_icon_background = 0x7f080166;

  public static final int notification_template_icon_bg = 0x7f080167;

  public static final int notification_template_icon_low_bg = 0x7f080168;

  public static final int notification_tile_bg = 0x7f080169;

  public static final int notify_panel_notification_icon_bg = 0x7f08016a;

  public static final int num_oval = 0x7f08016b;

  public static final int orange_oval = 0x7f08016c;

  public static final int p_seekbar_thumb_normal = 0x7f08016d;

  public static final int p_seekbar_thumb_pressed = 0x7f08016e;

  public static final int picture_audio = 0x7f08016f;

  public static final int picture_back = 0x7f080170;

  public static final int picture_btn_music_shape = 0x7f080171;

  public static final int picture_layer_progress = 0x7f080172;

  public static final int picture_sb_thumb = 0x7f080173;

  public static final int picture_warning = 0x7f080174;

  public static final int push_small = 0x7f080175;

  public static final int retry_bg = 0x7f080176;

  public static final int scan_flashlight = 0x7f080177;

  public static final int scan_flashlight_normal = 0x7f080178;

  public static final int scan_flashlight_pressed = 0x7f080179;

  public static final int scan_photo = 0x7f08017a;

  public static final int scan_photo_normal = 0x7f08017b;

  public static final int scan_photo_pressed = 0x7f08017c;

  /**
   * "sel" (0x7f08017d) sorts before "sel_qq" (0x7f08017e). That in turn sorts before
   * "select_form_radiobtn_bg1" (0x7f08017f), because '_' is less than 'e'.
   */
  public static final int sel = 0x7f08017d;

  public static final int sel_qq = 0x7f08017e;

  public static final int select_form_radiobtn_bg1 = 0x7f08017f;

  public static final int select_form_radiobtn_bg2 = 0x7f080180;

  public static final int select_form_radiobtn_menu_bg = 0x7f080181;

  public static final int select_form_radiobutton = 0x7f080182;

  public static final int select_radio_text = 0x7f080183;

  public static final int select_top_tab_bg = 0x7f080184;

  public static final int select_top_tab_default = 0x7f080185;

  public static final int select_top_tab_press = 0x7f080186;

  /**
   * "select_top_tab_press" (0x7f080186) precedes "selector_click_bg" (0x7f080187). At the seventh
   * character '_' (0x5F) is less than 'o' (0x6F).
   */
  public static final int selector_click_bg = 0x7f080187;

  public static final int selector_pickerview_btn = 0x7f080188;

  /**
   * Here a digit again sorts before a letter: "shape_45_ecf6ff" (0x7f080189) comes before
   * "shape_bg_gray" (0x7f08018a).
   */
  public static final int shape_45_ecf6ff = 0x7f080189;

  public static final int shape_bg_gray = 0x7f08018a;

  public static final int shape_bg_round_light_blue = 0x7f08018b;

  public static final int shape_bg_round_light_red = 0x7f08018c;

  public static final int shape_bg_round_light_yellow = 0x7f08018d;

  public static final int shape_blue_btn = 0x7f08018e;

  public static final int shape_btn_blue_nor = 0x7f08018f;

  public static final int shape_btn_stroke = 0x7f080190;

  public static final int shape_btn_stroke_bee2ed = 0x7f080191;

  public static final int shape_btn_stroke_c0edf6 = 0x7f080192;

  public static final int shape_btn_stroke_c2e7fd = 0x7f080193;

  public static final int shape_btn_stroke_c6e2fa = 0x7f080194;

  public static final int shape_btn_stroke_d9ceed = 0x7f080195;

  public static final int shape_btn_stroke_e5c758 = 0x7f080196;

  public static final int shape_btn_stroke_ecd2ed = 0x7f080197;

  public static final int shape_btn_stroke_f9c6d8 = 0x7f080198;

  public static final int shape_btn_stroke_ffd2d8 = 0x7f080199;

  public static final int shape_button_round_3ee = 0x7f08019a;

  public static final int shape_button_round_light_blue = 0x7f08019b;

  public static final int shape_circle_num_green = 0x7f08019c;

  public static final int shape_circle_num_red = 0x7f08019d;

  public static final int shape_circle_red = 0x7f08019e;

  public static final int shape_cursor_color = 0x7f08019f;

  public static final int shape_draw_btn = 0x7f0801a0;

  public static final int shape_edit_bg_aline_normal = 0x7f0801a1;

  public static final int shape_ellipse_red = 0x7f0801a2;

  public static final int shape_exam_title_bg = 0x7f0801a3;

  public static final int shape_f7f8fa_r_4 = 0x7f0801a4;

  public static final int shape_grey_btn = 0x7f0801a5;

  public static final int shape_indicator_bg = 0x7f0801a6;

  /**
   * "shape_label_item" (0x7f0801a7) is followed by the numbered names 1 to 8 (0x7f0801a8 to
   * 0x7f0801af). Only after those come "_empty", "_no" and "_yes" (0x7f0801b0 to 0x7f0801b2),
   * since every digit sorts before '_'.
   */
  public static final int shape_label_item = 0x7f0801a7;

  public static final int shape_label_item1 = 0x7f0801a8;

  public static final int shape_label_item2 = 0x7f0801a9;

  public static final int shape_label_item3 = 0x7f0801aa;

  public static final int shape_label_item4 = 0x7f0801ab;

  public static final int shape_label_item5 = 0x7f0801ac;

  public static final int shape_label_item6 = 0x7f0801ad;

  public static final int shape_label_item7 = 0x7f0801ae;

  public static final int shape_label_item8 = 0x7f0801af;

  /**
   * The suffixed forms start here because '_' is greater than '8'. This value is 0x7f0801b0, one
   * past the last numbered entry.
   */
  public static final int shape_label_item_empty = 0x7f0801b0;

  public static final int shape_label_item_no = 0x7f0801b1;

  public static final int shape_label_item_yes = 0x7f0801b2;

  public static final int shape_label_left = 0x7f0801b3;

  public static final int shape_label_right = 0x7f0801b4;

  public static final int shape_label_white_top = 0x7f0801b5;

  public static final int shape_light_blue_round = 0x7f0801b6;

  public static final int shape_login_btn = 0x7f0801b7;

  public static final int shape_login_btn_selector = 0x7f0801b8;

  public static final int shape_orange_btn = 0x7f0801b9;

  public static final int shape_pic_add = 0x7f0801ba;

  public static final int shape_radio_bg2 = 0x7f0801bb;

  public static final int shape_radio_bg3 = 0x7f0801bc;

  public static final int shape_radio_bg4 = 0x7f0801bd;

  public static final int shape_radio_bg7 = 0x7f0801be;

  public static final int shape_radio_bg9 = 0x7f0801bf;

  public static final int shape_remark_edit = 0x7f0801c0;

  public static final int shape_round_light_red = 0x7f0801c1;

  public static final int shape_tab_bg_item = 0x7f0801c2;

  public static final int shape_tag_gray = 0x7f0801c3;

  public static final int shape_tag_red = 0x7f0801c4;

  public static final int shape_text_bg_gray = 0x7f0801c5;

  public static final int shape_text_bg_gray2 = 0x7f0801c6;

  public static final int shape_text_gray = 0x7f0801c7;

  public static final int shape_white_corner_4dp = 0x7f0801c8;

  public static final int shape_white_round = 0x7f0801c9;

  /**
   * "star" (0x7f0801ca) comes before "star_small_nor" and "star_small_pressed" (0x7f0801cb and
   * 0x7f0801cc), as a bare name sorts ahead of its extensions.
   */
  public static final int star = 0x7f0801ca;

  public static final int star_small_nor = 0x7f0801cb;

  public static final int star_small_pressed = 0x7f0801cc;

  public static final int switch_ios_thumb = 0x7f0801cd;

  public static final int switch_ios_track_off = 0x7f0801ce;

  public static final int switch_ios_track_on = 0x7f0801cf;

  public static final int switch_ios_track_selector = 0x7f0801d0;

  public static final int table_bottom_line = 0x7f0801d1;

  public static final int test_custom_background = 0x7f0801d2;

  public static final int tooltip_frame_dark = 0x7f0801d3;

  public static final int tooltip_frame_light = 0x7f0801d4;

  public static final int transparent_selector = 0x7f0801d5;

  public static final int umeng_socialize_back_icon = 0x7f0801d6;

  public static final int umeng_socialize_btn_bg = 0x7f0801d7;

  public static final int umeng_socialize_copy = 0x7f0801d8;

  public static final int umeng_socialize_copyurl = 0x7f0801d9;

  public static final int umeng_socialize_delete = 0x7f0801da;

  public static final int umeng_socialize_edit_bg = 0x7f0801db;

  public static final int umeng_socialize_fav = 0x7f0801dc;

  public static final int umeng_socialize_menu_default = 0x7f0801dd;

  public static final int umeng_socialize_more = 0x7f0801de;

  public static final int umeng_socialize_qq = 0x7f0801df;

  public static final int umeng_socialize_qzone = 0x7f0801e0;

  public static final int umeng_socialize_share_music = 0x7f0801e1;

  public static final int umeng_socialize_share_video = 0x7f0801e2;

  public static final int umeng_socialize_share_web = 0x7f0801e3;

  public static final int umeng_socialize_wechat = 0x7f0801e4;

  public static final int umeng_socialize_wxcircle = 0x7f0801e5;

  public static final int unlock = 0x7f0801e6;

  public static final int utils_toast_bg = 0x7f0801e7;

  public static final int video_back = 0x7f0801e8;

  public static final int video_backward_icon = 0x7f0801e9;

  public static final int video_brightness_6_white_36dp = 0x7f0801ea;

  public static final int video_click_error_selector = 0x7f0801eb;

  public static final int video_click_pause_selector = 0x7f0801ec;

  public static final int video_click_play_selector = 0x7f0801ed;

  public static final int video_dialog_progress = 0x7f0801ee;

  public static final int video_dialog_progress_bg = 0x7f0801ef;

  public static final int video_enlarge = 0x7f0801f0;

  public static final int video_error_normal = 0x7f0801f1;

  public static final int video_error_pressed = 0x7f0801f2;

  public static final int video_forward_icon = 0x7f0801f3;

  public static final int video_icon = 0x7f0801f4;

  public static final int video_jump_btn_bg = 0x7f0801f5;

  public static final int video_loading = 0x7f0801f6;

  public static final int video_loading_bg = 0x7f0801f7;

  public static final int video_pause_normal = 0x7f0801f8;

  public static final int video_pause_pressed = 0x7f0801f9;

  public static final int video_play_normal = 0x7f0801fa;

  public static final int video_play_pressed = 0x7f0801fb;

  /**
   * The "video_" names run from 0x7f0801e8 to 0x7f080205. Within them, "video_progress",
   * "video_seek_progress" and "video_seek_thumb" sort before the "_normal" and "_pressed" thumb
   * variants.
   */
  public static final int video_progress = 0x7f0801fc;

  public static final int video_seek_progress = 0x7f0801fd;

  public static final int video_seek_thumb = 0x7f0801fe;

  public static final int video_seek_thumb_normal = 0x7f0801ff;

  public static final int video_seek_thumb_pressed = 0x7f080200;

  public static final int video_shrink = 0x7f080201;

  public static final int video_small_close = 0x7f080202;

  public static final int video_title_bg = 0x7f080203;

  public static final int video_volume_icon = 0x7f080204;

  public static final int video_volume_progress_bg = 0x7f080205;

  /**
   * This is the last and highest value, 0x7f080206. With 0x7f080007 as the first, the range holds
   * 512 values, one for each field above. A name inserted in order would need the next value after
   * its neighbour, so keeping the run unbroken would shift every later entry up by one.
   */
  public static final int white_radius = 0x7f080206;

  /**
   * The private constructor stops code outside the class from creating an instance. Every member
   * is static, so an instance would carry nothing of use.
   */
  private R$drawable() {}
}
