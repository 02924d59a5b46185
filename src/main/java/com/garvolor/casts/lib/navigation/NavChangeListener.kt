/*
 * Runs after every back-stack change and reads state that the tab-selection listener writes,
 * through the same Ref holders and LiveData, so both listeners must be given the same instances.
 */
package com.garvolor.casts.lib.navigation

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * Back from another tab to the first selects the first tab's item; a tab whose host has no destination
 * yet (after a restore) goes to its graph's start.
 */
class NavChangeListener(
    private val navView: BottomNavigationView,
    private val isOnFirstFragment: Ref.BooleanRef,
    private val fragmentManager: FragmentManager,
    private val firstFragmentTag: String?,
    private val firstFragmentGraphId: Ref.IntRef,
    private val selectedNavController: MutableLiveData<NavController>,
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val onStack = (0 until fragmentManager.backStackEntryCount).any { fragmentManager.getBackStackEntryAt(it).name == firstFragmentTag }
        // When the entry named firstFragmentTag is gone but another tab is still marked current,
        // back has left that tab; setting selectedItemId then fires the selection listener, which
        // makes the first tab current.
        if (!isOnFirstFragment.element && !onStack) navView.selectedItemId = firstFragmentGraphId.element
        selectedNavController.value?.let { controller ->
            if (controller.currentDestination == null) controller.navigate(controller.graph.id)
        }
    }
}
