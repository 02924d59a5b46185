package app.ui.listeners.weather

import android.app.Activity
import android.view.View
import androidx.lifecycle.Observer
import app.lib.news.core.ui.weather.model.ForecastResult
import app.resources2.R

/**
 * Ends the weather screen's loading state: the spinner goes; a failed fetch shows the error layout,
 * a forecast-less one the empty layout.
 */
class ForecastObserver(private val activity: Activity) : Observer<Result<ForecastResult>> {
    override fun onChanged(value: Result<ForecastResult>) {
        activity.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
        activity.findViewById<View>(R.id.error_layout)?.visibility = if (value.isFailure) View.VISIBLE else View.GONE
        activity.findViewById<View>(R.id.empty_layout)?.visibility =
            if (value.getOrNull()?.oneCall == null && value.isSuccess) View.VISIBLE else View.GONE
    }
}
