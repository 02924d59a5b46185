/*
 * Declares seven int identifiers, consecutive from 2131820544 to 2131820550 and ordered by name.
 * The values are fixed compile-time constants that the compiler copies into callers.
 */
package app.resources2;

public final class Strings {
  public static final int exo_controls_fastforward_by_amount_description = 2131820544;

  public static final int exo_controls_rewind_by_amount_description = 2131820545;

  public static final int fui_error_weak_password = 2131820546;

  public static final int mtrl_badge_content_description = 2131820547;

  public static final int n_comments = 2131820548;

  public static final int n_replies = 2131820549;

  public static final int view_n_replies = 2131820550;
}
