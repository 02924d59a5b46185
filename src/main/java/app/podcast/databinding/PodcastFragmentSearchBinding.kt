/*
 * Wraps the inflated search layout. inflate builds the view, and the constructor looks up the
 * toolbar, search field, result list and discover frame once. lifecycleOwner and viewModel are
 * plain properties, set by the caller and stored here.
 */
package app.podcast.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.podcast.R
import app.podcast.search.SearchViewModel

/** The binding of layout podcast_fragment_search, in the shape the data-binding compiler gives it. */
class PodcastFragmentSearchBinding private constructor(val root: View) {
    /**
     * The properties are non-null, so construction fails at once if the layout lacks any of these
     * ids.
     */
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val searchView: SearchView = root.findViewById(R.id.search_view)
    val searchRecycler: RecyclerView = root.findViewById(R.id.search_recycler)
    val discoverFrame: View = root.findViewById(R.id.discover_frame)
    var lifecycleOwner: LifecycleOwner? = null
    var viewModel: SearchViewModel? = null

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            PodcastFragmentSearchBinding(inflater.inflate(R.layout.podcast_fragment_search, parent, attachToParent))
    }
}
