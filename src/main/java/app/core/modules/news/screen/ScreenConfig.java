/*
 * Implementers supply only getTitle; the content source's ad unit id then defaults to that same
 * string.
 */
package app.core.modules.news.screen;

import com.belmerix.news.lib.content.ContentSource;

/** A screen's ad setup, where the ad unit goes by the name "title". */
public interface ScreenConfig extends ContentSource {
    @Override
    String getTitle();

    @Override
    default String getAdUnitId() {
        return getTitle();
    }
}
