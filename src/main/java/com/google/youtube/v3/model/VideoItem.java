/*
 * A plain Gson model whose fields are filled by reflection and read only through getters, with
 * nested classes for the snippet and its thumbnails.
 */
package com.google.youtube.v3.model;

import com.google.gson.annotations.SerializedName;

/** One video of a live-news playlist, as the app's backend sends it (Gson): its id and YouTube snippet. */
public class VideoItem {
    /**
     * There are no setters and no constructor logic, so any field missing from the JSON stays null
     * and callers check before use.
     */
    private String id;
    private Snippet snippet;

    public String getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }

    public static class Snippet {
        private String title;
        private String channelTitle;
        private Thumbnails thumbnails;

        public String getTitle() {
            return title;
        }

        public String getChannelTitle() {
            return channelTitle;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }
    }

    /** The sizes YouTube offers; any of them may be missing. */
    public static class Thumbnails {
        /**
         * The JSON key default is a Java keyword, so the field takes another name and this
         * annotation maps it.
         */
        @SerializedName("default")
        private Thumbnail defaultSize;
        private Thumbnail medium;
        private Thumbnail high;
        private Thumbnail standard;
        private Thumbnail maxres;

        /**
         * Named getDefault to match the JSON key, though it returns defaultSize.
         */
        public Thumbnail getDefault() {
            return defaultSize;
        }

        public Thumbnail getMedium() {
            return medium;
        }

        public Thumbnail getHigh() {
            return high;
        }

        public Thumbnail getStandard() {
            return standard;
        }

        public Thumbnail getMaxres() {
            return maxres;
        }
    }

    public static class Thumbnail {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
