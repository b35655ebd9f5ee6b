/*
 * Holds the int identifiers of layout resources, with one public static final field per layout
 * name. Every value here starts with 0x7f0d, and the low 16 bits are the entry number. The sibling
 * classes use 0x7f0e for mipmaps, 0x7f0f for plurals and 0x7f10 for raw resources. Most fields are
 * given their value where they are declared, which makes them constant expressions, so code naming
 * them uses the number directly. Twenty-one fields are blank finals assigned once in the static
 * block at the end, so their values are read from this class at run time, after it is initialized.
 * The private constructor keeps the class a holder of fields only.
 */
package cn.gallerix.business.brightkitchen;

/**
 * Final, so no subclass can add or hide ids. Each field ties one layout name to one number, and a
 * name is looked up only through this class.
 */
public final class R$layout {
  /**
   * Entry 0 of the layout range: 0x7f0d0000 minus the shared base 0x7f0d0000 leaves 0. Each later
   * field in this run adds one, up to _xpopup_position_popup_view at 0x10, which is entry 16.
   */
  public static final int _xpopup_adapter_text = 0x7f0d0000;
  public static final int _xpopup_adapter_text_match = 0x7f0d0001;
  public static final int _xpopup_attach_impl_list = 0x7f0d0002;
  public static final int _xpopup_attach_popup_view = 0x7f0d0003;
  public static final int _xpopup_bottom_impl_list = 0x7f0d0004;
  public static final int _xpopup_bottom_popup_view = 0x7f0d0005;
  public static final int _xpopup_bubble_attach_popup_view = 0x7f0d0006;
  public static final int _xpopup_center_impl_confirm = 0x7f0d0007;
  public static final int _xpopup_center_impl_list = 0x7f0d0008;
  public static final int _xpopup_center_impl_loading = 0x7f0d0009;
  public static final int _xpopup_center_popup_view = 0x7f0d000a;
  public static final int _xpopup_divider = 0x7f0d000b;
  public static final int _xpopup_drawer_popup_view = 0x7f0d000c;
  public static final int _xpopup_fullscreen_popup_view = 0x7f0d000d;
  public static final int _xpopup_image_viewer_popup_view = 0x7f0d000e;
  public static final int _xpopup_partshadow_popup_view = 0x7f0d000f;
  public static final int _xpopup_position_popup_view = 0x7f0d0010;
  /**
   * This run is consecutive from 0x11 (17) to 0x2c (44), giving 28 names and 28 entries with no
   * skipped number.
   */
  public static final int abc_action_bar_title_item = 0x7f0d0011;
  public static final int abc_action_bar_up_container = 0x7f0d0012;
  public static final int abc_action_menu_item_layout = 0x7f0d0013;
  public static final int abc_action_menu_layout = 0x7f0d0014;
  public static final int abc_action_mode_bar = 0x7f0d0015;
  public static final int abc_action_mode_close_item_material = 0x7f0d0016;
  public static final int abc_activity_chooser_view = 0x7f0d0017;
  public static final int abc_activity_chooser_view_list_item = 0x7f0d0018;
  public static final int abc_alert_dialog_button_bar_material = 0x7f0d0019;
  public static final int abc_alert_dialog_material = 0x7f0d001a;
  public static final int abc_alert_dialog_title_material = 0x7f0d001b;
  public static final int abc_cascading_menu_item_layout = 0x7f0d001c;
  public static final int abc_dialog_title_material = 0x7f0d001d;
  public static final int abc_expanded_menu_layout = 0x7f0d001e;
  public static final int abc_list_menu_item_checkbox = 0x7f0d001f;
  public static final int abc_list_menu_item_icon = 0x7f0d0020;
  public static final int abc_list_menu_item_layout = 0x7f0d0021;
  public static final int abc_list_menu_item_radio = 0x7f0d0022;
  public static final int abc_popup_menu_header_item_layout = 0x7f0d0023;
  public static final int abc_popup_menu_item_layout = 0x7f0d0024;
  public static final int abc_screen_content_include = 0x7f0d0025;
  public static final int abc_screen_simple = 0x7f0d0026;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0027;
  public static final int abc_screen_toolbar = 0x7f0d0028;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0029;
  public static final int abc_search_view = 0x7f0d002a;
  public static final int abc_select_dialog_material = 0x7f0d002b;
  public static final int abc_tooltip = 0x7f0d002c;
  /**
   * Declared without a value. A blank static final like this must be assigned exactly once in the
   * static block below, here 0x7f0d0032 (entry 50). Because it is not a constant expression, it
   * cannot be a switch case label or an annotation value, unlike the fields that are given their
   * value on their own line.
   */
  public static final int activity_ai_capture;
  public static final int activity_ai_capture_details;
  public static final int activity_ai_capture_single_details;
  public static final int activity_bright_kitchen;
  public static final int activity_bright_kitchen_detail;
  public static final int activity_bright_kitchen_evaluate;
  public static final int activity_bright_kitchen_tab;
  /**
   * The value jumps from 0x40 for activity_bright_kitchen_tab to 0x70 here (112). Numbers are not
   * consecutive across names, so one id cannot be worked out from another by adding an offset.
   */
  public static final int activity_online_exam = 0x7f0d0070;
  public static final int activity_picture_play_audio = 0x7f0d0071;
  /**
   * These three take 0xa3, 0xa9 and 0xab (163, 169, 171), again with gaps between them.
   */
  public static final int adapter_head_title_view = 0x7f0d00a3;
  public static final int adapter_photo_picker = 0x7f0d00a9;
  public static final int adapter_select_page = 0x7f0d00ab;
  /**
   * Assigned 0x7f0d00b0 (176) in the static block. That falls between adapter_select_page at 0xab
   * and base_activity_layout at 0xbf, so name order and number order still agree here.
   */
  public static final int ai_foot_view;
  /**
   * The base_ run goes from 0xbf (191) to 0xcc (204). Two of its members, base_layout_empty and
   * base_layout_loading, are blank finals.
   */
  public static final int base_activity_layout = 0x7f0d00bf;
  public static final int base_choose_time_layout = 0x7f0d00c0;
  public static final int base_filter_layout = 0x7f0d00c1;
  /**
   * This is a separate resource one entry after base_filter_layout: 0xc2 (194) against 0xc1 (193).
   */
  public static final int base_filter_layout2 = 0x7f0d00c2;
  public static final int base_header_layout = 0x7f0d00c3;
  public static final int base_item_text_view = 0x7f0d00c4;
  public static final int base_layout_bottom_button = 0x7f0d00c5;
  public static final int base_layout_bottom_button_risk = 0x7f0d00c6;
  /**
   * Filled in the static block with 0xc7 and 0xc8 (199, 200). These fit exactly between
   * base_layout_bottom_button_risk at 0xc6 and base_recycler_view at 0xc9.
   */
  public static final int base_layout_empty;
  public static final int base_layout_loading;
  public static final int base_recycler_view = 0x7f0d00c9;
  public static final int base_recycler_wra = 0x7f0d00ca;
  public static final int base_search_company_layout = 0x7f0d00cb;
  public static final int base_search_layout = 0x7f0d00cc;
  /**
   * Set to 0xcd (205) in the static block, one before brvah_quick_view_load_more at 0xce.
   */
  public static final int bright_kitchen_head_view;
  public static final int brvah_quick_view_load_more = 0x7f0d00ce;
  /**
   * The custom_ run spans 0xd1 to 0xdf. The numbers 0xd2, 0xd8 and 0xde are not used by any name
   * here.
   */
  public static final int custom_area_drawer_popup = 0x7f0d00d1;
  public static final int custom_dialog = 0x7f0d00d3;
  public static final int custom_drawer_popup = 0x7f0d00d4;
  public static final int custom_filter_popup = 0x7f0d00d5;
  public static final int custom_filter_time_popup = 0x7f0d00d6;
  public static final int custom_filter_type_popup = 0x7f0d00d7;
  public static final int custom_org_choose_popup = 0x7f0d00d9;
  public static final int custom_popup_img = 0x7f0d00da;
  public static final int custom_xpopup_adapter_text = 0x7f0d00db;
  public static final int custom_xpopup_adapter_text2 = 0x7f0d00dc;
  public static final int custom_xpopup_adapter_text3 = 0x7f0d00dd;
  public static final int custom_xpopup_center_impl_list2 = 0x7f0d00df;
  /**
   * Consecutive from 0xe5 (229) to 0xf3 (243): 243 − 229 + 1 gives the 15 names in this run.
   */
  public static final int design_bottom_navigation_item = 0x7f0d00e5;
  public static final int design_bottom_sheet_dialog = 0x7f0d00e6;
  public static final int design_layout_snackbar = 0x7f0d00e7;
  public static final int design_layout_snackbar_include = 0x7f0d00e8;
  public static final int design_layout_tab_icon = 0x7f0d00e9;
  public static final int design_layout_tab_text = 0x7f0d00ea;
  public static final int design_menu_item_action_area = 0x7f0d00eb;
  public static final int design_navigation_item = 0x7f0d00ec;
  public static final int design_navigation_item_header = 0x7f0d00ed;
  public static final int design_navigation_item_separator = 0x7f0d00ee;
  public static final int design_navigation_item_subheader = 0x7f0d00ef;
  public static final int design_navigation_menu = 0x7f0d00f0;
  public static final int design_navigation_menu_item = 0x7f0d00f1;
  public static final int design_text_input_end_icon = 0x7f0d00f2;
  public static final int design_text_input_start_icon = 0x7f0d00f3;
  public static final int dialog_loading = 0x7f0d00f8;
  public static final int dialog_normal_title = 0x7f0d00f9;
  /**
   * Also consecutive, from 0xff (255) to 0x109 (265), which gives 11 entries.
   */
  public static final int exo_list_divider = 0x7f0d00ff;
  public static final int exo_player_control_view = 0x7f0d0100;
  public static final int exo_player_view = 0x7f0d0101;
  public static final int exo_styled_player_control_ffwd_button = 0x7f0d0102;
  public static final int exo_styled_player_control_rewind_button = 0x7f0d0103;
  public static final int exo_styled_player_control_view = 0x7f0d0104;
  public static final int exo_styled_player_view = 0x7f0d0105;
  public static final int exo_styled_settings_list = 0x7f0d0106;
  public static final int exo_styled_settings_list_item = 0x7f0d0107;
  public static final int exo_styled_sub_settings_list_item = 0x7f0d0108;
  public static final int exo_track_selection_dialog = 0x7f0d0109;
  public static final int foot_button_view = 0x7f0d010a;
  /**
   * Set in the static block to 0x10c (268), between foot_button_view at 0x10a and head_view at
   * 0x127 (295).
   */
  public static final int fragement_bright_tab;
  public static final int head_view = 0x7f0d0127;
  public static final int include_pickerview_topbar = 0x7f0d0129;
  public static final int item_button_show_view = 0x7f0d012c;
  public static final int item_button_show_view2 = 0x7f0d012d;
  public static final int item_button_text_show_view = 0x7f0d012e;
  public static final int item_checkbox_view = 0x7f0d0130;
  public static final int item_checkbox_view2 = 0x7f0d0131;
  public static final int item_choose_org = 0x7f0d0133;
  public static final int item_choose_view = 0x7f0d0134;
  public static final int item_company_layout = 0x7f0d0136;
  public static final int item_ent_lic_layout = 0x7f0d013c;
  public static final int item_exam_layout = 0x7f0d013e;
  public static final int item_file_upload_view = 0x7f0d0141;
  public static final int item_image_single_upload_view = 0x7f0d0142;
  public static final int item_image_upload_adapter = 0x7f0d0143;
  public static final int item_image_upload_view = 0x7f0d0144;
  public static final int item_label_type = 0x7f0d014a;
  /**
   * Six blank finals take 0x14b through 0x150 (331–336) in the static block. The next name,
   * item_layout_bright_video, is given 0x151 (337) directly, so the sequence continues without a
   * break.
   */
  public static final int item_layout_bright_ai;
  public static final int item_layout_bright_img_text;
  public static final int item_layout_bright_kitchen;
  public static final int item_layout_bright_licence;
  public static final int item_layout_bright_tab_child;
  public static final int item_layout_bright_tab_title;
  public static final int item_layout_bright_video = 0x7f0d0151;
  public static final int item_layout_company = 0x7f0d0155;
  /**
   * Filled with 0x15e (350) and 0x162 (354) in the static block, between item_layout_company at
   * 0x155 and item_layout_personnel at 0x167.
   */
  public static final int item_layout_evaluate;
  public static final int item_layout_fragement_tab;
  public static final int item_layout_personnel = 0x7f0d0167;
  public static final int item_layout_remote = 0x7f0d016a;
  /**
   * Set to 0x16b (363), directly after item_layout_remote at 0x16a (362).
   */
  public static final int item_layout_remote_ai;
  public static final int item_practitioner_layout = 0x7f0d0174;
  /**
   * The radiogroup names run from 0x175 (373) to 0x17c (380) with no gap.
   */
  public static final int item_radiogroup_h_list_view = 0x7f0d0175;
  public static final int item_radiogroup_list_view = 0x7f0d0176;
  public static final int item_radiogroup_long_view = 0x7f0d0177;
  public static final int item_radiogroup_risk_view = 0x7f0d0178;
  public static final int item_radiogroup_title_view = 0x7f0d0179;
  public static final int item_radiogroup_view = 0x7f0d017a;
  public static final int item_radiogroup_wholesale_click = 0x7f0d017b;
  public static final int item_radiogroup_wholesale_view = 0x7f0d017c;
  public static final int item_switch_view = 0x7f0d0184;
  public static final int item_text_edit_multiline_view = 0x7f0d0186;
  public static final int item_text_edit_multiline_view_wholesale = 0x7f0d0187;
  public static final int item_text_edit_view = 0x7f0d0188;
  public static final int item_text_forth_view = 0x7f0d0189;
  public static final int item_text_label_view = 0x7f0d018a;
  public static final int item_text_multiline_show_view = 0x7f0d018c;
  public static final int item_text_multiline_show_view_check = 0x7f0d018d;
  public static final int item_text_show_choose_view = 0x7f0d018e;
  public static final int item_text_show_self_view = 0x7f0d018f;
  public static final int item_text_show_view = 0x7f0d0190;
  public static final int item_text_three_view = 0x7f0d0191;
  public static final int item_text_time_view = 0x7f0d0192;
  public static final int item_text_title_center_view = 0x7f0d0193;
  public static final int item_text_title_fold = 0x7f0d0194;
  public static final int item_text_title_show_view = 0x7f0d0195;
  public static final int item_text_title_view = 0x7f0d0196;
  public static final int item_text_view = 0x7f0d0197;
  public static final int item_top_total_layout = 0x7f0d0198;
  /**
   * The jz_ names take 0x19d to 0x1a2 (413–418).
   */
  public static final int jz_dialog_brightness = 0x7f0d019d;
  public static final int jz_dialog_progress = 0x7f0d019e;
  public static final int jz_dialog_volume = 0x7f0d019f;
  public static final int jz_layout_clarity = 0x7f0d01a0;
  public static final int jz_layout_clarity_item = 0x7f0d01a1;
  public static final int jz_layout_standard = 0x7f0d01a2;
  public static final int layout_basepickerview = 0x7f0d01a4;
  public static final int layout_remote_ai_info = 0x7f0d01a6;
  /**
   * The material_ names run from 0x1ae (430) to 0x1bb (443).
   */
  public static final int material_chip_input_combo = 0x7f0d01ae;
  public static final int material_clock_display = 0x7f0d01af;
  public static final int material_clock_display_divider = 0x7f0d01b0;
  public static final int material_clock_period_toggle = 0x7f0d01b1;
  public static final int material_clock_period_toggle_land = 0x7f0d01b2;
  public static final int material_clockface_textview = 0x7f0d01b3;
  public static final int material_clockface_view = 0x7f0d01b4;
  public static final int material_radial_view_group = 0x7f0d01b5;
  public static final int material_textinput_timepicker = 0x7f0d01b6;
  public static final int material_time_chip = 0x7f0d01b7;
  public static final int material_time_input = 0x7f0d01b8;
  public static final int material_timepicker = 0x7f0d01b9;
  public static final int material_timepicker_dialog = 0x7f0d01ba;
  public static final int material_timepicker_textinput_display = 0x7f0d01bb;
  public static final int message_popup = 0x7f0d01bc;
  /**
   * Consecutive from 0x1bd (445) to 0x1d9 (473), covering 29 names.
   */
  public static final int mtrl_alert_dialog = 0x7f0d01bd;
  public static final int mtrl_alert_dialog_actions = 0x7f0d01be;
  public static final int mtrl_alert_dialog_title = 0x7f0d01bf;
  public static final int mtrl_alert_select_dialog_item = 0x7f0d01c0;
  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d01c1;
  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d01c2;
  public static final int mtrl_calendar_day = 0x7f0d01c3;
  public static final int mtrl_calendar_day_of_week = 0x7f0d01c4;
  public static final int mtrl_calendar_days_of_week = 0x7f0d01c5;
  public static final int mtrl_calendar_horizontal = 0x7f0d01c6;
  public static final int mtrl_calendar_month = 0x7f0d01c7;
  public static final int mtrl_calendar_month_labeled = 0x7f0d01c8;
  public static final int mtrl_calendar_month_navigation = 0x7f0d01c9;
  public static final int mtrl_calendar_months = 0x7f0d01ca;
  public static final int mtrl_calendar_vertical = 0x7f0d01cb;
  public static final int mtrl_calendar_year = 0x7f0d01cc;
  public static final int mtrl_layout_snackbar = 0x7f0d01cd;
  public static final int mtrl_layout_snackbar_include = 0x7f0d01ce;
  public static final int mtrl_navigation_rail_item = 0x7f0d01cf;
  public static final int mtrl_picker_actions = 0x7f0d01d0;
  public static final int mtrl_picker_dialog = 0x7f0d01d1;
  public static final int mtrl_picker_fullscreen = 0x7f0d01d2;
  public static final int mtrl_picker_header_dialog = 0x7f0d01d3;
  public static final int mtrl_picker_header_fullscreen = 0x7f0d01d4;
  public static final int mtrl_picker_header_selection_text = 0x7f0d01d5;
  public static final int mtrl_picker_header_title_text = 0x7f0d01d6;
  public static final int mtrl_picker_header_toggle = 0x7f0d01d7;
  public static final int mtrl_picker_text_input_date = 0x7f0d01d8;
  public static final int mtrl_picker_text_input_date_range = 0x7f0d01d9;
  /**
   * The notification_ names continue straight on from 0x1da (474) to 0x1e8 (488).
   */
  public static final int notification_action = 0x7f0d01da;
  public static final int notification_action_tombstone = 0x7f0d01db;
  public static final int notification_media_action = 0x7f0d01dc;
  public static final int notification_media_cancel_action = 0x7f0d01dd;
  public static final int notification_template_big_media = 0x7f0d01de;
  public static final int notification_template_big_media_custom = 0x7f0d01df;
  public static final int notification_template_big_media_narrow = 0x7f0d01e0;
  public static final int notification_template_big_media_narrow_custom = 0x7f0d01e1;
  public static final int notification_template_custom_big = 0x7f0d01e2;
  public static final int notification_template_icon_group = 0x7f0d01e3;
  public static final int notification_template_lines_media = 0x7f0d01e4;
  public static final int notification_template_media = 0x7f0d01e5;
  public static final int notification_template_media_custom = 0x7f0d01e6;
  public static final int notification_template_part_chronometer = 0x7f0d01e7;
  public static final int notification_template_part_time = 0x7f0d01e8;
  public static final int pickerview_custom_time = 0x7f0d01e9;
  public static final int pickerview_options = 0x7f0d01ea;
  public static final int pickerview_time = 0x7f0d01eb;
  /**
   * The picture_ names run from 0x1ec (492) to 0x1fa (506).
   */
  public static final int picture_activity_external_preview = 0x7f0d01ec;
  public static final int picture_activity_video_play = 0x7f0d01ed;
  public static final int picture_album_folder_item = 0x7f0d01ee;
  public static final int picture_alert_dialog = 0x7f0d01ef;
  public static final int picture_audio_dialog = 0x7f0d01f0;
  public static final int picture_camera_pop_layout = 0x7f0d01f1;
  public static final int picture_empty = 0x7f0d01f2;
  public static final int picture_image_grid_item = 0x7f0d01f3;
  public static final int picture_image_preview = 0x7f0d01f4;
  public static final int picture_item_camera = 0x7f0d01f5;
  public static final int picture_preview = 0x7f0d01f6;
  public static final int picture_selector = 0x7f0d01f7;
  public static final int picture_title_bar = 0x7f0d01f8;
  public static final int picture_wind_base_dialog_xml = 0x7f0d01f9;
  public static final int picture_window_folder = 0x7f0d01fa;
  public static final int qr_code_popup = 0x7f0d01fb;
  public static final int select_dialog_item_material = 0x7f0d0202;
  public static final int select_dialog_multichoice_material = 0x7f0d0203;
  public static final int select_dialog_singlechoice_material = 0x7f0d0204;
  public static final int select_popup = 0x7f0d0205;
  public static final int socialize_share_menu_item = 0x7f0d0206;
  public static final int support_simple_spinner_dropdown_item = 0x7f0d0209;
  /**
   * The test_ names take 0x20a to 0x213 (522–531), and the text_view_ names follow at 0x214 to
   * 0x218.
   */
  public static final int test_action_chip = 0x7f0d020a;
  public static final int test_chip_zero_corner_radius = 0x7f0d020b;
  public static final int test_design_checkbox = 0x7f0d020c;
  public static final int test_design_radiobutton = 0x7f0d020d;
  public static final int test_navigation_bar_item_layout = 0x7f0d020e;
  public static final int test_reflow_chipgroup = 0x7f0d020f;
  public static final int test_toolbar = 0x7f0d0210;
  public static final int test_toolbar_custom_background = 0x7f0d0211;
  public static final int test_toolbar_elevation = 0x7f0d0212;
  public static final int test_toolbar_surface = 0x7f0d0213;
  public static final int text_view_with_line_height_from_appearance = 0x7f0d0214;
  public static final int text_view_with_line_height_from_layout = 0x7f0d0215;
  public static final int text_view_with_line_height_from_style = 0x7f0d0216;
  public static final int text_view_with_theme_line_height = 0x7f0d0217;
  public static final int text_view_without_line_height = 0x7f0d0218;
  public static final int title_layout = 0x7f0d0219;
  public static final int umeng_socialize_oauth_dialog = 0x7f0d021a;
  public static final int umeng_socialize_share = 0x7f0d021b;
  /**
   * Set to 0x21d (541); 0x21c is not used by any name here.
   */
  public static final int utils_toast_view = 0x7f0d021d;
  public static final int video_brightness = 0x7f0d021e;
  public static final int video_layout_ad = 0x7f0d021f;
  public static final int video_layout_custom = 0x7f0d0220;
  public static final int video_layout_normal = 0x7f0d0221;
  public static final int video_layout_sample_ad = 0x7f0d0222;
  public static final int video_layout_standard = 0x7f0d0223;
  public static final int video_progress_dialog = 0x7f0d0224;
  public static final int video_volume_dialog = 0x7f0d0225;
  /**
   * At 0x228 (552), this is the largest value in the class.
   */
  public static final int view_load_more = 0x7f0d0228;

