/*
 * Holds int identifiers under boolean-sounding names. Every field is an int, so reading one such
 * as is_tablet yields a number like 2131034130, not a true or false setting. The values rise with
 * the names in character-code order, from 2131034112 to 2131034132.
 */
package app.resources2;

public final class Bool {
  public static final int abc_action_bar_embed_tabs = 2131034112;

  public static final int abc_config_actionMenuItemAllCaps = 2131034113;

  public static final int config_ad_block_enabled = 2131034114;

  public static final int config_allow_acceptable_ads = 2131034115;

  public static final int config_article_comment_deletion_enabled = 2131034116;

  public static final int config_article_comments_enabled = 2131034117;

  public static final int config_emoji_offerwall_enabled = 2131034118;

  public static final int config_interstitial_ads_enabled = 2131034119;

  public static final int config_materialPreferenceIconSpaceReserved = 2131034120;

  public static final int config_native_ads_enabled = 2131034121;

  public static final int config_news_search_enabled = 2131034122;

  public static final int config_search_ad_split_enabled = 2131034123;

  public static final int config_sign_in_with_google_enabled = 2131034124;

  public static final int config_toolbar_notification_enabled = 2131034125;

  /**
   * The run skips 2131034126: config_toolbar_notification_enabled is 2131034125 and this field is
   * 2131034127. As a result, 20 fields span 21 values, and a field's position cannot be found by
   * subtracting the first value.
   */
  public static final int enable_system_alarm_service_default = 2131034127;

  public static final int enable_system_foreground_service_default = 2131034128;

  public static final int enable_system_job_service_default = 2131034129;

  public static final int is_tablet = 2131034130;

  public static final int mtrl_btn_textappearance_all_caps = 2131034131;

  public static final int workmanager_test_configuration = 2131034132;
}
