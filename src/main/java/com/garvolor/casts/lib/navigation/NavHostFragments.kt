package com.garvolor.casts.lib.navigation

import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

/** The tab's navigation host under [tag], added to [containerId] with graph [navGraphId] the first time. */
fun obtainNavHostFragment(fragmentManager: FragmentManager, tag: String, navGraphId: Int, containerId: Int): NavHostFragment =
    fragmentManager.findFragmentByTag(tag) as NavHostFragment?
        ?: NavHostFragment.create(navGraphId).also { fragmentManager.beginTransaction().add(containerId, it, tag).commitNow() }
