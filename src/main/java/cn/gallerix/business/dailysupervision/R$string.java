/*
 * Provides one int constant per named text entry. The values share the upper half 0x7f11, and the
 * low halves rise in the alphabetical order of the names, with gaps. Because the upper halves
 * differ, no value here equals a value in R$mipmap, R$raw or R$xml. Every field is a
 * literal-initialised static final int, so javac copies it into the classes that read it, and
 * those classes must be recompiled if a value changes. The final modifier and the private
 * constructor stop code outside the class from subclassing it or creating an instance.
 */
package cn.gallerix.business.dailysupervision;

public final class R$string {
  /**
   * The 27 abc_ constants run without gaps from 0x7f110000 to 0x7f11001a, one value per name in
   * alphabetical order.
   */
  public static final int abc_action_bar_home_description=0x7f110000;

  public static final int abc_action_bar_up_description=0x7f110001;

  public static final int abc_action_menu_overflow_description=0x7f110002;

  public static final int abc_action_mode_done=0x7f110003;

  public static final int abc_activity_chooser_view_see_all=0x7f110004;

  public static final int abc_activitychooserview_choose_application=0x7f110005;

  public static final int abc_capital_off=0x7f110006;

  public static final int abc_capital_on=0x7f110007;

  public static final int abc_menu_alt_shortcut_label=0x7f110008;

  public static final int abc_menu_ctrl_shortcut_label=0x7f110009;

  public static final int abc_menu_delete_shortcut_label=0x7f11000a;

  public static final int abc_menu_enter_shortcut_label=0x7f11000b;

  public static final int abc_menu_function_shortcut_label=0x7f11000c;

  public static final int abc_menu_meta_shortcut_label=0x7f11000d;

  public static final int abc_menu_shift_shortcut_label=0x7f11000e;

  public static final int abc_menu_space_shortcut_label=0x7f11000f;

  public static final int abc_menu_sym_shortcut_label=0x7f110010;

  public static final int abc_prepend_shortcut_label=0x7f110011;

  public static final int abc_search_hint=0x7f110012;

  public static final int abc_searchview_description_clear=0x7f110013;

  public static final int abc_searchview_description_query=0x7f110014;

  public static final int abc_searchview_description_search=0x7f110015;

  public static final int abc_searchview_description_submit=0x7f110016;

  public static final int abc_searchview_description_voice=0x7f110017;

  public static final int abc_shareactionprovider_share_with=0x7f110018;

  public static final int abc_shareactionprovider_share_with_application=0x7f110019;

  public static final int abc_toolbar_collapse_description=0x7f11001a;

  /**
   * app_name is 0x7f110021, seven above the last abc_ constant (0x7f11001a), so the low halves do
   * not continue one by one across name groups.
   */
  public static final int app_name=0x7f110021;

  public static final int appbar_scrolling_view_behavior=0x7f110027;

  public static final int bottom_sheet_behavior=0x7f110028;

  public static final int bottomsheet_action_expand_halfway=0x7f110029;

  public static final int brvah_app_name=0x7f11002a;

  public static final int brvah_load_end=0x7f11002b;

  public static final int brvah_load_failed=0x7f11002c;

  /**
   * The four brvah_ constants are adjacent, 0x7f11002a to 0x7f11002d.
   */
  public static final int brvah_loading=0x7f11002d;

  public static final int character_counter_content_description=0x7f11002f;

  public static final int character_counter_overflowed_content_description=0x7f110030;

  public static final int character_counter_pattern=0x7f110031;

  public static final int check_prompt=0x7f110032;

  /**
   * check_prompt (0x7f110032) and check_prompt_2 (0x7f110033) are separate constants. Callers pick
   * one by name, not by adding 1.
   */
  public static final int check_prompt_2=0x7f110033;

  public static final int chip_text=0x7f110034;

  public static final int clear_text_end_icon_content_description=0x7f110035;

