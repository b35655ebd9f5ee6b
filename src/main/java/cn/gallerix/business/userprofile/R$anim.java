/*
 * Holds integer identifiers for animation resources, one public static final int per name, so code
 * can pass a name such as fade_in where an animation resource id is expected. Each value follows
 * the Android resource id layout 0xPPTTEEEE: package byte 0x7f, type byte 0x01 shared by every
 * entry here, and a 16-bit entry index. The class only carries constants and has no state or
 * behaviour.
 */
package cn.gallerix.business.userprofile;

public final class R$anim {
  /**
   * These are compile-time constants, so Java copies the values into any class that reads them; a
   * changed value only takes effect in callers that are compiled again.
   */
  public static final int a3 = 0x7f010000;
  public static final int a5 = 0x7f010001;
  public static final int abc_fade_in = 0x7f010002;
  public static final int abc_fade_out = 0x7f010003;
  public static final int abc_grow_fade_in_from_bottom = 0x7f010004;
  public static final int abc_popup_enter = 0x7f010005;
  public static final int abc_popup_exit = 0x7f010006;
  public static final int abc_shrink_fade_out_from_bottom = 0x7f010007;
  public static final int abc_slide_in_bottom = 0x7f010008;
  public static final int abc_slide_in_top = 0x7f010009;
  public static final int abc_slide_out_bottom = 0x7f01000a;
  public static final int abc_slide_out_top = 0x7f01000b;
  public static final int abc_tooltip_enter = 0x7f01000c;
  public static final int abc_tooltip_exit = 0x7f01000d;
  /**
   * The entry index jumps from 0x000d to 0x0010 here, so indices are not contiguous and code must
   * not derive one id from another by adding offsets.
   */
  public static final int alpha_in = 0x7f010010;
  public static final int alpha_out = 0x7f010011;
  /**
   * The checkbox and radio names happen to sit at consecutive indices from 0x0012 to 0x001d, but
   * only each shown value should be relied on, not the order.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010012;
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010013;
  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010014;
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010015;
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010016;
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010017;
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010018;
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010019;
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001a;
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001b;
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001c;
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001d;
  public static final int design_bottom_sheet_slide_in = 0x7f01001e;
  public static final int design_bottom_sheet_slide_out = 0x7f01001f;
  public static final int design_snackbar_in = 0x7f010020;
  public static final int design_snackbar_out = 0x7f010021;
  public static final int dialog_in = 0x7f010022;
  public static final int dialog_out = 0x7f010023;
  public static final int down_out = 0x7f010024;
  public static final int fade_in = 0x7f010025;
  public static final int fade_out = 0x7f010026;
  public static final int fragment_fast_out_extra_slow_in = 0x7f010027;
  public static final int layout_fall_down = 0x7f010028;
  public static final int layout_fall_down_item = 0x7f010029;
  /**
   * Another gap: 0x0029 is followed by 0x002b, with no 0x002a entry in this class.
   */
  public static final int modal_in = 0x7f01002b;
  public static final int modal_out = 0x7f01002c;
  public static final int mtrl_bottom_sheet_slide_in = 0x7f01002d;
  public static final int mtrl_bottom_sheet_slide_out = 0x7f01002e;
  public static final int mtrl_card_lowers_interpolator = 0x7f01002f;
  public static final int photo_album_dismiss = 0x7f010030;
  public static final int photo_album_show = 0x7f010031;
  public static final int photo_anticipate_interpolator = 0x7f010032;
  public static final int photo_overshoot_interpolator = 0x7f010033;
  public static final int pickerview_dialog_scale_in = 0x7f010034;
  public static final int pickerview_dialog_scale_out = 0x7f010035;
  public static final int pickerview_slide_in_bottom = 0x7f010036;
  public static final int pickerview_slide_out_bottom = 0x7f010037;
  public static final int quit_fullscreen = 0x7f010038;
  public static final int shake_anim = 0x7f010039;
  public static final int shake_interpolator = 0x7f01003a;
  public static final int start_fullscreen = 0x7f01003b;
  public static final int up_in = 0x7f01003c;

  /**
   * The private constructor keeps the class from being instantiated, so members are reached
   * statically, as R$anim.fade_in.
   */
  private R$anim() {}
}
