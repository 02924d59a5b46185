/*
 * Switches tabs by reshaping the fragment back stack, then records the new tab in the shared
 * holders: its tag, whether it is the first tab, and its NavController, which the back-stack
 * listener reads. Selecting the current tab again changes nothing and still returns true.
 */
package com.garvolor.casts.lib.navigation

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * Shows the selected tab's navigation host and detaches the others; every tab but the first sits on
 * the back stack above the first, so back from a tab returns to the first.
 */
class NavSelectedListener(
    private val fragmentManager: FragmentManager,
    private val graphIdToTagMap: SparseArray<String>,
    private val currentSelectedItemTag: Ref.ObjectRef<String?>,
    private val firstFragmentTag: String?,
    private val isOnFirstFragment: Ref.BooleanRef,
    private val selectedNavController: MutableLiveData<NavController>,
) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Once state is saved, committing a transaction would throw, so the selection is refused.
        if (fragmentManager.isStateSaved) return false
        val newlySelectedItemTag = graphIdToTagMap[item.itemId] ?: return false
        if (currentSelectedItemTag.element != newlySelectedItemTag) {
            // Undoes any earlier switch first, so the stack holds at most one switch: going from
            // first tab A to B, then to C, pops B's entry before C's is added.
            fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
            // Selecting the first tab needs no transaction; the pop brings it back.
            if (firstFragmentTag != newlySelectedItemTag) {
                // The entry is named firstFragmentTag so that the pop above and the back-stack
                // listener can find it; back undoes it, which reattaches the first tab.
                fragmentManager.beginTransaction()
                    .attach(selectedFragment)
                    .setPrimaryNavigationFragment(selectedFragment)
                    .apply {
                        for (i in 0 until graphIdToTagMap.size()) {
                            val tag = graphIdToTagMap.valueAt(i)
                            if (tag != newlySelectedItemTag) fragmentManager.findFragmentByTag(tag)?.let { detach(it) }
                        }
                    }
                    .addToBackStack(firstFragmentTag)
                    .setReorderingAllowed(true)
                    .commit()
            }
            currentSelectedItemTag.element = newlySelectedItemTag
            // The back-stack listener reads this to tell whether back has left another tab.
            isOnFirstFragment.element = currentSelectedItemTag.element == firstFragmentTag
            selectedNavController.value = selectedFragment.navController
        }
        return true
    }
}