  public static final int connected_device=0x7f110037;

  /**
   * connected_device and connected_otherdevice are 0x7f110037 and 0x7f110038. disconnectdevice,
   * below, is 0x7f11003e.
   */
  public static final int connected_otherdevice=0x7f110038;

  public static final int cv_app_name=0x7f110039;

  public static final int daily_supervision=0x7f11003a;

  public static final int disconnectdevice=0x7f11003e;

  public static final int error_icon_content_description=0x7f11003f;

  /**
   * exposed_dropdown_menu_content_description is 0x7f110073, which follows
   * error_icon_content_description (0x7f11003f) after a gap of 0x34.
   */
  public static final int exposed_dropdown_menu_content_description=0x7f110073;

  public static final int fab_transformation_scrim_behavior=0x7f110074;

  public static final int fab_transformation_sheet_behavior=0x7f110075;

  /**
   * fri, mon, sat, sun, thu, tue and wed are seven separate constants placed by name order:
   * 0x7f110076, 0x7f11009a, 0x7f1100fa, 0x7f110101, 0x7f110102, 0x7f110107 and 0x7f110111. Code
   * that needs them in any other order must list each constant explicitly.
   */
  public static final int fri=0x7f110076;

  public static final int gif_tag=0x7f110077;

  public static final int hide_bottom_view_on_scroll_behavior=0x7f110078;

  public static final int icon_content_description=0x7f110079;

  public static final int item_view_role_description=0x7f11007d;

  /**
   * The twenty material_ constants are consecutive, from 0x7f110086 to 0x7f110099.
   */
  public static final int material_clock_display_divider=0x7f110086;

  public static final int material_clock_toggle_content_description=0x7f110087;

  public static final int material_hour_selection=0x7f110088;

  public static final int material_hour_suffix=0x7f110089;

  public static final int material_minute_selection=0x7f11008a;

  public static final int material_minute_suffix=0x7f11008b;

  public static final int material_motion_easing_accelerated=0x7f11008c;

  public static final int material_motion_easing_decelerated=0x7f11008d;

  public static final int material_motion_easing_emphasized=0x7f11008e;

  public static final int material_motion_easing_linear=0x7f11008f;

  public static final int material_motion_easing_standard=0x7f110090;

  public static final int material_slider_range_end=0x7f110091;

  public static final int material_slider_range_start=0x7f110092;

  public static final int material_timepicker_am=0x7f110093;

  public static final int material_timepicker_clock_mode_description=0x7f110094;

  public static final int material_timepicker_hour=0x7f110095;

  public static final int material_timepicker_minute=0x7f110096;

  public static final int material_timepicker_pm=0x7f110097;

  public static final int material_timepicker_select_time=0x7f110098;

  public static final int material_timepicker_text_input_mode_description=0x7f110099;

  public static final int mon=0x7f11009a;

  /**
   * mtrl_badge_numberless_content_description lives here, while mtrl_badge_content_description
   * lives in R$plurals with the upper half 0x7f0f. They are separate entries that happen to have
   * similar names.
   */
  public static final int mtrl_badge_numberless_content_description=0x7f11009c;

  public static final int mtrl_chip_close_icon_content_description=0x7f11009d;

  public static final int mtrl_exceed_max_badge_number_content_description=0x7f11009e;

  public static final int mtrl_exceed_max_badge_number_suffix=0x7f11009f;

  /**
   * The 31 mtrl_picker_ constants fill 0x7f1100a0 to 0x7f1100be without gaps.
   */
  public static final int mtrl_picker_a11y_next_month=0x7f1100a0;

  public static final int mtrl_picker_a11y_prev_month=0x7f1100a1;

  public static final int mtrl_picker_announce_current_selection=0x7f1100a2;

  public static final int mtrl_picker_cancel=0x7f1100a3;

  public static final int mtrl_picker_confirm=0x7f1100a4;

