/*
 * Maps icon and image resource names to fixed int IDs in the same pattern as the sibling layout
 * class: static final literals read by name, no methods, no mutable state, and a private
 * constructor that stops instantiation. Checked entry by entry, the values increase with name
 * order from 2131623941 to 2131624225 and are unique, so a switch over them has no clashing case
 * labels. The whole range lies above the layout IDs and below the plurals and raw IDs.
 */
package cn.gallerix.business.userprofile;

/**
 * Final, so no subclass can add or shadow constants, and as compile-time constants the values are
 * copied into callers when those callers compile.
 */
public final class R$mipmap {
  public static final int arrow_down = 2131623941;

  public static final int arrow_right = 2131623942;

  public static final int arrow_up = 2131623943;

  /**
   * Skips 2131623944 to 2131623946 after arrow_up, then runs 26 consecutive values to bright_food
   * at 2131623972.
   */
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

  /**
   * btn_back sits 4 above bright_food, and the following entries step by 2, 3, 1 and 3 up to
   * 2131623985.
   */
  public static final int btn_back = 2131623976;

  public static final int checkbox_normal = 2131623978;

  public static final int checkbox_pressed = 2131623981;

  public static final int checked_star = 2131623982;

  public static final int ic_default_head_white = 2131623985;

  /**
   * Jumps 18 from 2131623985, and the next gaps are smaller, 1 and 2. icon_doc below then leaps 53
   * to 2131624059, so neighbouring names need not have neighbouring numbers.
   */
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

  public static final int icon_food_suyuan = 2131624074;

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

  public static final int icon_self_check = 2131624131;

  public static final int icon_self_kuai = 2131624132;

  public static final int icon_small_other = 2131624134;

  public static final int icon_state_overtime = 2131624139;

  public static final int icon_up = 2131624143;

  public static final int icon_video_play = 2131624144;

  public static final int img_fail = 2131624153;

  public static final int img_upload = 2131624154;

  public static final int iv_home_banner_load = 2131624156;

  /**
   * Five consecutive values, 2131624157 to 2131624161, follow a step of 1 from
   * iv_home_banner_load.
   */
  public static final int level_a = 2131624157;

  public static final int level_b = 2131624158;

  public static final int level_c = 2131624159;

  public static final int level_d = 2131624160;

  public static final int level_empty = 2131624161;

  /**
   * logo_jx at 2131624173 is 12 above level_empty, and the three logo entries then step by one.
   */
  public static final int logo_jx = 2131624173;

  public static final int logo_market = 2131624174;

  public static final int logo_white_jx = 2131624175;

  public static final int search_clear_btn_normal = 2131624187;

  /**
   * From 2131624201 the rest of the class is dense: 25 values, one per entry, ending at
   * user_icon_waste with 2131624225.
   */
  public static final int unchecked_star = 2131624201;

  public static final int user_bg_white = 2131624202;

  public static final int user_icon_additive = 2131624203;

  public static final int user_icon_basic = 2131624204;

  public static final int user_icon_bill_produce = 2131624205;

  public static final int user_icon_bill_purchase = 2131624206;

  public static final int user_icon_bill_sale = 2131624207;

  public static final int user_icon_bill_used = 2131624208;

  public static final int user_icon_business_info = 2131624209;

  public static final int user_icon_disinfect = 2131624210;

  public static final int user_icon_employees = 2131624211;

  public static final int user_icon_flow_in = 2131624212;

  public static final int user_icon_flow_out = 2131624213;

  public static final int user_icon_food_handle = 2131624214;

  public static final int user_icon_food_record = 2131624215;

  public static final int user_icon_food_sample = 2131624216;

  public static final int user_icon_house_positive = 2131624217;

  public static final int user_icon_house_sheet = 2131624218;

  public static final int user_icon_house_sheet_in = 2131624219;

  public static final int user_icon_house_sheet_out = 2131624220;

  public static final int user_icon_house_video = 2131624221;

  public static final int user_icon_morning_check = 2131624222;

  public static final int user_icon_stock = 2131624223;

  public static final int user_icon_supervise = 2131624224;

  public static final int user_icon_waste = 2131624225;

  /**
   * Private empty constructor, as in the layout class, so only the static fields are used.
   */
  private R$mipmap() {}
}
