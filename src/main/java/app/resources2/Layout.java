/*
 * Assigns each layout name a fixed int identifier as a public static final constant. The 18 values
 * run without gaps from 2131623936 to 2131623953 and follow the character-code order of the names.
 * Callers receive them as inlined compile-time constants.
 */
package app.resources2;

public final class Layout {
  public static final int activity_custom_content = 2131623936;

  public static final int activity_custom_content_bottom_nav = 2131623937;

  public static final int activity_feed_article = 2131623938;

  public static final int activity_location_select = 2131623939;

  public static final int custom_content_drawer = 2131623940;

  public static final int custom_feed_popup = 2131623941;

  public static final int dialog_feed_search = 2131623942;

  public static final int fragment_feed_container = 2131623943;

  public static final int mediation_debugger_activity_menu = 2131623944;

  public static final int my_news_article_history = 2131623945;

  public static final int my_news_saved_sources = 2131623946;

  public static final int podcast_base_fragment_menu = 2131623947;

  public static final int podcast_discover_fragment_menu = 2131623948;

  public static final int podcast_list_overflow = 2131623949;

  public static final int podcast_main_activity_menu = 2131623950;

  /**
   * podcast_main_activity_menu (2131623950) sorts before podcasts_bottom_nav_menu because '_' has
   * a lower character code than 's'.
   */
  public static final int podcasts_bottom_nav_menu = 2131623951;

  public static final int podcasts_bottom_nav_menu_launcher = 2131623952;

  public static final int podcasts_bottom_nav_menu_news = 2131623953;
}
