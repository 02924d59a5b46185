package app.ui.listeners.weather

/** The weather screen's detail views, opened from the forecast cards. */
interface ForecastActions {
    fun showHourlyDetails()
    fun showDailyDetails()
}
