/*
 * Each field holds the R.drawable id of the same name, copied when this class is first loaded. A
 * drawable renamed in resources must be renamed on the right-hand side here too.
 */
package app.resources2;

import com.app.news.breaking.R;

/** Drawable ids, as the generated resource table gives them. */
public final class DrawableIds {
    public static final int favicons = R.drawable.favicons;
    public static final int ic_arrow_back_white_24dp = R.drawable.ic_arrow_back_white_24dp;
    public static final int ic_placeholder_error = R.drawable.ic_placeholder_error;
    public static final int ic_person_outline_black_24dp = R.drawable.ic_person_outline_black_24dp;
}