  static {
    // Runs once, when the class is initialized. None of the assignments reads another field, so
    // their order has no effect. Each of the 21 blank finals must appear here exactly once;
    // leaving one out, or assigning it twice, breaks the build.
    activity_ai_capture = 0x7f0d0032;
    activity_ai_capture_details = 0x7f0d0033;
    activity_ai_capture_single_details = 0x7f0d0034;
    activity_bright_kitchen = 0x7f0d003d;
    activity_bright_kitchen_detail = 0x7f0d003e;
    activity_bright_kitchen_evaluate = 0x7f0d003f;
    activity_bright_kitchen_tab = 0x7f0d0040;
    ai_foot_view = 0x7f0d00b0;
    base_layout_empty = 0x7f0d00c7;
    base_layout_loading = 0x7f0d00c8;
    bright_kitchen_head_view = 0x7f0d00cd;
    fragement_bright_tab = 0x7f0d010c;
    item_layout_bright_ai = 0x7f0d014b;
    item_layout_bright_img_text = 0x7f0d014c;
    item_layout_bright_kitchen = 0x7f0d014d;
    item_layout_bright_licence = 0x7f0d014e;
    item_layout_bright_tab_child = 0x7f0d014f;
    item_layout_bright_tab_title = 0x7f0d0150;
    item_layout_evaluate = 0x7f0d015e;
    item_layout_fragement_tab = 0x7f0d0162;
    item_layout_remote_ai = 0x7f0d016b;
  }

  /**
   * Private and empty, so no instance can be created; every member is static.
   */
  private R$layout() {}
}
