/*
 * Checks two helpers against fixed expected values: the category string CastCategoryHelper builds
 * from CastOptions, and the gatekeeper map held by GateKeeperRuntimeCache. Each test builds its
 * own object, so the tests share no state and can run in any order.
 */
package com.belmerix.news

import cast.session.CastCategoryHelper
import com.facebook.internal.gatekeeper.GateKeeper
import com.facebook.internal.gatekeeper.GateKeeperRuntimeCache
import com.google.android.gms.cast.framework.CastOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith

/** The Cast session provider and the Facebook gatekeeper cache kept in the tree, called as their SDKs call them. */
@RunWith(AppTestRunner::class)
class CastAndGateKeeperTest : AppTest() {
    @Test
    fun castCategoryForAnAppWithAndWithoutNamespaces() {
        // With an empty namespace list, the category is the Cast category constant, a slash and
        // the first CastOptions argument, with nothing after it.
        val plain = CastCategoryHelper(app, CastOptions("4F8B3483", emptyList()), null)
        assertEquals("com.google.android.gms.cast.CATEGORY_CAST/4F8B3483", plain.category)
        // Namespaces add one more slash segment, joined by commas in list order, so two entries
        // give "urn:x-cast:a,urn:x-cast:b".
        val namespaced = CastCategoryHelper(app, CastOptions("4F8B3483", listOf("urn:x-cast:a", "urn:x-cast:b")), null)
        assertEquals("com.google.android.gms.cast.CATEGORY_CAST/4F8B3483/urn:x-cast:a,urn:x-cast:b", namespaced.category)
        // A null first argument is refused when the helper is built, with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { CastCategoryHelper(app, CastOptions(null, emptyList()), null) }
    }

    @Test
    fun gateKeepersAreKeptAndReadThroughTheCache() {
        val cache = GateKeeperRuntimeCache()
        cache.gateKeepers["app_events_killswitch"] = GateKeeper("app_events_killswitch", true)
        // A second write under the same key replaces the first, so the map keeps one entry and the
        // later value.
        cache.gateKeepers["app_events_killswitch"] = GateKeeper("app_events_killswitch", false)
        assertEquals(GateKeeper("app_events_killswitch", false), cache.gateKeepers["app_events_killswitch"])
        assertEquals(1, cache.gateKeepers.size)
    }
}
