/*
 * Turns a selected feed entry into two results loaded in the background: a reader-mode rendering
 * of the entry's linked page, and a list of related entries. Both LiveData values are switchMaps
 * over one selected-entry holder. Each new entry passed to setSelectedEntry therefore starts fresh
 * IO work, and the earlier inner LiveData is detached. The reader-mode path fetches the page,
 * extracts metadata and content, and posts a ReaderModeResult or null. The related path joins web
 * search results built from the title with stored entries of the same feed, and updateFeedEntry
 * writes entries back through the DAO off the main thread.
 */
package com.belmerix.news.lib.activity

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.base.livedata.AbsentLiveData
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.news.lib.api.FeedApi
import com.belmerix.news.lib.db.FeedEntryDao
import com.chimbori.crux.articles.ArticleExtractor
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import app.news.article.ArticleParser
import app.news.article.FeedLoader
import com.app.news.lib.helper.SearchStopWords
import app.news.article.SearchUrls
import com.belmerix.news.lib.model.FeedEntry
import com.belmerix.news.lib.util.ReaderModeResult
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jsoup.nodes.Document
import timber.log.Timber
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

@HiltViewModel
class FeedArticleViewModel @Inject constructor(
    @ApplicationContext private val mContext: Context,
    private val articleParser: ArticleParser,
    private val mFeedEntryDao: FeedEntryDao
) : ViewModel() {

    /**
     * Only setSelectedEntry writes this value, through setValue, so it must be called on the main
     * thread. Both derived LiveData values restart whenever it changes.
     */
    private val selectedEntry = MutableLiveData<FeedEntry>()

    /**
     * Emits exactly one value per selected entry. It is null when the fetch or extraction throws,
     * or when no location, title or content could be found. A null entry maps to an
     * AbsentLiveData.
     */
    val readerModeResult: LiveData<ReaderModeResult> =
        Transformations.switchMap(selectedEntry) { entry ->
            if (entry != null) {
                val liveData = MutableLiveData<ReaderModeResult>()
                viewModelScope.launch(Dispatchers.IO) {
                    // An entry without a link fails inside the try below and posts a null result.
                    val url: String? = entry.link
                    var result: ReaderModeResult? = null

                    try {
                        // A link that does not parse as an HTTP URL gives null here. The !! then
                        // throws, and the catch below leaves the result null.
                        val locationUrl: HttpUrl = url?.toHttpUrlOrNull()!!
                        val doc: Document = articleParser.fetchDocument(locationUrl)

                        Timber.d("visit: inDoc found")

                        val extractor = ArticleExtractor.with(locationUrl.toString(), doc)
                        extractor.extractMetadata()
                        extractor.extractContent()

                        val article = extractor.article()

                        // The fetched document's location is preferred, and the extracted
                        // article's document is only a fallback.
                        var location: String? = doc.location()

                        if (location == null) {
                            location = article.document?.location()
                        }

                        if (location != null) {
                            val title =
                                article.title ?: doc.title()
                            if (title != null) {
                                val content =
                                    article.document?.html()

                                if (content != null) {
                                    // The extractor's image wins. Otherwise the first img with a
                                    // src in the extracted content is used, made absolute against
                                    // that document's base. With no such image, takeIf yields null
                                    // and so does imageUrl.
                                    val imageUrl: String? = article.imageUrl
                                        ?: article.document?.select("img[src]")?.takeIf {
                                            it.isNotEmpty()
                                        }?.get(0)?.absUrl("src")

                                    // The site name and the author are looked up on the fetched
                                    // document first, then on the parsed content.
                                    val siteName =
                                        articleParser.getSiteName(doc)
                                            ?: articleParser.getSiteName(article.document)

                                    val author =
                                        articleParser.getAuthor(doc)
                                            ?: articleParser.getAuthor(article.document)

                                    result = ReaderModeResult(
                                        location,
                                        title,
                                        content,
                                        imageUrl,
                                        siteName,
                                        author
                                    )
                                } else {
                                    Timber.d("visit: invalid article content")
                                }
                            } else {
                                Timber.d("visit: invalid article title")
                            }
                        } else {
                            Timber.d("visit: invalid article location")
                        }
                    } catch (e: Exception) {
                        Timber.e("visit: $e")
                    }

                    // postValue is needed because this runs on the IO dispatcher. It posts even a
                    // null result, so observers can stop waiting.
                    liveData.postValue(result)
                }
                liveData
            } else {
                AbsentLiveData<ReaderModeResult>()
            }
        }

    /**
     * Search results come first, capped at 25, then up to 25 latest stored entries of the same
     * feed, so at most 50 items. Searching is skipped when there is no network, which leaves only
     * the stored entries.
     */
    val relatedItems: LiveData<List<FeedEntry>> =
        Transformations.switchMap(selectedEntry) { entry ->
            if (entry != null) {
                val liveData = MutableLiveData<List<FeedEntry>>()

                viewModelScope.launch(Dispatchers.IO) {
                    val relatedItems = ArrayList<FeedEntry>()

                    val searchedArticles: List<FeedEntry> =
                        if (FeedEntryUtils.isNetworkConnected(mContext)) {
                            var query: String = ""
                            val title: String? = entry.title

                            if (title != null) {
                                // Example: "Mars Rover: Finds Water!" becomes "mars rover finds
                                // water". It is then split on whitespace, stop words are dropped,
                                // and up to five remaining words are joined by spaces. If nothing
                                // remains, the query is empty and no request is made.
                                val plainTitle =
                                    title.replace("[^a-zA-Z0-9 ]".toRegex(), "").lowercase(Locale.getDefault())
                                val words: MutableList<String> =
                                    plainTitle.split("[\\s]".toRegex()).toMutableList()
                                words.removeAll(SearchStopWords.words)
                                query = words.take(5).joinToString(" ")
                            }

                            if (query.isEmpty()) {
                                emptyList()
                            } else {
                                try {
                                    val relatedItemList = ArrayList<FeedEntry>()

                                    // The query is URL-encoded as UTF-8 before it goes into the
                                    // search URL. The raw query is used only if that encoding
                                    // throws.
                                    val url: String = try {
                                        val encodedQuery = URLEncoder.encode(query, "UTF-8")
                                        SearchUrls.buildSearchUrl(mContext, encodedQuery)
                                    } catch (e: UnsupportedEncodingException) {
                                        SearchUrls.buildSearchUrl(mContext, query)
                                    }

                                    // execute() is a blocking call, which is acceptable on the IO
                                    // dispatcher. Any exception from it or from parsing makes this
                                    // branch return an empty list.
                                    val response = FeedApi.getInstance(mContext).getFeed(url).execute()

                                    if (response.isSuccessful && response.body() != null) {
                                        // use closes the response stream after parsing. Parsed
                                        // entries are tagged with the selected entry's feedId.
                                        val feedEntries = response.body()!!.byteStream().use { `is` ->
                                            FeedLoader.parseFeed(mContext, `is`, entry.feedId)
                                        }
                                        relatedItemList.addAll(feedEntries.take(25))
                                    }

                                    relatedItemList
                                } catch (e: Exception) {
                                    Timber.e("searchRelatedArticles(): Could not execute or parse getFeedSync(). e: ${e.stackTrace}")
                                    emptyList()
                                }
                            }
                        } else {
                            emptyList()
                        }

                    relatedItems.addAll(searchedArticles)

                    val feedArticles = ArrayList<FeedEntry>()

                    // A feedId of zero or below skips the database lookup, so only search results
                    // remain.
                    if (entry.feedId > 0) {
                        feedArticles.addAll(
                            mFeedEntryDao.getLatestByFeedId(entry.feedId).take(25)
                        )
                    }

                    relatedItems.addAll(feedArticles)

                    liveData.postValue(relatedItems)
                }

                liveData
            } else {
                AbsentLiveData.create()
            }
        }

    /**
     * The entry is set only when it differs from the current one by equals. This avoids restarting
     * both fetches for the same entry, for example when the UI is recreated.
     */
    fun setSelectedEntry(entry: FeedEntry) {
        if (this.selectedEntry.value == null || this.selectedEntry.value != entry) {
            this.selectedEntry.setValue(entry)
        }
    }

    /**
     * Fire-and-forget, with no result reported back. The write runs in viewModelScope, so it is
     * cancelled if the ViewModel is cleared first.
     */
    fun updateFeedEntry(entry: FeedEntry) {
        viewModelScope.launch(Dispatchers.IO) {
            mFeedEntryDao.update(entry)
        }
    }

}
