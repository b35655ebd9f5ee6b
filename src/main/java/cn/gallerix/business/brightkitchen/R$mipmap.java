/*
 * Holds the int identifiers of mipmap image resources. Every value starts with 0x7f0e, and the low
 * 16 bits are the entry number. Eight fields are blank finals filled in the static block near the
 * end, and the rest are constant expressions set where they are declared. The private constructor
 * keeps the class a holder of fields only.
 */
package cn.gallerix.business.brightkitchen;

public final class R$mipmap {
  /**
   * Entry 5 (0x7f0e0005 − 0x7f0e0000). arrow_right and arrow_up follow at 6 and 7.
   */
  public static final int arrow_down = 0x7f0e0005;
  public static final int arrow_right = 0x7f0e0006;
  public static final int arrow_up = 0x7f0e0007;
  /**
   * The base_ run goes from 0x0b (11) to 0x23 (35) without a gap.
   */
  public static final int base_big_scan = 0x7f0e000b;
  public static final int base_down_icon = 0x7f0e000c;
  public static final int base_drop_down = 0x7f0e000d;
  public static final int base_drop_left = 0x7f0e000e;
  public static final int base_edit_delete = 0x7f0e000f;
  public static final int base_empty_data = 0x7f0e0010;
  public static final int base_head_1 = 0x7f0e0011;
  public static final int base_ic_down_black = 0x7f0e0012;
  public static final int base_icon_add = 0x7f0e0013;
  public static final int base_icon_choose_date = 0x7f0e0014;
  public static final int base_icon_close = 0x7f0e0015;
  public static final int base_icon_collect_normal = 0x7f0e0016;
  public static final int base_icon_monitor_all = 0x7f0e0017;
  public static final int base_icon_monitor_offline = 0x7f0e0018;
  public static final int base_icon_monitor_online = 0x7f0e0019;
  public static final int base_icon_reset = 0x7f0e001a;
  public static final int base_icon_scan = 0x7f0e001b;
  public static final int base_iv_arrow_right = 0x7f0e001c;
  public static final int base_iv_arrow_right2 = 0x7f0e001d;
  public static final int base_iv_left = 0x7f0e001e;
  public static final int base_location_icon = 0x7f0e001f;
  public static final int base_search_icon = 0x7f0e0020;
  public static final int base_top_bg = 0x7f0e0021;
  public static final int base_video_default2 = 0x7f0e0022;
  public static final int base_video_play_black = 0x7f0e0023;
  /**
   * These four blank finals are filled with 0x24 to 0x27 (36–39) in the static block. btn_back
   * then continues at 0x28.
   */
  public static final int bright_food;
  public static final int bright_product;
  public static final int bright_sale;
  public static final int bright_school;
  public static final int btn_back = 0x7f0e0028;
  public static final int checkbox_normal = 0x7f0e002a;
  public static final int checkbox_pressed = 0x7f0e002d;
  public static final int checked_star = 0x7f0e002e;
  public static final int ic_default_head_white = 0x7f0e0031;
  public static final int ic_star = 0x7f0e003f;
  public static final int ic_star_select = 0x7f0e0040;
  public static final int icon_add_doc = 0x7f0e0043;
  public static final int icon_add_photo = 0x7f0e0044;
  public static final int icon_app_exam_total = 0x7f0e0046;
  public static final int icon_bright_like = 0x7f0e0054;
  public static final int icon_bright_see = 0x7f0e0057;
  public static final int icon_doc = 0x7f0e007b;
  public static final int icon_down = 0x7f0e007c;
  public static final int icon_download = 0x7f0e007d;
  public static final int icon_filter_arrow_down_48 = 0x7f0e0080;
  public static final int icon_filter_arrow_down_48_3e74ca = 0x7f0e0081;
  /**
   * Assigned 0x82 and 0x83 in the static block, between icon_filter_arrow_down_48_3e74ca at 0x81
   * and icon_fold at 0x85.
   */
  public static final int icon_filter_choosed;
  public static final int icon_filter_normal;
  public static final int icon_fold = 0x7f0e0085;
  public static final int icon_fold_shouqi = 0x7f0e0086;
  public static final int icon_gcoding = 0x7f0e008b;
  public static final int icon_like_small = 0x7f0e0091;
  public static final int icon_location = 0x7f0e0094;
  public static final int icon_navigate = 0x7f0e0098;
  public static final int icon_phone = 0x7f0e009d;
  public static final int icon_photo_del = 0x7f0e009e;
  public static final int icon_question_g = 0x7f0e00a2;
  /**
   * Three consecutive entries, 0xa6 to 0xa8 (166–168).
   */
  public static final int icon_ranking_1 = 0x7f0e00a6;
  public static final int icon_ranking_2 = 0x7f0e00a7;
  public static final int icon_ranking_3 = 0x7f0e00a8;
  public static final int icon_rule = 0x7f0e00bd;
  public static final int icon_search = 0x7f0e00c0;
  public static final int icon_see = 0x7f0e00c1;
  public static final int icon_selected = 0x7f0e00c2;
  public static final int icon_small_other = 0x7f0e00c6;
  public static final int icon_state_overtime = 0x7f0e00cb;
  public static final int icon_up = 0x7f0e00cf;
  /**
   * Set to 0xd9 (217), one before img_upload at 0xda.
   */
  public static final int img_fail;
  public static final int img_upload = 0x7f0e00da;
  public static final int iv_home_banner_load = 0x7f0e00dc;
  public static final int levela = 0x7f0e00e2;
  public static final int levelb = 0x7f0e00e3;
  public static final int levelc = 0x7f0e00e4;
  public static final int leveld = 0x7f0e00e5;
  public static final int logo_jx = 0x7f0e00ed;
  public static final int logo_market = 0x7f0e00ee;
  public static final int logo_white_jx = 0x7f0e00ef;
  public static final int picker_ic_camera_n = 0x7f0e00f3;
  /**
   * Set to 0xf4 (244), just after picker_ic_camera_n at 0xf3.
   */
  public static final int play;
  public static final int search_clear_btn_normal = 0x7f0e00fb;
  public static final int star_small_nor = 0x7f0e00fd;
  public static final int star_small_pressed = 0x7f0e00fe;
  /**
   * At 0x109 (265), this is the largest value in the class.
   */
  public static final int unchecked_star = 0x7f0e0109;

  static {
    // Runs once at class initialization. Each of the eight blank finals must be assigned here
    // exactly once, and no assignment depends on another.
    bright_food = 0x7f0e0024;
    bright_product = 0x7f0e0025;
    bright_sale = 0x7f0e0026;
    bright_school = 0x7f0e0027;
    icon_filter_choosed = 0x7f0e0082;
    icon_filter_normal = 0x7f0e0083;
    img_fail = 0x7f0e00d9;
    play = 0x7f0e00f4;
  }

  /**
   * Private and empty, so no instance can be created.
   */
  private R$mipmap() {}
}
