package app.news.article

import android.content.Context
import android.content.pm.PackageInfo
import app.prefs.UserPrefs
import java.util.UUID

/**
 * Contains handy installation-specific info.
 */
class AppInfo private constructor(context: Context) {

	companion object InstanceFactory {
		private var instance: AppInfo? = null

		/**
		 * The instance is checked again inside the lock so that concurrent first calls build only
		 * one instance. Later calls skip the lock.
		 */
		fun getInstance(appContext: Context): AppInfo = if (instance == null) {
			synchronized(this) {
				if (instance == null) {
					AppInfo(appContext).also { instance = it }
				} else {
					instance!!
				}
			}
		} else {
			instance!!
		}
	}

	/**
	 * The package name of the app.
	 */
	val packageName: String

	/**
	 * The version of this app's package.
	 */
	val versionCode: Int

	init {
		val packageInfo: PackageInfo? = context.packageManager?.getPackageInfo(context.packageName, 0)
		packageName = packageInfo?.packageName ?: context.packageName
		// This is 0 when package info is unavailable.
		versionCode = packageInfo?.versionCode ?: 0
	}

	/**
	 * The stored advertising ID if available, otherwise a unique ID that we generate.
	 */
	val advertisingId = UserPrefs.getInstance(context)?.getString("advertising_id") ?: UUID.randomUUID().toString()

}
