package com.garvolor.casts.lib.ui.loading

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.garvolor.casts.lib.CustomContentActivity
import com.garvolor.core.ui.BaseActivity
import com.garvolor.casts.lib.MainViewModel
import com.podcast.lib.core.R
import com.garvolor.casts.lib.utils.InjectorUtils
import timber.log.Timber

class LoadingActivity : BaseActivity() {

    private val viewModel by viewModels<MainViewModel> { InjectorUtils.provideMainViewModelFactory(applicationContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.podcast_activity_loading)

        // Runs on every rootMediaId emission, including null. Only onRootMediaIdLoaded waits for a
        // non-null id; the launch below does not.
        viewModel.rootMediaId.observe(this, Observer { rootMediaId ->
            Timber.d("rootMediaId changed: %s", rootMediaId)

            if (rootMediaId != null) {
                viewModel.onRootMediaIdLoaded()
            }

            // A media id takes precedence over a destination when both extras are present. The -1
            // default applies only if the destination extra is not an Int.
            if (intent?.hasExtra("EXTRAS_MEDIA_ID") == true) {
                CustomContentActivity.startWithMediaId(
                    this,
                    intent?.getStringExtra("EXTRAS_MEDIA_ID")
                )
            } else if (intent?.hasExtra("EXTRAS_DESTINATION") == true) {
                CustomContentActivity.startWithDestination(
                    this,
                    intent?.getIntExtra("EXTRAS_DESTINATION", -1)
                )
            } else {
                CustomContentActivity.startWithDestination(this, null)
            }
            // The section replaces the loading screen, so back from it leaves rather than reopening it.
            finish()
        })
    }

    override fun onResume() {
        super.onResume()

        // This path always opens with no destination, so intent extras are honored only in the
        // observer; once the observer has opened the section, the screen is finishing and opens none.
        if (!isFinishing && viewModel.isReady()) {
            CustomContentActivity.startWithDestination(this, null)
        }
    }

    companion object
}
