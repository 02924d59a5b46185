/*
 * Copies two theme attribute ids from the app's R class, ready for theme lookups such as
 * resolveAttribute.
 */
package app.resources2;

import com.app.news.breaking.R;

/** Attribute ids, as the generated resource table gives them. */
public final class AttrIds {
    public static final int customActionBarBackground = R.attr.customActionBarBackground;
    public static final int toolbarIconColor = R.attr.toolbarIconColor;
}
