/*
 * Hosts a bottom-navigation screen where each tab has its own navigation host fragment and graph,
 * with the set of tabs picked from a customization string in the app's manifest meta-data.
 * setupBottomNavigation builds those hosts, attaches only the selected one, and publishes the
 * selected NavController through a LiveData kept in navControllerData. The selection, reselection
 * and back-stack listeners receive the same Ref holders, so updates made by one are seen by the
 * others. onCreate runs setup only on a fresh start, applies the destination and media-id extras,
 * and then observes view-model events to open the player or sync the tab selection.
 * navControllerData stays null until setup has run, so every reader uses safe calls.
 */
package com.garvolor.casts.lib

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import com.google.android.gms.cast.framework.CastContext
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref
import com.garvolor.casts.lib.navigation.obtainNavHostFragment
import com.garvolor.casts.lib.utils.InjectorUtils
import com.garvolor.casts.lib.utils.Event
import com.garvolor.casts.lib.navigation.NavSelectedListener
import com.garvolor.casts.lib.navigation.NavReselectedListener
import com.garvolor.casts.lib.navigation.NavChangeListener
import com.garvolor.core.ui.BaseActivity
import timber.log.Timber

class CustomContentActivity : BaseActivity() {

  companion object {
    /**
     * The destination is a small code that onCreate maps to a tab (1 home, 2 discover, 3 news). A
     * null destination leaves the extra out, so onCreate reads -1 and selects no tab.
     */
    fun startWithDestination(context: Context, destination: Int?) {
      val starter = Intent(context, CustomContentActivity::class.java)
            .apply {
              destination?.let { putExtra("EXTRAS_DESTINATION", it) }
            }
      context.startActivity(starter)
    }

    /**
     * The media id is passed to viewModel.deepLink in onCreate, but only on a fresh start.
     */
    fun startWithMediaId(context: Context, mediaId: String?, destination: Int? = null) {
      val starter = Intent(context, CustomContentActivity::class.java)
            .apply {
              // we may have mediaId Extra in the intent
              mediaId?.let { putExtra("EXTRAS_MEDIA_ID", it) }
              destination?.let { putExtra("EXTRAS_DESTINATION", it) }
            }
      context.startActivity(starter)
    }
  }

  private val viewModel by viewModels<MainViewModel> {
    InjectorUtils.provideMainViewModelFactory(applicationContext)
  }
  /**
   * Read once, on first use inside setupBottomNavigation; later setups reuse the cached value.
   */
  private val customMeta by lazy {
    readCustomization()
  }
  private var navControllerData: LiveData<NavController>? = null

  /**
   * Returns the string stored under the meta-data key, or null if there is no meta-data, no such
   * key, or the lookup throws. Any exception is swallowed, and null falls through to the default
   * menu and graphs.
   */
  private fun readCustomization(): String? {
    var customization: String? = null
    try {
      val ai = applicationContext
            ?.packageManager
            ?.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
      val bundle = ai?.metaData
      customization = bundle?.getString("com.garvolor.casts.customization")
    } catch (e: Exception) {
    }
    return customization
  }

  /**
   * Kind 0 expects a BottomNavigationView as target and kind 1 expects this activity; a mismatched
   * target fails its cast, and any other kind throws.
   */
  class SelectionObserver<T>(private val kind: Int, private val target: Any) : Observer<Event<T?>> {
    override fun onChanged(t: Event<T?>) {
      when (kind) {
        0 -> {
          // set menu equal to current navigation
          val menuId = (t as Event<Int>?)?.content
          menuId?.let {
            val bottomNavigationView = target as BottomNavigationView
            // Skips the assignment when the item is already selected, so a matching event does not
            // run the selection handling again.
            if (bottomNavigationView.selectedItemId != it) {
              bottomNavigationView.selectedItemId = it
            }
          }
        }

        1 -> {
          val idToCompare = (t as Event<Int>?)?.content
          idToCompare?.let {
            val thisActivity = (target as CustomContentActivity)
            val controller = thisActivity.navControllerData?.value
            val destinationId = controller?.currentDestination?.id
            // Notifies playerHandler only when the selected controller is already on the event's
            // destination. For example, event 5 while on destination 5 triggers the call, and
            // event 5 while on 7 does nothing.
            if (destinationId == it) {
              thisActivity.playerHandler.onCurrentDestinationSelected()
            }
          }
        }

        else -> throw NullPointerException()
      }
    }
  }

  /**
   * Navigates up within the selected tab's controller, and returns false before setup has stored
   * one.
   */
  override fun onSupportNavigateUp(): Boolean {
    val controller = navControllerData?.value
    return controller?.let {
      it.navigateUp()
    } ?: false
  }

