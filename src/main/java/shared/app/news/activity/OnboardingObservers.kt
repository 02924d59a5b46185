/*
 * Lifecycle observers and a click listener for the preferred-sources onboarding screen: saving or
 * skipping finishes it, and a tap toggles a source.
 */
package shared.app.news.activity

import android.app.Activity
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.belmerix.news.activity.PreferredSourcesSelectActivity
import com.belmerix.news.lib.model.UserRssFeed
import timber.log.Timber

/** Closes the sources screen once the chosen feeds are saved. */
class ContinueObserver<T>(
    private val liveData: LiveData<T>,
    private val owner: LifecycleOwner,
    private val activity: Activity,
    private val feeds: List<UserRssFeed>?
) : Observer<T> {
    /**
     * Detaches first, so the first value of any kind finishes the activity exactly once.
     */
    override fun onChanged(value: T) {
        liveData.removeObserver(this)
        // Logs 0 when no feed list was given.
        Timber.d("onChanged: saved ${feeds?.size ?: 0} preferred sources")
        activity.finish()
    }
}

/** Closes the sources screen once skipping has been recorded. */
class SkipObserver<T>(
    private val liveData: LiveData<T>,
    private val owner: LifecycleOwner,
    private val activity: Activity
) : Observer<T> {
    override fun onChanged(value: T) {
        liveData.removeObserver(this)
        activity.finish()
    }
}

/** Toggles one source's selection. */
class SourceClickListener(
    private val adapter: PreferredSourcesSelectActivity.SourcesAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // An untouched position reads as false, so its first tap selects it.
        adapter.selectedPositions.put(position, !adapter.selectedPositions[position, false])
        // Rebinds only that row so it shows the new state.
        adapter.notifyItemChanged(position)
    }
}
