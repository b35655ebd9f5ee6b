/*
 * Provides one int constant per named image entry, so that other code can pass a fixed integer
 * wherever these entries are asked for. All the values share the upper half 0x7f0e, and their low
 * halves rise in the alphabetical order of the names, so no two constants in the class are equal.
 * Each field is a static final int set from a literal, which makes it a compile-time constant:
 * javac copies the number into every class that reads it, and it can serve as a switch case label.
 * A changed value therefore reaches callers only after they are recompiled. The class is final and
 * has only static members.
 */
package cn.gallerix.business.dailysupervision;

/**
 * Both the final modifier and the private constructor at the end stop code outside this class from
 * subclassing it or creating an instance.
 */
public final class R$mipmap {
  /**
   * add holds the lowest value, 0x7f0e0000. The next constant, arrow_down, is 0x7f0e0005, so the
   * low halves have gaps, and no constant should be reached by adding an offset to another.
   */
  public static final int add=0x7f0e0000;

  public static final int arrow_down=0x7f0e0005;

  public static final int arrow_right=0x7f0e0006;

  /**
   * arrow_down, arrow_right and arrow_up take the consecutive values 0x7f0e0005, 0x7f0e0006 and
   * 0x7f0e0007. That adjacency is only what these literals show, and nothing in the class keeps
   * it.
   */
  public static final int arrow_up=0x7f0e0007;

  public static final int base_big_scan=0x7f0e000b;

  public static final int base_down_icon=0x7f0e000c;

  public static final int base_drop_down=0x7f0e000d;

  public static final int base_drop_left=0x7f0e000e;

  public static final int base_edit_delete=0x7f0e000f;

  public static final int base_empty_data=0x7f0e0010;

  public static final int base_head_1=0x7f0e0011;

  public static final int base_ic_down_black=0x7f0e0012;

  /**
   * base_icon_add (0x7f0e0013) and add (0x7f0e0000) are separate constants, so passing one where
   * the other is meant selects a different entry.
   */
  public static final int base_icon_add=0x7f0e0013;

  public static final int base_icon_choose_date=0x7f0e0014;

  public static final int base_icon_close=0x7f0e0015;

  public static final int base_icon_collect_normal=0x7f0e0016;

  public static final int base_icon_monitor_all=0x7f0e0017;

  public static final int base_icon_monitor_offline=0x7f0e0018;

  public static final int base_icon_monitor_online=0x7f0e0019;

  public static final int base_icon_reset=0x7f0e001a;

  public static final int base_icon_scan=0x7f0e001b;

  public static final int base_iv_arrow_right=0x7f0e001c;

  public static final int base_iv_arrow_right2=0x7f0e001d;

  public static final int base_iv_left=0x7f0e001e;

  public static final int base_location_icon=0x7f0e001f;

  public static final int base_search_icon=0x7f0e0020;

  public static final int base_top_bg=0x7f0e0021;

  public static final int base_video_default2=0x7f0e0022;

  public static final int base_video_play_black=0x7f0e0023;

  public static final int bright_food=0x7f0e0024;

  public static final int btn_back=0x7f0e0028;

  public static final int calendar=0x7f0e0029;

  public static final int checkbox_normal=0x7f0e002a;

  /**
   * checkbox_normal is 0x7f0e002a and checkbox_pressed is 0x7f0e002d, three apart. Code that
   * switches between the two must name both constants.
   */
  public static final int checkbox_pressed=0x7f0e002d;

  /**
   * checked_star pairs by name with unchecked_star, which holds the highest value in the class
   * (0x7f0e0109). The two are far apart in value.
   */
  public static final int checked_star=0x7f0e002e;

  public static final int ic_default_head_white=0x7f0e0031;

  /**
   * 未选中
   */
  public static final int ic_not_select=0x7f0e0035;

  public static final int ic_printer=0x7f0e0036;

  /**
   * 佳能
   */
  public static final int ic_printer_canon=0x7f0e0037;

  /**
   * 打印机连接...
   */
  public static final int ic_printer_connecting=0x7f0e0038;

  /**
   * 打印机未连接
   */
  public static final int ic_printer_unconnected=0x7f0e0039;

  public static final int ic_refresh=0x7f0e003c;

  /**
   * 选中
   */
  public static final int ic_selected=0x7f0e003e;

  /**
   * ic_step_finish and ic_step_not_finish are adjacent (0x7f0e0041 and 0x7f0e0042), and each is
   * distinct from every icon_ constant.
   */
  public static final int ic_step_finish=0x7f0e0041;

  public static final int ic_step_not_finish=0x7f0e0042;

  public static final int icon_add_doc=0x7f0e0043;

  public static final int icon_add_photo=0x7f0e0044;

  public static final int icon_app_exam_total=0x7f0e0046;

