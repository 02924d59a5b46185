package app.news.ui.lib;

import com.app.news.breaking.R;

/** Styleable ids, as the generated resource table gives them. */
public final class StyleableIds {
    public static final int[] ProgressImageView = R.styleable.ProgressImageView;
    public static final int ProgressImageView_android_contentDescription = R.styleable.ProgressImageView_android_contentDescription;
    public static final int ProgressImageView_android_src = R.styleable.ProgressImageView_android_src;
    public static final int ProgressImageView_tint = R.styleable.ProgressImageView_tint;
}