  public static final int mtrl_picker_date_header_selected=0x7f1100a5;

  public static final int mtrl_picker_date_header_title=0x7f1100a6;

  public static final int mtrl_picker_date_header_unselected=0x7f1100a7;

  public static final int mtrl_picker_day_of_week_column_header=0x7f1100a8;

  public static final int mtrl_picker_invalid_format=0x7f1100a9;

  public static final int mtrl_picker_invalid_format_example=0x7f1100aa;

  public static final int mtrl_picker_invalid_format_use=0x7f1100ab;

  public static final int mtrl_picker_invalid_range=0x7f1100ac;

  public static final int mtrl_picker_navigate_to_year_description=0x7f1100ad;

  public static final int mtrl_picker_out_of_range=0x7f1100ae;

  public static final int mtrl_picker_range_header_only_end_selected=0x7f1100af;

  public static final int mtrl_picker_range_header_only_start_selected=0x7f1100b0;

  public static final int mtrl_picker_range_header_selected=0x7f1100b1;

  public static final int mtrl_picker_range_header_title=0x7f1100b2;

  public static final int mtrl_picker_range_header_unselected=0x7f1100b3;

  public static final int mtrl_picker_save=0x7f1100b4;

  public static final int mtrl_picker_text_input_date_hint=0x7f1100b5;

  public static final int mtrl_picker_text_input_date_range_end_hint=0x7f1100b6;

  public static final int mtrl_picker_text_input_date_range_start_hint=0x7f1100b7;

  public static final int mtrl_picker_text_input_day_abbr=0x7f1100b8;

  public static final int mtrl_picker_text_input_month_abbr=0x7f1100b9;

  public static final int mtrl_picker_text_input_year_abbr=0x7f1100ba;

  public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f1100bb;

  public static final int mtrl_picker_toggle_to_day_selection=0x7f1100bc;

  public static final int mtrl_picker_toggle_to_text_input_mode=0x7f1100bd;

  public static final int mtrl_picker_toggle_to_year_selection=0x7f1100be;

  public static final int password_toggle_content_description=0x7f1100c3;

  /**
   * The four path_ constants follow password_toggle_content_description (0x7f1100c3) directly,
   * running 0x7f1100c4 to 0x7f1100c7.
   */
  public static final int path_password_eye=0x7f1100c4;

  public static final int path_password_eye_mask_strike_through=0x7f1100c5;

  public static final int path_password_eye_mask_visible=0x7f1100c6;

  public static final int path_password_strike_through=0x7f1100c7;

  /**
   * The eight pickerview_ constants run 0x7f1100c8 to 0x7f1100cf.
   */
  public static final int pickerview_cancel=0x7f1100c8;

  public static final int pickerview_day=0x7f1100c9;

  public static final int pickerview_hours=0x7f1100ca;

  public static final int pickerview_minutes=0x7f1100cb;

  public static final int pickerview_month=0x7f1100cc;

  public static final int pickerview_seconds=0x7f1100cd;

  public static final int pickerview_submit=0x7f1100ce;

  public static final int pickerview_year=0x7f1100cf;

  /**
   * The 36 picture_ constants, including picture_completed, fill 0x7f1100d0 to 0x7f1100f3 in name
   * order.
   */
  public static final int picture_all_audio=0x7f1100d0;

  public static final int picture_audio=0x7f1100d1;

  public static final int picture_audio_empty=0x7f1100d2;

  public static final int picture_camera=0x7f1100d3;

  public static final int picture_camera_roll=0x7f1100d4;

  public static final int picture_cancel=0x7f1100d5;

  /**
   * 完成
   */
  public static final int picture_completed=0x7f1100d6;

  /**
   * picture_done (0x7f1100d7) sits right after picture_completed (0x7f1100d6). They are distinct
   * values.
   */
  public static final int picture_done=0x7f1100d7;

  public static final int picture_done_front_num=0x7f1100d8;

