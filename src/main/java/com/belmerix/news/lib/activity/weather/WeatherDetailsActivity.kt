/*
 * Hosts the weather details screen: a toolbar with an up button and a fragment container that
 * starts with WeatherDetailsFragment. Fragments call it through ForecastActions, and each action
 * swaps in the hourly or daily view on the back stack. Both back and up pop that stack. The shared
 * view model is observed from onPostCreate, after onCreate has looked up the views.
 */
package com.belmerix.news.lib.activity.weather

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.viewModels
import app.resources2.R
import shared.app.common.util.dpToPx
import shared.app.news.activity.BaseActivity
import app.ui.listeners.weather.ForecastActions
import app.ui.listeners.weather.ForecastObserver
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class WeatherDetailsActivity : Hilt_WeatherDetailsActivity(), ForecastActions {
    companion object

    private val viewModel by viewModels<WeatherDetailsViewModel>()
    private var progressBar: ProgressBar? = null
    private var emptyLayout: View? = null
    private var errorLayout: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weather_details)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title =
            getString(R.string.activity_title_weather_details)
        progressBar = findViewById(R.id.progress_bar)
        emptyLayout = findViewById(R.id.empty_layout)
        errorLayout = findViewById(R.id.error_layout)

        // After recreation the fragment manager restores the earlier fragment itself, so a new one
        // is added only when the container is empty. The first screen gets a 4dp app bar shadow.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container_view_tag) == null) {
            findViewById<ViewGroup>(R.id.fragment_container_view_tag)?.let {
                supportFragmentManager.beginTransaction()
                    .replace(it.id, WeatherDetailsFragment(), null).commit()

                (findViewById<AppBarLayout?>(R.id.app_bar))?.elevation = 4.dpToPx().toFloat()
            }
        }
    }

    override fun onBackPressed() {
        // popBackStackImmediate returns true only when it removed an entry. A detail view
        // therefore returns to the first screen, and the default back handling runs only when the
        // stack is empty.
        if (supportFragmentManager.popBackStackImmediate()) {
            return
        }

        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves exactly like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Made visible just before the observer is registered. No other code in this activity
        // changes its visibility.
        progressBar?.visibility = View.VISIBLE
        viewModel.weatherDetails.observe(this, ForecastObserver(this))
    }

    override fun showHourlyDetails() {
        // Animations are given as enter, exit, pop-enter and pop-exit. The new view slides in from
        // the right, and when it is popped the previous view slides back in from the left. The app
        // bar drops its shadow for the detail view.
        findViewById<ViewGroup>(R.id.fragment_container_view_tag)?.let {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                .replace(it.id, HourlyDetailsFragment.newInstance(), null)
                .addToBackStack(null)
                .commit()

            (findViewById<AppBarLayout?>(R.id.app_bar))?.elevation = 0f
        }
    }

    /**
     * Uses the same transition and back-stack entry as showHourlyDetails, with
     * DailyDetailsFragment as the new view.
     */
    override fun showDailyDetails() {
        findViewById<ViewGroup>(R.id.fragment_container_view_tag)?.let {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                .replace(it.id, DailyDetailsFragment.newInstance(), null)
                .addToBackStack(null)
                .commit()

            (findViewById<AppBarLayout?>(R.id.app_bar))?.elevation = 0f
        }
    }
}
