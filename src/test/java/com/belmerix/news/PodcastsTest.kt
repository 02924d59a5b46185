/*
 * Robolectric tests of the podcast back end without the screens: the media browser tree that
 * PodcastService serves through PodcastServiceConnection, playback through transport controls,
 * feed parsing, the directory API and its mapping to news podcasts, and the Room database with its
 * 6-to-7 migration. connect() binds the service as the platform does and waits until the
 * connection reports connected. children() subscribes to a media id and waits for the first
 * children callback. lastPlayed() reads the last_played table with raw SQL, so assertions do not
 * depend on the DAO.
 */
package com.belmerix.news

import android.content.ComponentName
import android.content.Intent
import android.os.Process
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import app.data.podcast.local.room.EpisodeEntity
import app.data.podcast.local.room.PlaybackState
import app.data.podcast.local.room.PodcastEntity
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.mediaplayer.PodcastService
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection
import com.garvolor.casts.mediaplayer.common.toMediaItemData
import com.garvolor.casts.mediaplayer.database.PodcastDatabase
import com.garvolor.casts.mediaplayer.database.PodcastRepository
import com.garvolor.casts.mediaplayer.network.Podcast.Companion.isValid
import com.garvolor.casts.mediaplayer.network.Podcast.Companion.toNewsPodcast
import com.garvolor.casts.mediaplayer.network.PodcastApi
import com.garvolor.casts.mediaplayer.network.rss.getPodcastFromItunesFeedUrl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(shadows = [ShadowMediaSessions.Session::class, ShadowMediaSessions.Controller::class, ShadowMediaSessions.TransportControls::class])
class PodcastsTest : AppTest() {
    /**
     * A getter, so each use looks up the database instance again.
     */
    private val dao get() = PodcastDatabase.getInstance(app).podcastDao()

    /** Binds the podcast service as the device does for the manifest's MediaBrowserService, then connects as the screens do. */
    private fun connect(): PodcastServiceConnection {
        val component = ComponentName(app, PodcastService::class.java)
        val intent = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setPackage(app.packageName)
        // single() throws unless the manifest declares exactly one service for the browser action,
        // and that service must be PodcastService.
        assertEquals(component.className, app.packageManager.queryIntentServices(intent, 0).single().serviceInfo.name)
        val binder = Robolectric.buildService(PodcastService::class.java, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindService(component, binder)
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
        // instance is set before the wait, so code that reads it during the connection already
        // sees this connection.
        return PodcastServiceConnection(app, component).also { connection ->
            PodcastServiceConnection.instance = connection
            idleUntil(30_000) { connection.isConnected.value == true }
        }
    }

    /**
     * Each row becomes "media_id:position"; for example, ("b", 20) gives "b:20". The sequence ends
     * at the first null, once the cursor runs out, and use closes the cursor.
     */
    private fun lastPlayed() = PodcastDatabase.getInstance(app).query("SELECT media_id, position FROM last_played", null).use { c ->
        generateSequence { if (c.moveToNext()) c.getString(0) + ":" + c.getLong(1) else null }.toList()
    }

    /**
     * items stays null until the first onChildrenLoaded, and an empty list still counts as loaded,
     * so an empty result does not hang the wait. Later callbacks only overwrite the local
     * variable.
     */
    private fun PodcastServiceConnection.children(parentId: String): List<MediaItemData> {
        var items: List<MediaItemData>? = null
        subscribe(parentId, object : MediaBrowserCompat.SubscriptionCallback() {
            override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
                items = children.map { it.toMediaItemData() }
            }
        })
        idleUntil { items != null }
        return items!!
    }

    @Test
    fun browsingListsTheUsersPopularGenreSearchedAndNewsPodcastsAndAPodcastsEpisodes() {
        // The followed podcast is inserted before connecting, so the root "/" lists it.
        io { runBlocking { dao.insertPodcast(PodcastEntity("1011", "Old Roads", "Mara Quinn", "https://feeds.podcasts.example/1011.xml", null, null)) } }
        val connection = connect()
        assertEquals("/", connection.rootMediaId.value)
        assertEquals(listOf("Old Roads"), connection.children("/").map { it.title })

        // __POPULAR__ lists the directory's podcasts as browsable items with title, subtitle and
        // art. __GENRE__/ and __SEARCH__/ take the text after the slash as the genre or the term.
        val popular = connection.children("__POPULAR__")
        assertEquals(12, popular.size)
        popular.first().run {
            assertEquals("World Wire Daily", title)
            assertEquals("World Wire", subtitle)
            assertEquals("https://images.podcasts.example/1001/100.png", albumArtUri.toString())
            assertTrue(browsable)
        }
        assertEquals(listOf("Tech Current", "Code and Coffee"), connection.children("__GENRE__/Technology").map { it.title })
        assertEquals(listOf("Cold Files"), connection.children("__SEARCH__/cold files").map { it.title })
        // A term with no matches gives an empty child list, not an error.
        assertEquals(emptyList<MediaItemData>(), connection.children("__SEARCH__/knitting"))

        // A podcast id used as a parent id lists that podcast's episodes. These are playable items
        // whose subtitle is the podcast title.
        val episodes = connection.children("1012")
        assertEquals(listOf("The second key", "The lighthouse keeper"), episodes.map { it.title })
        episodes.first().run {
            assertFalse(browsable)
            assertEquals("Cold Files", subtitle)
            assertEquals(3_150_000L, duration)
            assertEquals("https://media.podcasts.example/1012/2.mp3", mediaUri.toString())
        }

        // The news list stays empty until the COMMAND_NEWS custom action fills the database. The
        // test waits for the DAO to hold both news podcasts before browsing again.
        assertEquals(emptyList<MediaItemData>(), connection.children("__NEWS__"))
        connection.transportControls.sendCustomAction(PodcastService.COMMAND_NEWS, null)
        idleUntil { io { runBlocking { dao.getNewsPodcasts() } }.size == 2 }
        assertEquals(listOf("Newsroom Weekly", "The Morning Ledger"), connection.children("__NEWS__").map { it.title })
    }