  /**
   * sets up the bottom navigation view with it's navigation
   */
  fun setupBottomNavigation() {
    // The menu and the graph list are chosen from the same string. Selection works by comparing a
    // menu item id with a graph id, so each menu's item ids have to match the ids of its graphs.
    val mainMenuId = when (customMeta) {
      "podcasts-home" -> R.menu.podcasts_bottom_nav_menu_launcher
      "news" -> R.menu.podcasts_bottom_nav_menu_news
      else -> R.menu.podcasts_bottom_nav_menu
    }
    val navView: BottomNavigationView = findViewById(R.id.nav_view)
    navView.inflateMenu(mainMenuId)

    Timber.d("custom: %s", customMeta)
    // List order sets each tab's index and fragment tag. For "news", the news graph is index 0 and
    // becomes the first fragment.
    val graphIds = when (customMeta) {
      "podcasts-home" -> listOf(
              R.navigation.podcast_navigation_home,
              R.navigation.podcast_navigation_discover
      )
      "news" -> listOf(
              R.navigation.podcast_navigation_news,
              R.navigation.podcast_navigation_home,
              R.navigation.podcast_navigation_discover
      )
      else -> listOf(
              R.navigation.podcast_navigation_home,
              R.navigation.podcast_navigation_discover,
              R.navigation.podcast_navigation_settings
      )
    }
    Timber.d("graphIds: %s", graphIds.toString())
    // Now that BottomNavigationBar has restored its instance state
    // and its selectedItemId, we can proceed with setting up the
    // BottomNavigationBar with Navigation
    val fragmentManager = supportFragmentManager
    val containerId = R.id.nav_host_fragment

    // Map of tags
    val graphIdToTagMap = SparseArray<String>()
    // Result. Mutable live data with the selected controlled
    val selectedNavController = MutableLiveData<NavController>()

    // Shared with the back stack listener
    val firstFragmentGraphId = Ref.IntRef()

    // Setup each bottom navigation view graph with a navhost fragment
    // using its main navigation view id and the navigation view
    graphIds.forEachIndexed { index, navGraphId ->

      val fragmentTag = "bottomNavigation#$index"

      // Find or create the Navigation host fragment
      val navHostFragment = obtainNavHostFragment(
              fragmentManager,
              fragmentTag,
              navGraphId,
              containerId
      )
      // The graph id is the key that links a menu item, a fragment tag and a controller.
      val graphId = navHostFragment.navController.graph.id

      if (index == 0) {
        firstFragmentGraphId.element = graphId
      }

      // Use the graph ID as a tag
      graphIdToTagMap.put(graphId, fragmentTag)

      // Attach or detach them as necessary
      val selectedItemId = navView.selectedItemId
      // Only the host whose graph id equals the selected item is attached and exposed as the
      // current controller; every other host is detached, so the container shows one tab.
      if (selectedItemId == graphId) {
        // Use the navigation controller of this fragment for the host
        selectedNavController.value = navHostFragment.navController

        // Only the first tab's host is also made the primary navigation fragment here.
        if (index == 0) {
          fragmentManager.beginTransaction()
                  .attach(navHostFragment)
                  .setPrimaryNavigationFragment(navHostFragment)
                  .commit()
        } else {
          fragmentManager.beginTransaction()
                  .attach(navHostFragment)
                  .commit()
        }

      } else {
        fragmentManager.beginTransaction()
                .detach(navHostFragment)
                .commit()
      }
    }
    // Shared with the navigation listeners, which update them
    val currentSelectedItemTag = Ref.ObjectRef<String?>()
    // If the selected item has no matching graph, the lookup gives null and isOnFirstFragment ends
    // up false.
    currentSelectedItemTag.element = graphIdToTagMap[navView.selectedItemId]
    val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId.element]
    val isOnFirstFragment = Ref.BooleanRef()
    isOnFirstFragment.element = (currentSelectedItemTag.element == firstFragmentTag)

    // Setup the bottom navigation view with a list of navigation graphs
    navView.setOnNavigationItemSelectedListener(
                    NavSelectedListener(
                                    fragmentManager,
                                    graphIdToTagMap,
                                    currentSelectedItemTag,
                                    firstFragmentTag,
                                    isOnFirstFragment,
                                    selectedNavController
                    )
    )

    navView.setOnNavigationItemReselectedListener(NavReselectedListener(graphIdToTagMap, fragmentManager))

