/*
 * Immutable pair of the selected tab index and the tab list.
 */
package app.ui.listeners

import com.google.android.material.tabs.TabLayout

data class TabLayoutState(
    val selection: Int,
    val tabs: List<TabLayout.Tab>
)