  public static final int picture_empty=0x7f1100d9;

  public static final int picture_empty_audio_title=0x7f1100da;

  public static final int picture_empty_title=0x7f1100db;

  public static final int picture_jurisdiction=0x7f1100dc;

  public static final int picture_long_chart=0x7f1100dd;

  public static final int picture_message_max_num=0x7f1100de;

  /**
   * picture_message_max_num and picture_message_video_max_num are separate constants, and so are
   * picture_min_img_num and picture_min_video_num below.
   */
  public static final int picture_message_video_max_num=0x7f1100df;

  public static final int picture_min_img_num=0x7f1100e0;

  public static final int picture_min_video_num=0x7f1100e1;

  public static final int picture_pause_audio=0x7f1100e2;

  public static final int picture_photograph=0x7f1100e3;

  public static final int picture_play_audio=0x7f1100e4;

  public static final int picture_please=0x7f1100e5;

  public static final int picture_please_select=0x7f1100e6;

  public static final int picture_preview=0x7f1100e7;

  public static final int picture_prompt=0x7f1100e8;

  public static final int picture_prompt_content=0x7f1100e9;

  public static final int picture_quit_audio=0x7f1100ea;

  public static final int picture_record_video=0x7f1100eb;

  public static final int picture_rule=0x7f1100ec;

  public static final int picture_save_error=0x7f1100ed;

  public static final int picture_save_success=0x7f1100ee;

  public static final int picture_stop_audio=0x7f1100ef;

  public static final int picture_take_picture=0x7f1100f0;

  public static final int picture_tape=0x7f1100f1;

  public static final int picture_video_toast=0x7f1100f2;

  public static final int picture_warning=0x7f1100f3;

  /**
   * printdevice (0x7f1100f4) and sat (0x7f1100fa) have a gap of six between them.
   */
  public static final int printdevice=0x7f1100f4;

  public static final int sat=0x7f1100fa;

  public static final int scan_device_none=0x7f1100fb;

  public static final int search_menu_title=0x7f1100fc;

  public static final int status_bar_notification_info_overflow=0x7f1100fd;

  public static final int str_daly_notify_tip=0x7f1100fe;

  public static final int str_daly_notify_tip_tv=0x7f1100ff;

  /**
   * The three str_daly_ constants run 0x7f1100fe to 0x7f110100.
   */
  public static final int str_daly_notify_zfr=0x7f110100;

  public static final int sun=0x7f110101;

  public static final int thu=0x7f110102;

  public static final int tue=0x7f110107;

  /**
   * The six umeng_socialize_ constants are consecutive, 0x7f110108 to 0x7f11010d.
   */
  public static final int umeng_socialize_sharetodouban=0x7f110108;

  public static final int umeng_socialize_sharetolinkin=0x7f110109;

  public static final int umeng_socialize_sharetorenren=0x7f11010a;

  public static final int umeng_socialize_sharetosina=0x7f11010b;

  public static final int umeng_socialize_sharetotencent=0x7f11010c;

  public static final int umeng_socialize_sharetotwitter=0x7f11010d;

  /**
   * wed is 0x7f110111 and wenshu_tip is 0x7f110113, so the values are not adjacent.
   */
  public static final int wed=0x7f110111;

  public static final int wenshu_tip=0x7f110113;

  public static final int xpopup_cancel=0x7f110114;

  public static final int xpopup_image_not_exist=0x7f110115;

  public static final int xpopup_ok=0x7f110116;

  public static final int xpopup_save=0x7f110117;

  public static final int xpopup_saved_fail=0x7f110118;

  /**
   * The xpopup_ constants run 0x7f110114 to 0x7f110119. xpopup_saved_to_gallery holds the highest
   * value in the class.
   */
  public static final int xpopup_saved_to_gallery=0x7f110119;

  /**
   * Because this constructor is private, code outside the class cannot create an instance.
   */
  private R$string() {}
}
