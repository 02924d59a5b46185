/*
 * One-shot observer for an unblock request. If the user's uid is gone from the returned blocked
 * set, it stores that set on the activity, refreshes the adapter and confirms with a snackbar.
 */
package app.ui.listeners

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.core.extensions.showSnack
import app.ui.R
import com.belmerix.news.lib.activity.UnblockUserContext
import com.belmerix.news.lib.activity.refreshAdapter

class UnblockUsersObserver<T>(
    val liveData: LiveData<T>,
    val lifecycleOwner: LifecycleOwner,
    val owner: UnblockUserContext
) : Observer<T> {
    override fun onChanged(value: T) {
        ((value as Result<*>).getOrNull() as Set<String>?)?.let {
            if (it.contains(owner.user.uid).not()) {
                owner.activity.apply {
                    blockedUsers = it
                    refreshAdapter(this)
                }
                owner.activity.findViewById<ViewGroup>(R.id.snackbar_container)
                    .showSnack(R.string.user_unblocked)
            }
        }
        // Runs whatever the value is, so only the first emission is handled; it removes every
        // observer tied to this lifecycle owner, not only this one.
        liveData.removeObservers(lifecycleOwner)
    }
}
