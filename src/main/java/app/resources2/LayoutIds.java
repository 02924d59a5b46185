package app.resources2;

import com.app.news.breaking.R;

/** Layout ids, as the generated resource table gives them. */
public final class LayoutIds {
    public static final int appwidget_news_feed = R.layout.appwidget_news_feed;
    public static final int appwidget_news_feed_item = R.layout.appwidget_news_feed_item;
    public static final int appwidget_news_search = R.layout.appwidget_news_search;
    public static final int fragment_daily_details_item = R.layout.fragment_daily_details_item;
}
