/*
 * Opens a web search in a Custom Tab. buildSearchUri adds the query and stored preference values
 * to a search URL, and buildCustomTabsIntent styles the tab from the current theme. doWebSearch
 * joins the two and reports failure with a toast instead of throwing.
 */
package app.news.article

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.graphics.drawable.toBitmap
import app.common.customtabs.LaunchCallback
import app.common.openCustomTab
import app.common.resolveColor
import app.common.toast
import com.app.news.breaking.R.anim as Anim
import app.resources2.AttrIds
import app.resources2.DrawableIds
import app.resources2.ResourceIds
import app.prefs.UserPrefs
import timber.log.Timber

object WebSearchLauncher {

	fun buildCustomTabsIntent(context: Context): CustomTabsIntent {
		// Determine toolbar colors to use based on the current theme.
		val currentNightMode = context.resources.configuration.uiMode
		// The mask isolates the night bits of uiMode, so other mode flags do not affect the choice
		// between the dark and light schemes.
		val colorScheme = if ((currentNightMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
			CustomTabsIntent.COLOR_SCHEME_DARK
		} else {
			CustomTabsIntent.COLOR_SCHEME_LIGHT
		}
		val toolbarColor = context.resolveColor(AttrIds.customActionBarBackground)
		// The !! throws if the drawable cannot be loaded; in doWebSearch that failure is caught
		// and shown as the error toast.
		val backIcon = AppCompatResources.getDrawable(context, DrawableIds.ic_arrow_back_white_24dp)!!
		backIcon.setTint(context.resolveColor(android.R.attr.textColorPrimary))

		val builder = CustomTabsIntent.Builder()
		builder.setCloseButtonIcon(backIcon.toBitmap())
		builder.setColorScheme(colorScheme)
		// This forces the alpha byte to 0xff, so a resolved colour such as 0x00336699 becomes
		// 0xFF336699 while its red, green and blue values stay the same.
		val barColor = toolbarColor or (0xff shl 24)
		// The same opaque colour is set for both the toolbar and the navigation bar, and only for
		// the scheme chosen above.
		builder.setColorSchemeParams(colorScheme, CustomTabColorSchemeParams.Builder().setToolbarColor(barColor).setNavigationBarColor(barColor).build())
		builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF)
		builder.setShowTitle(true)
		builder.setUrlBarHidingEnabled(true)
		builder.setStartAnimations(context, Anim.slide_in_right, Anim.slide_out_left)
		builder.setExitAnimations(context, Anim.slide_in_left, Anim.slide_out_right)
		val customTabsIntent = builder.build()
		// The builder has no setter for the legacy share menu extra.
		customTabsIntent.intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false)
		// Return result.
		return customTabsIntent
	}

	fun buildSearchUri(context: Context, query: String): Uri {
		return Uri.parse("https://api.search.example/search").buildUpon()
			.appendQueryParameter("q", query)
			.appendQueryParameter("productVertical", context.packageName)
			.appendQueryParameter("installVersion", UserPrefs.getInstance(context).getString("install_version"))
			.appendQueryParameter("userClass", UserPrefs.getInstance(context).getString("UserClass"))
			.appendQueryParameter("gaid", UserPrefs.getInstance(context).getString("advertising_id"))
			.build()
	}

	fun doWebSearch(activity: Activity, query: String): Boolean {
		// Any exception from building the intent or the URI, or from opening the tab, is caught
		// here, so the result is true only when every step completes.
		return runCatching {
			openCustomTab(activity, buildCustomTabsIntent(activity), buildSearchUri(activity, query), LaunchCallback())
		}.onFailure {
			Timber.e("doWebSearch: error. $it")
			activity.toast(ResourceIds.toast_an_error_occurred)
		}.isSuccess
	}

}
