/*
 * Holds one int constant, copied as a literal into each class compiled against it.
 */
package app.resources;

public final class MediaBrowserResources {
    public static final int podcast_allowed_media_browser_callers = 2132148231;
}
