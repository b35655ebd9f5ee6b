/*
 * Holds a fixed int ID for each named mipmap image as a compile-time constant field, so callers
 * pass the field rather than a literal number and javac inlines the value into them. Values rise
 * with the alphabetical order of names, from 2131623941 to 2131624201, but skip numbers
 * throughout, so none can be derived from a neighbour. The final class with a private constructor
 * serves only as a namespace.
 */
package com.example.traceranking;

public final class R$mipmap {
  /**
   * This, arrow_right and arrow_up take 2131623941, 2131623942 and 2131623943 because down, right
   * and up sort in that order, not because of any direction mapping.
   */
  public static final int arrow_down = 2131623941;

  public static final int arrow_right = 2131623942;

  public static final int arrow_up = 2131623943;

  /**
   * Four above arrow_up (2131623943 to 2131623947), so the base_ images do not continue the arrow_
   * numbering.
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

  public static final int btn_back = 2131623976;

  public static final int checkbox_normal = 2131623978;

  public static final int checkbox_pressed = 2131623981;

  /**
   * Its counterpart unchecked_star is 2131624201, 219 higher, so switching between the two states
   * needs both fields by name rather than an offset.
   */
  public static final int checked_star = 2131623982;

  public static final int ic_default_head_white = 2131623985;

  /**
   * Eighteen above ic_default_head_white (2131623985 to 2131624003).
   */
  public static final int icon_add_doc = 2131624003;

  public static final int icon_add_photo = 2131624004;

  public static final int icon_app_exam_total = 2131624006;

  public static final int icon_capture = 2131624029;

  public static final int icon_certificate = 2131624030;

  public static final int icon_daily_inspect = 2131624041;

  public static final int icon_daily_inspect2 = 2131624042;

  public static final int icon_daily_ranking = 2131624043;

  public static final int icon_doc = 2131624059;

  public static final int icon_down = 2131624060;

  public static final int icon_download = 2131624061;

  public static final int icon_employment = 2131624062;

  public static final int icon_filter_arrow_down_48 = 2131624064;

  public static final int icon_filter_arrow_down_48_3e74ca = 2131624065;

  public static final int icon_filter_choosed = 2131624066;

  public static final int icon_filter_normal = 2131624067;

  public static final int icon_fly_inspect = 2131624068;

  public static final int icon_fold = 2131624069;

  public static final int icon_fold_shouqi = 2131624070;

  public static final int icon_gcoding = 2131624075;

  public static final int icon_learn_service = 2131624080;

  public static final int icon_list_more = 2131624083;

  public static final int icon_location = 2131624084;

  public static final int icon_navigate = 2131624088;

  public static final int icon_phone = 2131624093;

  public static final int icon_photo_del = 2131624094;

  public static final int icon_question_g = 2131624098;

  /**
   * The three rank_bg entries (2131624099 to 2131624101) are followed directly by icon_ranking_1
   * to 3 (2131624102 to 2131624104), so this value plus 3 lands on icon_ranking_1 and offset
   * arithmetic would cross groups.
   */
  public static final int icon_rank_bg_1 = 2131624099;

  public static final int icon_rank_bg_2 = 2131624100;

  public static final int icon_rank_bg_3 = 2131624101;

  public static final int icon_ranking_1 = 2131624102;

  public static final int icon_ranking_2 = 2131624103;

  public static final int icon_ranking_3 = 2131624104;

  public static final int icon_risk_inspect = 2131624124;

  public static final int icon_rule = 2131624125;

  public static final int icon_search = 2131624128;

  public static final int icon_selected = 2131624130;

  public static final int icon_small_other = 2131624134;

  public static final int icon_special_inspect = 2131624136;

  public static final int icon_state_overtime = 2131624139;

  public static final int icon_total = 2131624141;

  public static final int icon_up = 2131624143;

  public static final int icon_warehouse = 2131624145;

  public static final int icon_warn = 2131624146;

  public static final int icon_weight = 2131624151;

  public static final int img_fail = 2131624153;

  public static final int img_upload = 2131624154;

  public static final int iv_home_banner_load = 2131624156;

  public static final int logo_jx = 2131624173;

  public static final int logo_market = 2131624174;

  public static final int logo_white_jx = 2131624175;

  public static final int search_clear_btn_normal = 2131624187;

  public static final int unchecked_star = 2131624201;

  /**
   * Private and empty, so code outside the class cannot instantiate it.
   */
  private R$mipmap() {
  }
}
