/*
 * Declares int identifiers named after sizes, limits and durations, with no methods or state. The
 * numbers are identifiers, not the measures the names suggest: chat_text_length_max holds
 * 2131427337, not a character count. As literals they are compile-time constants, so readers get
 * them inlined and can use them as switch case labels. The values rise with the names in
 * character-code order, from 2131427328 for AGE_RATING to 2131427386.
 */
package app.resources2;

public final class Integers {
  /**
   * Uppercase names sort before lowercase ones by character code, so AGE_RATING takes the lowest
   * value even though the abc_ names would come first if case were ignored.
   */
  public static final int AGE_RATING = 2131427328;

  public static final int abc_config_activityDefaultDur = 2131427329;

  public static final int abc_config_activityShortDur = 2131427330;

  public static final int app_bar_elevation_anim_duration = 2131427331;

  public static final int birth_year_min = 2131427332;

  public static final int bottom_sheet_slide_duration = 2131427333;

  public static final int cancel_button_image_alpha = 2131427334;

  public static final int carbon_snackbarDuration = 2131427335;

  public static final int cast_libraries_material_featurehighlight_pulse_base_alpha = 2131427336;

  /**
   * Each _max constant sorts before its _min partner because 'a' precedes 'i'. So in every length
   * pair here the max identifier is one less than the min identifier, for example 2131427337 and
   * 2131427338.
   */
  public static final int chat_text_length_max = 2131427337;

  public static final int chat_text_length_min = 2131427338;

  public static final int comment_text_length_max = 2131427339;

  public static final int comment_text_length_min = 2131427340;

  public static final int config_interstitial_event_period = 2131427341;

  public static final int config_navAnimTime = 2131427342;

  public static final int config_tooltipAnimTime = 2131427343;

  public static final int design_snackbar_text_max_lines = 2131427344;

  public static final int design_tab_indicator_anim_duration_ms = 2131427345;

  public static final int direct_message_text_length_max = 2131427346;

  public static final int direct_message_text_length_min = 2131427347;

  public static final int exo_media_button_opacity_percentage_disabled = 2131427348;

  public static final int exo_media_button_opacity_percentage_enabled = 2131427349;

  public static final int fui_min_password_length = 2131427350;

  public static final int google_play_services_version = 2131427351;

  public static final int hide_password_duration = 2131427352;

  public static final int material_motion_duration_long_1 = 2131427353;

  public static final int material_motion_duration_long_2 = 2131427354;

  public static final int material_motion_duration_medium_1 = 2131427355;

  public static final int material_motion_duration_medium_2 = 2131427356;

  public static final int material_motion_duration_short_1 = 2131427357;

  public static final int material_motion_duration_short_2 = 2131427358;

  public static final int material_motion_path = 2131427359;

  public static final int message_text_length_max = 2131427360;

  public static final int message_text_length_min = 2131427361;

  public static final int mr_cast_volume_slider_layout_animation_duration_ms = 2131427362;

  public static final int mr_controller_volume_group_list_animation_duration_ms = 2131427363;

  public static final int mr_controller_volume_group_list_fade_in_duration_ms = 2131427364;

  public static final int mr_controller_volume_group_list_fade_out_duration_ms = 2131427365;

  public static final int mr_update_routes_delay_ms = 2131427366;

  public static final int mtrl_badge_max_character_count = 2131427367;

  public static final int mtrl_btn_anim_delay_ms = 2131427368;

  public static final int mtrl_btn_anim_duration_ms = 2131427369;

  public static final int mtrl_calendar_header_orientation = 2131427370;

  public static final int mtrl_calendar_selection_text_lines = 2131427371;

  public static final int mtrl_calendar_year_selector_span = 2131427372;

  public static final int mtrl_card_anim_delay_ms = 2131427373;

  public static final int mtrl_card_anim_duration_ms = 2131427374;

  public static final int mtrl_chip_anim_duration = 2131427375;

  public static final int mtrl_tab_indicator_anim_duration_ms = 2131427376;

  /**
   * The sequence skips 2131427377 between mtrl_tab_indicator_anim_duration_ms and this field, and
   * skips 2131427380 before user_description_length_max. As a result, 57 fields occupy 59 values,
   * and a field's position cannot be derived by arithmetic on the first value.
   */
  public static final int show_password_duration = 2131427378;

  public static final int status_bar_notification_info_maxnum = 2131427379;

  public static final int user_description_length_max = 2131427381;

  public static final int user_description_length_min = 2131427382;

  public static final int user_name_length_max = 2131427383;

  public static final int user_name_length_min = 2131427384;

  public static final int user_password_length_max = 2131427385;

  /**
   * At 2131427386 the highest value here still sits below the int ceiling of 2147483647, so every
   * constant in this class is positive.
   */
  public static final int user_password_length_min = 2131427386;
}
