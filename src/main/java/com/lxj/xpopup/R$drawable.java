/*
 * Gives each drawable resource name a fixed int identifier, so code can name a drawable by a
 * compile-time constant instead of looking it up by string. The class holds no state, and its only
 * members are these constants and a private constructor. Every field is a public static final int
 * set from a literal, so the Java compiler copies the number into each class that reads it. If a
 * value here changes, callers compiled earlier keep the old number until they are rebuilt. Android
 * APIs that take a drawable resource ID, such as Resources.getDrawable or
 * View.setBackgroundResource, accept these ints.
 */
package com.lxj.xpopup;

/**
 * Declared final, and the constructor below is private, so the class cannot be subclassed or
 * instantiated. It is used only through its static fields.
 */
public final class R$drawable {
  /**
   * Fields are listed in ascending name order, and their values rise strictly in that same order,
   * so no two fields share a value. Because each field is a constant expression, any of them can
   * serve as a switch case label without colliding with another. This field comes first because an
   * underscore sorts before lowercase letters, and it holds the lowest value, 0x7f080008.
   */
  public static final int _xpopup_shadow = 0x7f080008;

  /**
   * The abc_ entries that follow take the consecutive values 0x7f080009 through 0x7f080057, one
   * per field, 79 in all, with no gaps.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080009;

  public static final int abc_action_bar_item_background_material = 0x7f08000a;

  public static final int abc_btn_borderless_material = 0x7f08000b;

  public static final int abc_btn_check_material = 0x7f08000c;

  public static final int abc_btn_check_material_anim = 0x7f08000d;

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
   * The values jump here from 0x7f080057 to 0x7f08005c, and 0x7f080058 to 0x7f08005b belong to no
   * field in this class. IDs are therefore not dense, and code must not find a drawable by adding
   * an offset to a neighbouring constant.
   */
  public static final int avd_hide_password = 0x7f08005c;

  public static final int avd_show_password = 0x7f08005d;

  /**
   * Another jump, from 0x7f08005d to 0x7f08007c. Later, 0x7f080080 to 0x7f080083 are also skipped
   * between the checkbox and radio entries.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08007c;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08007d;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08007e;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08007f;

  public static final int btn_radio_off_mtrl = 0x7f080084;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080085;

  public static final int btn_radio_on_mtrl = 0x7f080086;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080087;

  /**
   * The design_ entries run consecutively from 0x7f08009a to 0x7f08009e.
   */
  public static final int design_fab_background = 0x7f08009a;

  public static final int design_ic_visibility = 0x7f08009b;

  public static final int design_ic_visibility_off = 0x7f08009c;

  public static final int design_password_eye = 0x7f08009d;

  public static final int design_snackbar_background = 0x7f08009e;

  /**
   * The ic_ entries are not contiguous. They take 0x7f0800f9, 0x7f0800fc, and then 0x7f0800ff to
   * 0x7f080102, so the values between them are absent here.
   */
  public static final int ic_clock_black_24dp = 0x7f0800f9;

  public static final int ic_keyboard_black_24dp = 0x7f0800fc;

  public static final int ic_mtrl_checked_circle = 0x7f0800ff;

  public static final int ic_mtrl_chip_checked_black = 0x7f080100;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080101;

  public static final int ic_mtrl_chip_close_circle = 0x7f080102;

  /**
   * The material_ entries form an unbroken run of ten values, 0x7f080148 to 0x7f080151.
   */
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

  /**
   * After 0x7f080152 is skipped, the mtrl_ entries fill ten consecutive values, 0x7f080153 to
   * 0x7f08015c.
   */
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

  /**
   * This field takes 0x7f08015d. The next value, 0x7f08015e, is skipped before the notification
   * entries begin.
   */
  public static final int navigation_empty_icon = 0x7f08015d;

  /**
   * The notification and notify entries run without a gap from 0x7f08015f to 0x7f08016a.
   */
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

  /**
   * The largest jump in the class, from 0x7f08016a to 0x7f0801d2.
   */
  public static final int test_custom_background = 0x7f0801d2;

  /**
   * The two tooltip entries follow directly, at 0x7f0801d3 and 0x7f0801d4, and the latter is the
   * highest value in the class.
   */
  public static final int tooltip_frame_dark = 0x7f0801d3;

  public static final int tooltip_frame_light = 0x7f0801d4;

  /**
   * The private constructor stops code outside the class from creating instances. Nothing inside
   * the class creates one either, so the fields are reached only statically.
   */
  private R$drawable() {
  }
}
