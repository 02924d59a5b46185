/*
 * Maps the reselected item's id to its host's tag, finds that NavHostFragment and pops its
 * controller's stack; nothing happens when no host is found for the item.
 */
package com.garvolor.casts.lib.navigation

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Reselecting a tab pops its back stack to the tab's start destination. */
class NavReselectedListener(
    private val graphIdToTagMap: SparseArray<String>,
    private val fragmentManager: FragmentManager,
) : BottomNavigationView.OnNavigationItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
        val host = fragmentManager.findFragmentByTag(graphIdToTagMap[item.itemId]) as NavHostFragment? ?: return
        val navController = host.navController
        // inclusive is false, so the start destination itself stays on the stack.
        navController.popBackStack(navController.graph.startDestination, false)
    }
}
