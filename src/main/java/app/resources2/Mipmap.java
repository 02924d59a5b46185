/*
 * Gives 11 names fixed int identifiers, consecutive from 2131689472 to 2131689482 in
 * character-code order. ic_launcher takes the first value because a name sorts before any longer
 * name it is a prefix of, such as ic_launcher_background.
 */
package app.resources2;

public final class Mipmap {
  public static final int ic_launcher = 2131689472;

  public static final int ic_launcher_background = 2131689473;

  public static final int ic_launcher_default_package = 2131689474;

  public static final int ic_launcher_default_package_round = 2131689475;

  public static final int ic_launcher_foreground = 2131689476;

  public static final int ic_launcher_games = 2131689477;

  public static final int ic_launcher_games_round = 2131689478;

  public static final int ic_launcher_round = 2131689479;

  public static final int podcasts_ic_app = 2131689480;

  public static final int podcasts_ic_app_background = 2131689481;

  public static final int podcasts_ic_app_round = 2131689482;
}
