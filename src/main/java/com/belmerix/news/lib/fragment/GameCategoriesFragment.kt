/*
 * Shows game categories in a list with native ads mixed in, and sends taps either to a single game
 * or to a whole category. onCreate builds a GamesCategoryAdapter, wraps it in a MoPub recycler
 * adapter that places ads, and keeps both in fields. onViewCreated, which runs later, binds the
 * wrapper to the RecyclerView and feeds rows from the view model's games through GamesObserver. A
 * game tap waits for an interstitial when the host activity supports one, then starts
 * GameStartActivity; a category tap starts GamesCategoryActivity with that category's games. The
 * wrapper lives from onCreate to onDestroy, longer than any single view.
 */
package com.belmerix.news.lib.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.belmerix.ads.mopub.nativeads.RecyclerAdapterFactory
import com.belmerix.ads.mopub.adapter.AdProxyListenerAdapter
import com.belmerix.analytics.core.Analytics
import com.belmerix.common.adapter.GamesCategoryAdapter
import com.belmerix.common.ads.AdUtils
import com.belmerix.launcher3.ads.AdsCache
import app.common.extensions.showToast
import com.belmerix.launcher3.games.Game
import com.belmerix.launcher3.games.GameStartActivity
import com.belmerix.launcher3.games.GamesCategoryActivity
import com.belmerix.launcher3.games.GamesViewModel
import com.belmerix.news.lib.R
import com.belmerix.news.lib.activity.CustomContentActivity
import com.belmerix.news.lib.adapter.GamesObserver
import com.belmerix.news.lib.ads.InterstitialActivity
import com.belmerix.news.lib.ads.renderer.AdMobNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.FacebookNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.MoPubNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.VerizonNativeAdRenderer
import com.belmerix.news.lib.decoration.ListDividerDecoration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class GameCategoriesFragment : Hilt_GameCategoriesFragment(),
    CustomContentActivity.TabAwareFragment,
    GamesCategoryAdapter.OnCategoryClickListener
{
    // Scoped to this fragment by viewModels(), so the same instance stays while the fragment
    // lives, across re-created views.
    private val viewModel : GamesViewModel by viewModels()

    // The inner list adapter, assigned at the end of onCreate; reading it before then throws
    // UninitializedPropertyAccessException.
    lateinit var gamesAdapter: GamesCategoryAdapter
    // The ad-placing wrapper around gamesAdapter and the only adapter given to the RecyclerView;
    // null until onCreate finishes, destroyed in onDestroy.
    var adapter: MoPubRecyclerAdapter ?= null

    // Looked up from each new view in onViewCreated and kept on the fragment; null before the
    // first view exists.
    var progressBar : View ?= null
    var emptyText : View ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val gamesAdapter = GamesCategoryAdapter(requireActivity(), this)
        // The first ad goes at position 1, right after the first category row; later ads repeat at
        // an interval that AdUtils works out from the row layout.
        val positioning = MoPubNativeAdPositioning
            .MoPubClientPositioning()
            .addFixedPosition(1)
            .enableRepeatingPositions(AdUtils.repeatingPositions(requireActivity(), R.layout.game_cat_item))

        // One renderer per ad network; Verizon and MoPub ads share the same layout.
        val renderers = arrayOf<MoPubAdRenderer<*>>(
            AdMobNativeAdRenderer(R.layout.ra_native_ad_admob, true),
            FacebookNativeAdRenderer(R.layout.ra_native_ad_facebook, true),
            VerizonNativeAdRenderer(R.layout.ra_native_ad_mopub, true),
            MoPubNativeAdRenderer(R.layout.ra_native_ad_mopub, true)
        )

        val adapter = RecyclerAdapterFactory.create(requireActivity(),
            gamesAdapter,
            positioning,
            *renderers)
        // Ad load events go through the Analytics instance under the name "game_categories".
        adapter.setAdLoadedListener(
            AdProxyListenerAdapter(
                adapter, "game_categories", Analytics.getInstance(
                    requireActivity()
                )
            )
        )
        // Registers the wrapper with AdsCache for this fragment, using the
        // native_banner_game_categories string resource.
        AdsCache.enableAds(this, adapter, getString(R.string.native_banner_game_categories), true)

        // The fields are set only after the wrapper is fully configured; onViewCreated, which
        // follows onCreate, reads this field.
        this.adapter = adapter

        this.gamesAdapter = gamesAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_games_list, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Paired with creation in onCreate rather than with the view callbacks, since the wrapper
        // outlives each view.
        adapter?.destroy()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it lets go of this view's list; the next view gets it again.
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressBar = view.findViewById(R.id.progress_bar)
        emptyText = view.findViewById(R.id.empty_text)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        // Each view brings a new RecyclerView, so the divider is added once per view and does not
        // pile up.
        recyclerView.addItemDecoration(ListDividerDecoration(requireActivity()))
        recyclerView.adapter = adapter

        // Breadcrumb log as "SimpleClassName:method[line] - message"
        FirebaseCrashlytics.getInstance().log(
            "${Throwable().stackTrace[0].className.substringAfterLast('.')}:${Throwable().stackTrace[0].methodName}[${Throwable().stackTrace[0].lineNumber}] - "
        )
        // Observing with viewLifecycleOwner ends the observation when this view is destroyed, so a
        // re-created view does not get a second observer.
        viewModel.games.observe(viewLifecycleOwner, GamesObserver(this))
    }

    override fun onItemClicked(v: View, game: Game, position: Int) {
        FirebaseCrashlytics.getInstance().log(
            "${Throwable().stackTrace[0].className.substringAfterLast('.')}:${Throwable().stackTrace[0].methodName}[${Throwable().stackTrace[0].lineNumber}] - onItemClicked"
        )

        val activity = requireActivity()
        // With an InterstitialActivity host the game starts only when the activity runs the block
        // after its interstitial; any other host starts it at once.
        if (activity is InterstitialActivity) {
            activity.runAfterInterstitial {
                startGameOf(game)
            }
        }
        else {
            startGameOf(game)
        }
    }

    // The tab callbacks from TabAwareFragment need no action on this screen.
    override fun onTabSelected(tab: TabLayout.Tab) {
    }

    override fun attachTabLayout(tabLayout: TabLayout) {
    }

    override fun onCategoryClick(category: String, games: List<Game>) {
        FirebaseCrashlytics.getInstance().log(
            "${Throwable().stackTrace[0].className.substringAfterLast('.')}:${Throwable().stackTrace[0].methodName}[${Throwable().stackTrace[0].lineNumber}] - "
        )

        // Any exception thrown by startActivity is caught, logged and shown as a toast instead of
        // ending the fragment.
        runCatching {
            // ArrayList(games) copies the list into an ArrayList, which putExtra accepts as
            // Serializable; the keys "from", "game_category" and "games" must match what
            // GamesCategoryActivity reads.
            startActivity(Intent(requireActivity(), GamesCategoryActivity::class.java)
                .putExtra("from", "game_categories")
                .putExtra("game_category", category)
                .putExtra("games", ArrayList(games))
            )
        }.onFailure {
            Timber.e("onCategoryClick: error. ${it.message}")

            requireActivity().showToast(R.string.toast_an_error_occurred)
        }
    }

    // Starts GameStartActivity with the game under "game_item"; NEW_TASK with CLEAR_TASK clears
    // any existing task for that activity before it starts, and a failure is logged and shown as a
    // toast.
    fun startGameOf(game : Game) {
        runCatching {
            startActivity(Intent(requireActivity(), GameStartActivity::class.java)
                .putExtra("from", "game_categories")
                .putExtra("game_item", game)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }.onFailure {
            Timber.e("onItemClicked: error. ${it.message}")

            requireActivity().showToast(R.string.toast_an_error_occurred)
        }
    }
}
