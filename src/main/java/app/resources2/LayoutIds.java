package app.resources2;

import com.app.news.breaking.R;

/** Layout ids, as the generated resource table gives them. */
public final class LayoutIds {
    public static final int appwidget_news_feed = R.layout.appwidget_news_feed;
    public static final int appwidget_news_feed_item = R.layout.appwidget_news_feed_item;
    public static final int appwidget_news_search = R.layout.appwidget_news_search;
    public static final int activity_single_rss_feed = R.layout.activity_single_rss_feed;
    public static final int cc_native_ad_lg_admob = R.layout.cc_native_ad_lg_admob;
    public static final int cc_native_ad_lg_facebook = R.layout.cc_native_ad_lg_facebook;
    public static final int cc_native_ad_lg_mopub = R.layout.cc_native_ad_lg_mopub;
    public static final int view_reader_mode_result = R.layout.view_reader_mode_result;
    public static final int fragment_daily_details_item = R.layout.fragment_daily_details_item;
    public static final int view_progress_image = R.layout.view_progress_image;
}
