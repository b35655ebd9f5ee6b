/*
 * Holds integer handles for mipmap image resources, for Android calls that take an image resource
 * id, such as ImageView.setImageResource. Values rise in name order. Three fields are blank finals
 * set in the static block, so they are read at run time rather than copied into callers as
 * compile-time constants.
 */
package cn.gallerix.business.user;

/**
 * Final holder of static ids only; the private constructor below prevents instances.
 */
public final class R$mipmap {
    public static final int arrow_down = 2131623941;
    public static final int arrow_right = 2131623942;
    public static final int arrow_up = 2131623943;
    public static final int base_big_scan = 2131623947;
    public static final int base_down_icon = 2131623948;
    public static final int base_drop_down = 2131623949;
    public static final int base_drop_left = 2131623950;
    public static final int base_edit_delete = 2131623951;
    public static final int base_empty_data = 2131623952;
    public static final int base_head_1 = 2131623953;
    public static final int base_ic_down_black = 2131623954;
    public static final int base_icon_add = 2131623955;
    public static final int base_icon_choose_date = 2131623956;
    public static final int base_icon_close = 2131623957;
    public static final int base_icon_collect_normal = 2131623958;
    public static final int base_icon_monitor_all = 2131623959;
    public static final int base_icon_monitor_offline = 2131623960;
    public static final int base_icon_monitor_online = 2131623961;
    public static final int base_icon_reset = 2131623962;
    public static final int base_icon_scan = 2131623963;
    public static final int base_iv_arrow_right = 2131623964;
    public static final int base_iv_arrow_right2 = 2131623965;
    public static final int base_iv_left = 2131623966;
    public static final int base_location_icon = 2131623967;
    public static final int base_search_icon = 2131623968;
    public static final int base_top_bg = 2131623969;
    public static final int base_video_default2 = 2131623970;
    public static final int base_video_play_black = 2131623971;
    public static final int bright_food = 2131623972;
    public static final int btn_back = 2131623976;
    public static final int checkbox_normal = 2131623978;
    public static final int checkbox_normal2 = 2131623979;
    public static final int checkbox_press2 = 2131623980;
    public static final int checkbox_pressed = 2131623981;
    public static final int checked_star = 2131623982;
    public static final int close_small = 2131623983;
    /**
     * The jump from this entry's 2131623985 to icon_add_doc at 2131624003 leaves 17 values with no
     * field in this class.
     */
    public static final int ic_default_head_white = 2131623985;
    public static final int icon_add_doc = 2131624003;
    public static final int icon_add_photo = 2131624004;
    public static final int icon_app_exam_total = 2131624006;
    public static final int icon_doc = 2131624059;
    public static final int icon_down = 2131624060;
    public static final int icon_download = 2131624061;
    public static final int icon_filter_arrow_down_48 = 2131624064;
    public static final int icon_filter_arrow_down_48_3e74ca = 2131624065;
    public static final int icon_filter_choosed = 2131624066;
    public static final int icon_filter_normal = 2131624067;
    public static final int icon_fold = 2131624069;
    public static final int icon_fold_shouqi = 2131624070;
    public static final int icon_gcoding = 2131624075;
    public static final int icon_location = 2131624084;
    public static final int icon_navigate = 2131624088;
    public static final int icon_phone = 2131624093;
    public static final int icon_photo_del = 2131624094;
    public static final int icon_question_g = 2131624098;
    public static final int icon_ranking_1 = 2131624102;
    public static final int icon_ranking_2 = 2131624103;
    public static final int icon_ranking_3 = 2131624104;
    public static final int icon_rule = 2131624125;
    public static final int icon_search = 2131624128;
    public static final int icon_selected = 2131624130;
    public static final int icon_small_other = 2131624134;
    public static final int icon_state_overtime = 2131624139;
    public static final int icon_up = 2131624143;
    public static final int icon_warning = 2131624147;
    public static final int icon_warning_ai = 2131624148;
    public static final int icon_warning_licence = 2131624149;
    public static final int icon_warning_special = 2131624150;
    public static final int img_fail = 2131624153;
    public static final int img_upload = 2131624154;
    public static final int iv_home_banner_load = 2131624156;
    public static final int login_bg = 2131624167;
    /**
     * Declared without a value, so it is not a compile-time constant. The static block gives it
     * 2131624168, between login_bg at 2131624167 and login_logo at 2131624170, next to
     * login_eye_on at 2131624169.
     */
    public static final int login_eye_off;
    public static final int login_eye_on;
    public static final int login_logo = 2131624170;
    public static final int login_pad = 2131624171;
    public static final int login_user = 2131624172;
    /**
     * Blank final set to 2131624173 below. That is the only value between login_user at 2131624172
     * and logo_market at 2131624174, which matches the name order.
     */
    public static final int logo_jx;
    public static final int logo_market = 2131624174;
    public static final int logo_white_jx = 2131624175;
    public static final int search_clear_btn_normal = 2131624187;
    public static final int unchecked_star = 2131624201;

    static {
        // Runs once, on class initialization, for example on the first read of login_eye_off,
        // login_eye_on or logo_jx. Each of the three must be assigned exactly once here.
        login_eye_off = 2131624168;
        login_eye_on = 2131624169;
        logo_jx = 2131624173;
    }

    /**
     * No instances: the constructor is private and does nothing.
     */
    private R$mipmap() {
    }
}
