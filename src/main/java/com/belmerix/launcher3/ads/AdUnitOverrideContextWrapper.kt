/*
 * Wraps a Context so getResources returns an AdUnitOverrideResources built lazily from the base
 * context on first use. wrap returns an existing wrapper unchanged, so repeated wrapping never
 * nests.
 */
package com.belmerix.launcher3.ads

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.view.ContextThemeWrapper
import shared.common.base.ads.AdUnitOverrideResources
import timber.log.Timber

class AdUnitOverrideContextWrapper(base: Context) : ContextThemeWrapper(base, 0) {

    override fun getResources(): Resources {
        Timber.d("getResources: ")
        return adUnitOverrideResources
    }

    private val adUnitOverrideResources by lazy { AdUnitOverrideResources(base) }

    companion object {
        @JvmStatic
        fun wrap(base: Context) =
            if (base is AdUnitOverrideContextWrapper) base else AdUnitOverrideContextWrapper(base)
    }
}
