/*
 * Assigns 14 names fixed int identifiers that rise in the character-code order of the names, from
 * 2132148225 to 2132148240. preference_adblock_general comes before preferences because '_' sorts
 * below 's'.
 */
package app.resources2;

public final class Xml {
  public static final int custom_content_preferences = 2132148225;

  /**
   * The run skips 2132148226 and 2132148228, so these 14 fields span 16 values. Only the value
   * order, not arithmetic on the first value, gives a field's position.
   */
  public static final int image_share_filepaths = 2132148227;

  public static final int news_feed_appwidget = 2132148229;

  public static final int news_search_appwidget = 2132148230;

  public static final int podcast_allowed_media_browser_callers = 2132148231;

  public static final int preference_adblock_general = 2132148232;

  public static final int preferences = 2132148233;

  public static final int remote_config_defaults = 2132148234;

  public static final int searchable = 2132148235;

  public static final int standalone_badge = 2132148236;

  public static final int standalone_badge_gravity_bottom_end = 2132148237;

  public static final int standalone_badge_gravity_bottom_start = 2132148238;

  public static final int standalone_badge_gravity_top_start = 2132148239;

  public static final int standalone_badge_offset = 2132148240;
}
