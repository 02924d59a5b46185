package com.belmerix.news.lib.forums.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The reply sheet's lifecycle part, which its generated adapter calls; replies are written in DocCommentsListActivity. */
class ReplyToCommentBottomSheet : BottomSheetDialogFragment(), LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onActivityStop() {
        runCatching { dismiss() }
    }
}