  public static final int icon_check_fail=0x7f0e0060;

  /**
   * icon_check_fail is 0x7f0e0060 and icon_check_success is 0x7f0e0064, so they are not adjacent.
   */
  public static final int icon_check_success=0x7f0e0064;

  public static final int icon_ck_black=0x7f0e0065;

  public static final int icon_ck_normal=0x7f0e0066;

  public static final int icon_doc=0x7f0e007b;

  public static final int icon_down=0x7f0e007c;

  public static final int icon_download=0x7f0e007d;

  public static final int icon_filter_arrow_down_48=0x7f0e0080;

  /**
   * The hex-like suffix is simply part of the field name. This constant (0x7f0e0081) differs from
   * icon_filter_arrow_down_48 (0x7f0e0080).
   */
  public static final int icon_filter_arrow_down_48_3e74ca=0x7f0e0081;

  public static final int icon_filter_choosed=0x7f0e0082;

  public static final int icon_filter_normal=0x7f0e0083;

  /**
   * 折叠
   */
  public static final int icon_fold=0x7f0e0085;

  /**
   * 收起
   */
  public static final int icon_fold_shouqi=0x7f0e0086;

  public static final int icon_gcoding=0x7f0e008b;

  public static final int icon_integral_ranking_01=0x7f0e008d;

  public static final int icon_integral_ranking_02=0x7f0e008e;

  /**
   * icon_integral_ranking_01 to _03 run from 0x7f0e008d to 0x7f0e008f, so _02 is 0x7f0e008e.
   */
  public static final int icon_integral_ranking_03=0x7f0e008f;

  public static final int icon_location=0x7f0e0094;

  public static final int icon_navigate=0x7f0e0098;

  public static final int icon_overall_01=0x7f0e0099;

  public static final int icon_overall_02=0x7f0e009a;

  /**
   * icon_overall_01 to _03 are 0x7f0e0099, 0x7f0e009a and 0x7f0e009b.
   */
  public static final int icon_overall_03=0x7f0e009b;

  public static final int icon_phone=0x7f0e009d;

  public static final int icon_photo_del=0x7f0e009e;

  public static final int icon_question_g=0x7f0e00a2;

  public static final int icon_ranking_1=0x7f0e00a6;

  public static final int icon_ranking_2=0x7f0e00a7;

  /**
   * icon_ranking_1 to _3 (0x7f0e00a6 to 0x7f0e00a8) are a separate set from
   * icon_integral_ranking_01 to _03. Code that picks one by rank must say which set it uses.
   */
  public static final int icon_ranking_3=0x7f0e00a8;

  public static final int icon_repor_01=0x7f0e00ab;

  public static final int icon_repor_02=0x7f0e00ac;

  public static final int icon_repor_03=0x7f0e00ad;

  public static final int icon_repor_04=0x7f0e00ae;

  public static final int icon_repor_05=0x7f0e00af;

  public static final int icon_repor_06=0x7f0e00b0;

  /**
   * icon_repor_01 to _07 are seven consecutive values, 0x7f0e00ab to 0x7f0e00b1. For example, _05
   * is 0x7f0e00af.
   */
  public static final int icon_repor_07=0x7f0e00b1;

  public static final int icon_rice_audit_no=0x7f0e00b7;

  public static final int icon_rice_audit_yes=0x7f0e00b8;

  public static final int icon_rice_out_time=0x7f0e00b9;

  /**
   * The four icon_rice_ constants run from 0x7f0e00b7 to 0x7f0e00ba in name order.
   */
  public static final int icon_rice_qr_code=0x7f0e00ba;

  public static final int icon_rili_right=0x7f0e00bb;

  public static final int icon_rule=0x7f0e00bd;

  public static final int icon_search=0x7f0e00c0;

  /**
   * icon_selected (0x7f0e00c2) is a different constant from ic_selected (0x7f0e003e), even though
   * the names are close.
   */
  public static final int icon_selected=0x7f0e00c2;

  public static final int icon_small_other=0x7f0e00c6;

  /**
   * 逾期
   */
  public static final int icon_state_overtime=0x7f0e00cb;

  public static final int icon_up=0x7f0e00cf;

  public static final int img_fail=0x7f0e00d9;

  public static final int img_upload=0x7f0e00da;

  public static final int iv_home_banner_load=0x7f0e00dc;

  public static final int loading=0x7f0e00e6;

  public static final int logo_jx=0x7f0e00ed;

  public static final int logo_market=0x7f0e00ee;

  public static final int logo_white_jx=0x7f0e00ef;

  public static final int search_clear_btn_normal=0x7f0e00fb;

  public static final int signtip=0x7f0e00fc;

  public static final int unchecked_star=0x7f0e0109;

  /**
   * Because this constructor is private, code outside the class cannot create an instance.
   */
  private R$mipmap() {}
}