    @Test
    fun playingAnEpisodeThroughTheTransportControlsPlaysPausesAndResumesIt() {
        val connection = connect()
        val episode = connection.children("1005").first()
        // Playing by media id puts the episode's title and its podcast's title into the
        // now-playing metadata.
        connection.transportControls.playFromMediaId(episode.mediaId, null)
        idleUntil { connection.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING }
        assertEquals("The quiet keyboard", connection.nowPlaying.value!!.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
        assertEquals("Tech Current", connection.nowPlaying.value!!.getString(MediaMetadataCompat.METADATA_KEY_ARTIST))

        connection.transportControls.pause()
        idleUntil { connection.playbackState.value?.state == PlaybackStateCompat.STATE_PAUSED }
        // Pausing keeps the episode as the one played last.
        idleUntil { io { lastPlayed() }.map { it.substringBefore(':') } == listOf(episode.mediaId) }
        // play() after a pause resumes the same episode and returns the state to playing.
        connection.transportControls.play()
        idleUntil { connection.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING }
    }

    @Test
    fun aFeedBecomesAPodcastWithItsEpisodesAndAFeedThatFailsGivesNull() = runBlocking {
        // The feed URL and podcast id give a parsed podcast whose episodes keep the feed's order,
        // numbers and durations.
        val podcast = getPodcastFromItunesFeedUrl("https://feeds.podcasts.example/1007.xml", "1007")!!
        assertEquals("Science Notes", podcast.title)
        assertEquals("https://images.podcasts.example/1007/600.png", podcast.imageUrl)
        assertEquals(listOf("Bees that count", "Ice under Mars"), podcast.episodes.map { it.title })
        assertEquals(2L, podcast.episodes.first().episodeNumber)
        assertEquals(1_745_000L, podcast.episodes.first().duration)

        // A feed that cannot be loaded gives null rather than throwing.
        assertNull(getPodcastFromItunesFeedUrl("https://feeds.podcasts.example/9999.xml", "9999"))
    }

    @Test
    fun theDirectoryFindsPodcastsByTermAndMapsThemToNewsPodcasts() = runBlocking {
        // search("news", null) returns the directory's matches in its order, and each one passes
        // isValid.
        val found = PodcastApi.retrofitService.search("news", null).results
        assertEquals(listOf("World Wire Daily", "The Morning Ledger", "Newsroom Weekly"), found.map { it.trackName })
        assertTrue(found.all { it.isValid() })
        val news = found[1].toNewsPodcast()!!
        assertEquals(listOf("1002", "The Morning Ledger", "Daily Ledger", "https://feeds.podcasts.example/1002.xml"),
            listOf(news.id, news.title, news.subtitle, news.feed))
        // A result with an empty feed URL maps to null.
        assertNull(found[1].copy(feedUrl = "").toNewsPodcast())
    }

    @Test
    fun theDatabaseKeepsFollowedPodcastsEpisodesAndOneLastPlayedEpisode() = io {
        runBlocking {
            val repository = PodcastRepository.getInstance(app)
            dao.insertPodcast(PodcastEntity("1008", "Stargazers", "Orbit Media", "https://feeds.podcasts.example/1008.xml", null, null))
            assertEquals(listOf("Stargazers"), repository.podcastsFlow.first().map { it.title })
            dao.insertEpisodes(listOf(EpisodeEntity("e1", "1008", "The winter sky", "https://media.podcasts.example/1008/1.mp3", null, null, 2_210_000)))
            assertEquals(listOf("e1"), repository.episodesFlow.first().map { it.id })

            // Each update replaces the stored row, so after two calls only "b" at position 20
            // remains.
            repository.updateLastPlayedEpisode(PlaybackState("a", "A", 10, 100))
            repository.updateLastPlayedEpisode(PlaybackState("b", "B", 20, 100))
            assertEquals(listOf("b:20"), lastPlayed())
        }
    }

    @Test
    fun aVersion6DatabaseMigratesTo7AndKeepsItsPodcasts() {
        // Builds the version-6 schema by hand under the name the app opens, with one followed
        // podcast, and sets user_version to 6.
        app.openOrCreateDatabase("podcast_database", 0, null).use { db ->
            db.execSQL("CREATE TABLE `episodes` (`id` TEXT NOT NULL, `podcast_id` TEXT NOT NULL, `title` TEXT NOT NULL, `media_uri` TEXT NOT NULL, `album_art_uri` TEXT, `pub_date` TEXT, `duration` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `podcasts` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `feed` TEXT NOT NULL, `icon_uri` TEXT, `album_art_uri` TEXT, `notification` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `last_played` (`media_id` TEXT NOT NULL, `title` TEXT, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`media_id`))")
            db.execSQL("INSERT INTO podcasts VALUES ('1010', 'Laugh Track', NULL, 'https://feeds.podcasts.example/1010.xml', NULL, NULL, 1)")
            db.version = 6
        }
        // Opening through the repository runs the migration. The podcast row survives and the news
        // podcasts start empty.
        io { runBlocking {
            assertEquals(listOf("Laugh Track"), PodcastRepository.getInstance(app).podcastsFlow.first().map { it.title })
            assertEquals(emptyList<Any>(), dao.getNewsPodcasts())
        } }
        // The migrated file now reports version 7.
        assertEquals(7, PodcastDatabase.getInstance(app).openHelper.readableDatabase.version)
    }
}
