/*
 * Holds integer handles for layout resources, one public static final int per layout, for code to
 * pass to Android APIs that take a layout id, such as LayoutInflater.inflate or
 * Activity.setContentView. Most fields have a literal initializer, so they are compile-time
 * constants that javac copies into each class that reads them. Twelve are blank finals filled in
 * by the static block, so reads of those go through this class at run time and trigger its
 * initialization. Among the literal fields the values rise strictly in declaration order, and the
 * static-block values fit into gaps of that sequence according to their names.
 */
package cn.gallerix.business.user;

/**
 * Final, with only static members and a private constructor, so it can be neither subclassed nor
 * instantiated; callers read the fields as R$layout.name.
 */
public final class R$layout {
    /**
     * 2131558400 is the lowest value in the class. The seventeen entries ending at 2131558416 each
     * take the previous value plus one, and later runs either continue by one or jump over values
     * that have no field in this class.
     */
    public static final int _xpopup_adapter_text = 2131558400;
    public static final int _xpopup_adapter_text_match = 2131558401;
    public static final int _xpopup_attach_impl_list = 2131558402;
    public static final int _xpopup_attach_popup_view = 2131558403;
    public static final int _xpopup_bottom_impl_list = 2131558404;
    public static final int _xpopup_bottom_popup_view = 2131558405;
    public static final int _xpopup_bubble_attach_popup_view = 2131558406;
    public static final int _xpopup_center_impl_confirm = 2131558407;
    public static final int _xpopup_center_impl_list = 2131558408;
    public static final int _xpopup_center_impl_loading = 2131558409;
    public static final int _xpopup_center_popup_view = 2131558410;
    public static final int _xpopup_divider = 2131558411;
    public static final int _xpopup_drawer_popup_view = 2131558412;
    public static final int _xpopup_fullscreen_popup_view = 2131558413;
    public static final int _xpopup_image_viewer_popup_view = 2131558414;
    public static final int _xpopup_partshadow_popup_view = 2131558415;
    public static final int _xpopup_position_popup_view = 2131558416;
    /**
     * Follows 2131558416 with 2131558417. Names that start with an underscore sort ahead of names
     * that start with a letter, because '_' (0x5F) comes before 'a' (0x61) in ASCII, and the
     * numbering follows that order.
     */
    public static final int abc_action_bar_title_item = 2131558417;
    public static final int abc_action_bar_up_container = 2131558418;
    public static final int abc_action_menu_item_layout = 2131558419;
    public static final int abc_action_menu_layout = 2131558420;
    public static final int abc_action_mode_bar = 2131558421;
    public static final int abc_action_mode_close_item_material = 2131558422;
    public static final int abc_activity_chooser_view = 2131558423;
    public static final int abc_activity_chooser_view_list_item = 2131558424;
    public static final int abc_alert_dialog_button_bar_material = 2131558425;
    public static final int abc_alert_dialog_material = 2131558426;
    public static final int abc_alert_dialog_title_material = 2131558427;
    public static final int abc_cascading_menu_item_layout = 2131558428;
    public static final int abc_dialog_title_material = 2131558429;
    public static final int abc_expanded_menu_layout = 2131558430;
    public static final int abc_list_menu_item_checkbox = 2131558431;
    public static final int abc_list_menu_item_icon = 2131558432;
    public static final int abc_list_menu_item_layout = 2131558433;
    public static final int abc_list_menu_item_radio = 2131558434;
    public static final int abc_popup_menu_header_item_layout = 2131558435;
    public static final int abc_popup_menu_item_layout = 2131558436;
    public static final int abc_screen_content_include = 2131558437;
    public static final int abc_screen_simple = 2131558438;
    public static final int abc_screen_simple_overlay_action_mode = 2131558439;
    public static final int abc_screen_toolbar = 2131558440;
    public static final int abc_search_dropdown_item_icons_2line = 2131558441;
    public static final int abc_search_view = 2131558442;
    public static final int abc_select_dialog_material = 2131558443;
    /**
     * abc_tooltip at 2131558444 ends the contiguous block that starts with abc_. The next literal,
     * 2131558512, skips 67 values.
     */
    public static final int abc_tooltip = 2131558444;
    /**
     * Of the 67 values skipped before this one, 2131558449, 2131558454, 2131558455 and 2131558509
     * go to activity_agreement, activity_app_feedback, activity_app_help and activity_login2 in
     * the static block. The rest have no field here.
     */
    public static final int activity_online_exam = 2131558512;
    public static final int activity_picture_play_audio = 2131558513;
    /**
     * Between 2131558513 and 2131558563 the static block places six more ids, from activity_user
     * at 2131558535 to activity_warning_list at 2131558547. This fits their names, which sort
     * after activity_picture_play_audio and before adapter_head_title_view.
     */
    public static final int adapter_head_title_view = 2131558563;
    public static final int adapter_photo_picker = 2131558569;
    public static final int adapter_select_page = 2131558571;
    /**
     * Starts an unbroken run of fourteen base_ entries, 2131558591 through 2131558604, each one
     * above the last.
     */
    public static final int base_activity_layout = 2131558591;
    public static final int base_choose_time_layout = 2131558592;
    public static final int base_filter_layout = 2131558593;
    /**
     * At 2131558594 this is one above base_filter_layout, because a name that is a prefix of
     * another sorts first. The same holds for item_button_show_view and item_button_show_view2
     * below.
     */
    public static final int base_filter_layout2 = 2131558594;
    public static final int base_header_layout = 2131558595;
    public static final int base_item_text_view = 2131558596;
    public static final int base_layout_bottom_button = 2131558597;
    public static final int base_layout_bottom_button_risk = 2131558598;
    public static final int base_layout_empty = 2131558599;
    public static final int base_layout_loading = 2131558600;
    public static final int base_recycler_view = 2131558601;
    public static final int base_recycler_wra = 2131558602;
    public static final int base_search_company_layout = 2131558603;
    public static final int base_search_layout = 2131558604;
    /**
     * 2131558605, between base_search_layout and this entry, has no field in this class.
     */
    public static final int brvah_quick_view_load_more = 2131558606;
    public static final int custom_area_drawer_popup = 2131558609;
    public static final int custom_dialog = 2131558611;
    public static final int custom_drawer_popup = 2131558612;
    public static final int custom_filter_popup = 2131558613;
    public static final int custom_filter_time_popup = 2131558614;
    public static final int custom_filter_type_popup = 2131558615;
    public static final int custom_org_choose_popup = 2131558617;
    public static final int custom_popup_img = 2131558618;
    public static final int custom_xpopup_adapter_text = 2131558619;
    public static final int custom_xpopup_adapter_text2 = 2131558620;
    public static final int custom_xpopup_adapter_text3 = 2131558621;
    public static final int custom_xpopup_center_impl_list2 = 2131558623;
    public static final int cv_item_list_year = 2131558624;
    public static final int cv_layout_calendar_view = 2131558625;
    public static final int cv_week_bar = 2131558626;
    public static final int design_bottom_navigation_item = 2131558629;
    public static final int design_bottom_sheet_dialog = 2131558630;
    public static final int design_layout_snackbar = 2131558631;
    public static final int design_layout_snackbar_include = 2131558632;
    public static final int design_layout_tab_icon = 2131558633;
    public static final int design_layout_tab_text = 2131558634;
    public static final int design_menu_item_action_area = 2131558635;
    public static final int design_navigation_item = 2131558636;
    public static final int design_navigation_item_header = 2131558637;
    public static final int design_navigation_item_separator = 2131558638;
    public static final int design_navigation_item_subheader = 2131558639;
    public static final int design_navigation_menu = 2131558640;
    public static final int design_navigation_menu_item = 2131558641;
    public static final int design_text_input_end_icon = 2131558642;
    public static final int design_text_input_start_icon = 2131558643;
    /**
     * dialog_loading and dialog_normal_title take 2131558648 and 2131558649. 2131558650 has no
     * field here, and dialog_privacy_layout, set in the static block, takes 2131558651.
     */
    public static final int dialog_loading = 2131558648;
    public static final int dialog_normal_title = 2131558649;
    public static final int foot_button_view = 2131558666;
    public static final int head_view = 2131558695;
    public static final int include_pickerview_topbar = 2131558697;
    public static final int item_button_show_view = 2131558700;
    public static final int item_button_show_view2 = 2131558701;
    public static final int item_button_text_show_view = 2131558702;
    public static final int item_checkbox_view = 2131558704;
    public static final int item_checkbox_view2 = 2131558705;
    public static final int item_choose_org = 2131558707;
    public static final int item_choose_view = 2131558708;
    public static final int item_company_layout = 2131558710;
    public static final int item_ent_lic_layout = 2131558716;
    public static final int item_exam_layout = 2131558718;
    public static final int item_file_upload_view = 2131558721;
    public static final int item_image_single_upload_view = 2131558722;
    public static final int item_image_upload_adapter = 2131558723;
    public static final int item_image_upload_view = 2131558724;
    public static final int item_label_type = 2131558730;
    public static final int item_layout_bright_video = 2131558737;
    public static final int item_layout_company = 2131558741;
    /**
     * item_layout_user_task, assigned 2131558767 in the static block, falls between this entry's
     * 2131558759 and item_practitioner_layout's 2131558772.
     */
    public static final int item_layout_personnel = 2131558759;
    public static final int item_practitioner_layout = 2131558772;
    public static final int item_radiogroup_h_list_view = 2131558773;
    public static final int item_radiogroup_list_view = 2131558774;
    public static final int item_radiogroup_long_view = 2131558775;
    public static final int item_radiogroup_risk_view = 2131558776;
    public static final int item_radiogroup_title_view = 2131558777;
    public static final int item_radiogroup_view = 2131558778;
    public static final int item_radiogroup_wholesale_click = 2131558779;
    public static final int item_radiogroup_wholesale_view = 2131558780;
    public static final int item_switch_view = 2131558788;
    public static final int item_text_edit_multiline_view = 2131558790;
    public static final int item_text_edit_multiline_view_wholesale = 2131558791;
    public static final int item_text_edit_view = 2131558792;
    public static final int item_text_forth_view = 2131558793;
    public static final int item_text_label_view = 2131558794;
    public static final int item_text_multiline_show_view = 2131558796;
    public static final int item_text_multiline_show_view_check = 2131558797;
    public static final int item_text_show_choose_view = 2131558798;
    public static final int item_text_show_self_view = 2131558799;
    public static final int item_text_show_view = 2131558800;
    public static final int item_text_three_view = 2131558801;
    public static final int item_text_time_view = 2131558802;
    public static final int item_text_title_center_view = 2131558803;
    public static final int item_text_title_fold = 2131558804;
    public static final int item_text_title_show_view = 2131558805;
    public static final int item_text_title_view = 2131558806;
    public static final int item_text_view = 2131558807;
    public static final int item_top_total_layout = 2131558808;
    public static final int layout_basepickerview = 2131558820;
    public static final int material_chip_input_combo = 2131558830;
    public static final int material_clock_display = 2131558831;
    public static final int material_clock_display_divider = 2131558832;
    public static final int material_clock_period_toggle = 2131558833;
    public static final int material_clock_period_toggle_land = 2131558834;
    public static final int material_clockface_textview = 2131558835;
    public static final int material_clockface_view = 2131558836;
    public static final int material_radial_view_group = 2131558837;
    public static final int material_textinput_timepicker = 2131558838;
    public static final int material_time_chip = 2131558839;
    public static final int material_time_input = 2131558840;
    public static final int material_timepicker = 2131558841;
    public static final int material_timepicker_dialog = 2131558842;
    public static final int material_timepicker_textinput_display = 2131558843;
    /**
     * 2131558844 sits between the material_ run ending at 2131558843 and the mtrl_ run starting at
     * 2131558845, because "ma" < "me" < "mt".
     */
    public static final int message_popup = 2131558844;
    public static final int mtrl_alert_dialog = 2131558845;
    public static final int mtrl_alert_dialog_actions = 2131558846;
    public static final int mtrl_alert_dialog_title = 2131558847;
    public static final int mtrl_alert_select_dialog_item = 2131558848;
    public static final int mtrl_alert_select_dialog_multichoice = 2131558849;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131558850;
    public static final int mtrl_calendar_day = 2131558851;
    public static final int mtrl_calendar_day_of_week = 2131558852;
    public static final int mtrl_calendar_days_of_week = 2131558853;
    public static final int mtrl_calendar_horizontal = 2131558854;
    public static final int mtrl_calendar_month = 2131558855;
    public static final int mtrl_calendar_month_labeled = 2131558856;
    public static final int mtrl_calendar_month_navigation = 2131558857;
    public static final int mtrl_calendar_months = 2131558858;
    public static final int mtrl_calendar_vertical = 2131558859;
    public static final int mtrl_calendar_year = 2131558860;
    public static final int mtrl_layout_snackbar = 2131558861;
    public static final int mtrl_layout_snackbar_include = 2131558862;
    public static final int mtrl_navigation_rail_item = 2131558863;
    public static final int mtrl_picker_actions = 2131558864;
    public static final int mtrl_picker_dialog = 2131558865;
    public static final int mtrl_picker_fullscreen = 2131558866;
    public static final int mtrl_picker_header_dialog = 2131558867;
    public static final int mtrl_picker_header_fullscreen = 2131558868;
    public static final int mtrl_picker_header_selection_text = 2131558869;
    public static final int mtrl_picker_header_title_text = 2131558870;
    public static final int mtrl_picker_header_toggle = 2131558871;
    public static final int mtrl_picker_text_input_date = 2131558872;
    public static final int mtrl_picker_text_input_date_range = 2131558873;
    /**
     * Starts a contiguous run from 2131558874 to 2131558888, followed directly by
     * pickerview_custom_time at 2131558889.
     */
    public static final int notification_action = 2131558874;
    public static final int notification_action_tombstone = 2131558875;
    public static final int notification_media_action = 2131558876;
    public static final int notification_media_cancel_action = 2131558877;
    public static final int notification_template_big_media = 2131558878;
    public static final int notification_template_big_media_custom = 2131558879;
    public static final int notification_template_big_media_narrow = 2131558880;
    public static final int notification_template_big_media_narrow_custom = 2131558881;
    public static final int notification_template_custom_big = 2131558882;
    public static final int notification_template_icon_group = 2131558883;
    public static final int notification_template_lines_media = 2131558884;
    public static final int notification_template_media = 2131558885;
    public static final int notification_template_media_custom = 2131558886;
    public static final int notification_template_part_chronometer = 2131558887;
    public static final int notification_template_part_time = 2131558888;
    public static final int pickerview_custom_time = 2131558889;
    public static final int pickerview_options = 2131558890;
    public static final int pickerview_time = 2131558891;
    public static final int picture_activity_external_preview = 2131558892;
    public static final int picture_activity_video_play = 2131558893;
    public static final int picture_album_folder_item = 2131558894;
    public static final int picture_alert_dialog = 2131558895;
    public static final int picture_audio_dialog = 2131558896;
    public static final int picture_camera_pop_layout = 2131558897;
    public static final int picture_empty = 2131558898;
    public static final int picture_image_grid_item = 2131558899;
    public static final int picture_image_preview = 2131558900;
    public static final int picture_item_camera = 2131558901;
    public static final int picture_preview = 2131558902;
    public static final int picture_selector = 2131558903;
    public static final int picture_title_bar = 2131558904;
    public static final int picture_wind_base_dialog_xml = 2131558905;
    public static final int picture_window_folder = 2131558906;
    public static final int qr_code_popup = 2131558907;
    /**
     * Jumps from qr_code_popup at 2131558907 to 2131558914, leaving six values with no field in
     * this class.
     */
    public static final int select_dialog_item_material = 2131558914;
    public static final int select_dialog_multichoice_material = 2131558915;
    public static final int select_dialog_singlechoice_material = 2131558916;
    public static final int select_popup = 2131558917;
    public static final int socialize_share_menu_item = 2131558918;
    public static final int support_simple_spinner_dropdown_item = 2131558921;
    public static final int test_action_chip = 2131558922;
    public static final int test_chip_zero_corner_radius = 2131558923;
    public static final int test_design_checkbox = 2131558924;
    public static final int test_design_radiobutton = 2131558925;
    public static final int test_navigation_bar_item_layout = 2131558926;
    public static final int test_reflow_chipgroup = 2131558927;
    public static final int test_toolbar = 2131558928;
    public static final int test_toolbar_custom_background = 2131558929;
    public static final int test_toolbar_elevation = 2131558930;
    public static final int test_toolbar_surface = 2131558931;
    public static final int text_view_with_line_height_from_appearance = 2131558932;
    public static final int text_view_with_line_height_from_layout = 2131558933;
    public static final int text_view_with_line_height_from_style = 2131558934;
    public static final int text_view_with_theme_line_height = 2131558935;
    public static final int text_view_without_line_height = 2131558936;
    public static final int title_layout = 2131558937;
    public static final int umeng_socialize_oauth_dialog = 2131558938;
    public static final int umeng_socialize_share = 2131558939;
    /**
     * utils_toast_view at 2131558941 and view_load_more at 2131558952 are the two highest values
     * here. No static-block value exceeds them; the largest there is 2131558767.
     */
    public static final int utils_toast_view = 2131558941;
    public static final int view_load_more = 2131558952;
    /**
     * Blank final: declared without a value and given exactly one by the static initializer, which
     * the compiler enforces for static finals. Because it is not a constant variable, its number
     * is not copied into readers at compile time, and unlike the literal fields above it cannot be
     * used as a case label in a switch.
     */
    public static final int activity_agreement;
    public static final int activity_app_feedback;
    public static final int activity_app_help;
    public static final int activity_login2;
    public static final int activity_user;
    public static final int activity_user_calendar;
    public static final int activity_user_calendar_add;
    public static final int activity_user_info;
    public static final int activity_user_task;
    public static final int activity_warning_list;
    public static final int dialog_privacy_layout;
    public static final int item_layout_user_task;

    static {
        // Runs once, when the class is initialized, which happens on the first read of any
        // blank-final field here. Reading only the literal fields does not trigger it, because
        // their values are already copied into the reader. Each field must be assigned exactly
        // once here, or compilation fails.
        activity_agreement = 2131558449;
        activity_app_feedback = 2131558454;
        activity_app_help = 2131558455;
        activity_login2 = 2131558509;
        activity_user = 2131558535;
        activity_user_calendar = 2131558537;
        activity_user_calendar_add = 2131558538;
        activity_user_info = 2131558540;
        activity_user_task = 2131558545;
        activity_warning_list = 2131558547;
        dialog_privacy_layout = 2131558651;
        item_layout_user_task = 2131558767;
    }

    /**
     * Private and empty, so no instance can be created; every member is static.
     */
    private R$layout() {
    }
}
