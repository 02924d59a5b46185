/*
 * Mirrors the live-news playlists reply; every field is nullable because the JSON may leave it
 * out, so readers default them to empty.
 */
package com.belmerix.news.lib.activity

import com.google.youtube.v3.model.VideoItem

/** The live-news playlists from the app's backend (Gson). */
class LiveNewsResponse(val items: List<Item>?) {
    class Item(val title: String?, val playlist: Playlist?)

    class Playlist(val items: List<VideoItem>?)
}