    // Handle deep links and update bottom navigation selection
    graphIds.forEachIndexed { index, id ->
      // Get the fragment
      val fragment = obtainNavHostFragment(
              fragmentManager,
              "bottomNavigation#$index",
              id,
              containerId
      )
      // Every graph is offered the launch intent. A graph that handles a deep link switches the
      // selection to its tab, and if several handle it, the last one wins.
      if (fragment.navController.handleDeepLink(intent)
              && navView.selectedItemId != fragment.navController.graph.id
      ) {
        navView.selectedItemId = fragment.navController.graph.id
      }
    }

    // Receives the same Ref holders and LiveData as the selection listener, so back-stack changes
    // and tab taps keep one shared state.
    val backStackListener = NavChangeListener(navView, isOnFirstFragment, fragmentManager, firstFragmentTag, firstFragmentGraphId, selectedNavController)

    fragmentManager.addOnBackStackChangedListener(backStackListener)

    // Whenever the selected controller changes, listen to its destination changes.
    selectedNavController.observe(this
            , object : Observer<NavController?> {
      // Each controller posted to the LiveData gets two listeners that only log destination ids.
      override fun onChanged(navController: NavController?) {
        navController?.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
          override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
            Timber.d("destination: %s", destination.id)
          }
        })
        navController?.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
          override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
            Timber.d("currentDestination: %s", controller.currentDestination?.id)
          }
        })
      }
    })
    // Published last, so readers only see the controller LiveData once the listeners are wired.
    navControllerData = selectedNavController
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.podcast_activity_cobalt_casts_main)
    this.logEvent("cobalt_podcasts_open", null)
    // On recreation, onRestoreInstanceState runs setup instead, so the intent extras are applied
    // only on the first creation.
    if (savedInstanceState == null) {
      setupBottomNavigation()
      val navView: BottomNavigationView = findViewById(R.id.nav_view)
      intent?.run {
        // For example, 2 maps to the discover tab, while -1 or any other value gives null and
        // leaves the selection unchanged.
        val destId = getIntExtra("EXTRAS_DESTINATION", -1)
        val destination = when ( destId ) {
          1 -> R.id.podcast_navigation_home
          2 -> R.id.podcast_navigation_discover
          3 -> R.id.podcast_navigation_news
          else -> null
        }
        destination?.let {
          if (navView.selectedItemId != it) {
            // Clicking the item view goes through the same listener path as a user tap. If the id
            // is not in the inflated menu, findViewById returns null and nothing happens.
            val itemView = navView.findViewById<View>(it)
            itemView?.performClick()
          }
        }
      }
      intent?.getStringExtra("EXTRAS_MEDIA_ID")?.let {mediaId ->
        viewModel.deepLink.value = Event(mediaId)
      }
    }
    // Initialize the cast context
    CastContext.getSharedInstance(this)

    // Makes the hardware volume keys adjust the music stream while this activity is in front.
    volumeControlStream = AudioManager.STREAM_MUSIC
    viewModel.navigateToPlayer.observe(this, object : Observer<Event<String?>> {
        override fun onChanged(t: Event<String?>) {
          Timber.d("NavigateToPlayer: %s", navControllerData?.value?.currentDestination?.id)
          // Navigates only for events with content, and not when the player is already the current
          // destination; single-top also avoids stacking a second player.
          if (t?.content != null) {
            val controller = navControllerData?.value
            val id = controller?.currentDestination?.id
            if (id != R.id.podcast_episode_player) {
              Timber.d(" NavigateToPlayer before nav")
              Timber.d("navController: %s", navControllerData?.value)
                // In NavOptions, -1 leaves the exit and pop-enter animations unset, so only the
                // slide up on entry and the slide down on pop are animated.
                val navOptions = NavOptions.Builder()
                        .setEnterAnim(R.anim.slide_in_up)
                        .setExitAnim(-1)
                        .setPopEnterAnim(-1)
                        .setPopExitAnim(R.anim.slide_out_down)
                        .setLaunchSingleTop(true)
                        .build()
                navControllerData?.value?.run {
                  this.navigate(R.id.podcast_episode_player, null, navOptions)
                }
              }
            }
        }
      }
    )
    val navView: BottomNavigationView = findViewById(R.id.nav_view)
    // Kind 0 keeps the bottom bar in step with the view model, and kind 1 reports reselection of
    // the current destination.
    viewModel.selectNavigationItem.observe(this, SelectionObserver(0, navView))
    viewModel.selectNavigationDestination.observe(this, SelectionObserver(1, this))
  }

  /**
   * Runs after the restore so setup sees the restored selected item, and rebuilds the listeners
   * and LiveData that were lost with the previous instance.
   */
  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    setupBottomNavigation()
  }

  override fun onResume() {
    super.onResume()
    // Passes resume to the view model on every return to the foreground.
    viewModel.onResumed()
  }
}
