/*
 * Interface implemented by list screens; only the title has a default.
 */
package com.belmerix.news.lib.content;

/** What a list screen tells its ads: the ad unit to fill and the screen's name. */
public interface ContentSource {
    String getAdUnitId();

    String getScreenName();

    /** The screen's title; a list that names only its ad unit goes by that. */
    default String getTitle() {
        return getAdUnitId();
    }
}
