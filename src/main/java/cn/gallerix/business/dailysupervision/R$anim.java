/*
 * Maps each animation resource name to a fixed int identifier, so code can refer to an animation
 * through a compile-time constant rather than by its name. The class holds only public static
 * final int fields and a private constructor, and nothing is computed at run time. Values rise in
 * declaration order, which is also the alphabetical order of the names, though the step between
 * neighbours is not always one.
 */
package cn.gallerix.business.dailysupervision;

/**
 * Every field is a compile-time constant, so the Java compiler copies its value into each class
 * that reads it. A changed value takes effect there only after those classes are recompiled.
 */
public final class R$anim {
    public static final int a3 = 2130771968;
    public static final int a5 = 2130771969;
    public static final int abc_fade_in = 2130771970;
    public static final int abc_fade_out = 2130771971;
    public static final int abc_grow_fade_in_from_bottom = 2130771972;
    public static final int abc_popup_enter = 2130771973;
    public static final int abc_popup_exit = 2130771974;
    public static final int abc_shrink_fade_out_from_bottom = 2130771975;
    public static final int abc_slide_in_bottom = 2130771976;
    public static final int abc_slide_in_top = 2130771977;
    public static final int abc_slide_out_bottom = 2130771978;
    public static final int abc_slide_out_top = 2130771979;
    public static final int abc_tooltip_enter = 2130771980;
    public static final int abc_tooltip_exit = 2130771981;
    /**
     * The numbering skips 2130771982 and 2130771983 just before this field, so an id cannot be
     * found by counting fields from a3. For example, alpha_in is the fifteenth field, yet its
     * value is 16 above a3, not 14.
     */
    public static final int alpha_in = 2130771984;
    public static final int alpha_out = 2130771985;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771986;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771987;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771988;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771989;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771990;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771991;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771992;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771993;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771994;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771995;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771996;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771997;
    public static final int design_bottom_sheet_slide_in = 2130771998;
    public static final int design_bottom_sheet_slide_out = 2130771999;
    public static final int design_snackbar_in = 2130772000;
    public static final int design_snackbar_out = 2130772001;
    public static final int dialog_in = 2130772002;
    public static final int dialog_out = 2130772003;
    public static final int down_out = 2130772004;
    public static final int fade_in = 2130772005;
    public static final int fade_out = 2130772006;
    public static final int fragment_fast_out_extra_slow_in = 2130772007;
    public static final int layout_fall_down = 2130772008;
    public static final int layout_fall_down_item = 2130772009;
    public static final int loading_animation = 2130772010;
    public static final int modal_in = 2130772011;
    public static final int modal_out = 2130772012;
    public static final int mtrl_bottom_sheet_slide_in = 2130772013;
    public static final int mtrl_bottom_sheet_slide_out = 2130772014;
    public static final int mtrl_card_lowers_interpolator = 2130772015;
    public static final int photo_album_dismiss = 2130772016;
    public static final int photo_album_show = 2130772017;
    public static final int photo_anticipate_interpolator = 2130772018;
    public static final int photo_overshoot_interpolator = 2130772019;
    public static final int pickerview_dialog_scale_in = 2130772020;
    public static final int pickerview_dialog_scale_out = 2130772021;
    public static final int pickerview_slide_in_bottom = 2130772022;
    public static final int pickerview_slide_out_bottom = 2130772023;
    /**
     * The sequence jumps from 2130772023 to 2130772025 here, and again to 2130772028 for up_in.
     * Two fields that sit next to each other in this class can therefore differ by more than one.
     */
    public static final int shake_anim = 2130772025;
    public static final int shake_interpolator = 2130772026;
    public static final int up_in = 2130772028;

    /**
     * The private constructor stops instances from being created; the class serves only as a
     * holder for its constants.
     */
    private R$anim() {
    }
}
