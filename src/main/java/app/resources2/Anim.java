/*
 * Gives each animation name a fixed int identifier, one public static final constant per name,
 * with no methods or state beyond these values. Each initializer is a literal, so the Java
 * compiler copies the value into any class that reads it, and a changed value reaches those
 * callers only after they are recompiled. The values run without gaps from 2130771968 for
 * abc_fade_in to 2130772028 for slide_out_right, one step per field. They rise in the same order
 * as the names sort by character code.
 */
package app.resources2;

/**
 * The class is final, so it cannot be subclassed, and its values are read statically, as in
 * Anim.fade_in, without creating an instance.
 */
public final class Anim {
  /**
   * This is the lowest value in the class. Its 61 fields cover 2130771968 through 2130772028, so a
   * value minus 2130771968 gives the field's position counting from zero; for example,
   * slide_out_right gives 60.
   */
  public static final int abc_fade_in = 2130771968;

  public static final int abc_fade_out = 2130771969;

  public static final int abc_grow_fade_in_from_bottom = 2130771970;

  public static final int abc_popup_enter = 2130771971;

  public static final int abc_popup_exit = 2130771972;

  public static final int abc_shrink_fade_out_from_bottom = 2130771973;

  public static final int abc_slide_in_bottom = 2130771974;

  public static final int abc_slide_in_top = 2130771975;

  public static final int abc_slide_out_bottom = 2130771976;

  public static final int abc_slide_out_top = 2130771977;

  public static final int abc_tooltip_enter = 2130771978;

  public static final int abc_tooltip_exit = 2130771979;

  public static final int activity_slide_in_left = 2130771980;

  public static final int activity_slide_in_right = 2130771981;

  public static final int activity_slide_out_left = 2130771982;

  public static final int activity_slide_out_right = 2130771983;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771984;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771985;

  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771986;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771987;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771988;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771989;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771990;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771991;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771992;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771993;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771994;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771995;

  public static final int carbon_popup_hide = 2130771996;

  public static final int carbon_popup_show = 2130771997;

  public static final int design_bottom_sheet_slide_in = 2130771998;

  public static final int design_bottom_sheet_slide_out = 2130771999;

  public static final int design_snackbar_in = 2130772000;

  public static final int design_snackbar_out = 2130772001;

  public static final int fade_in = 2130772002;

  public static final int fade_out = 2130772003;

  public static final int fragment_fast_out_extra_slow_in = 2130772004;

  public static final int fui_slide_in_right = 2130772005;

  public static final int fui_slide_out_left = 2130772006;

  public static final int mtrl_bottom_sheet_slide_in = 2130772007;

  public static final int mtrl_bottom_sheet_slide_out = 2130772008;

  public static final int mtrl_card_lowers_interpolator = 2130772009;

  public static final int nav_default_enter_anim = 2130772010;

  public static final int nav_default_exit_anim = 2130772011;

  public static final int nav_default_pop_enter_anim = 2130772012;

  public static final int nav_default_pop_exit_anim = 2130772013;

  public static final int onesignal_fade_in = 2130772014;

  public static final int onesignal_fade_out = 2130772015;

  public static final int podcast_fade_in = 2130772016;

  public static final int podcast_fade_out = 2130772017;

  public static final int podcast_fade_out_long = 2130772018;

  public static final int podcast_slide_in = 2130772019;

  public static final int podcast_slide_in_delay = 2130772020;

  public static final int podcast_slide_out = 2130772021;

  /**
   * slide_down (2130772022) comes before slide_in_left (2130772023) because 'd' sorts before 'i'.
   * That is why the slide names are ordered by spelling, not grouped by direction.
   */
  public static final int slide_down = 2130772022;

  public static final int slide_in_left = 2130772023;

  public static final int slide_in_right = 2130772024;

  public static final int slide_in_up = 2130772025;

  public static final int slide_out_down = 2130772026;

  public static final int slide_out_left = 2130772027;

  /**
   * This is the highest value here, so any constant read from Anim lies between 2130771968 and
   * 2130772028 inclusive. That range overlaps none of the ranges used by Arrays2, Bool, Integers,
   * Layout, Licenses, Mipmap, Strings or Xml.
   */
  public static final int slide_out_right = 2130772028;
}
