/*
 * Maps each name to a fixed int identifier through public static final constants and nothing else.
 * The 23 values run without gaps from 2130903040 to 2130903062 and rise in the character-code
 * order of the names. That puts MediaControlView_playback_speeds first, because uppercase letters
 * sort before lowercase ones.
 */
package app.resources2;

public final class Arrays2 {
  public static final int MediaControlView_playback_speeds = 2130903040;

  public static final int cast_expanded_controller_default_control_buttons = 2130903041;

  public static final int cast_mini_controller_default_control_buttons = 2130903042;

  public static final int exo_playback_speeds = 2130903043;

  public static final int exo_speed_multiplied_by_100 = 2130903044;

  public static final int fragment_adblock_general_locale_title = 2130903045;

  public static final int help_and_support_topic_ids = 2130903046;

  public static final int help_and_support_topic_texts = 2130903047;

  /**
   * The md_100 to md_900 series holds the consecutive values 2130903048 through 2130903056, one
   * per step of the suffix, since the suffixes happen to sort in numeric order.
   */
  public static final int md_100 = 2130903048;

  public static final int md_200 = 2130903049;

  public static final int md_300 = 2130903050;

  public static final int md_400 = 2130903051;

  public static final int md_500 = 2130903052;

  public static final int md_600 = 2130903053;

  public static final int md_700 = 2130903054;

  public static final int md_800 = 2130903055;

  public static final int md_900 = 2130903056;

  public static final int media2_widget_speed_multiplied_by_100 = 2130903057;

  public static final int report_comment_reasons = 2130903058;

  public static final int sync_frequency_entries = 2130903059;

  public static final int sync_frequency_entry_values = 2130903060;

  public static final int theme_entries = 2130903061;

  public static final int theme_entry_values = 2130903062;
}
