package app.ui.listeners.weather.icons

import androidx.annotation.DrawableRes
import com.app.news.breaking.R

/** The icon of a weather condition (the server's condition id and icon code, whose "n" ends a night one). */
object WeatherIconMapper {
    @DrawableRes
    fun iconFor(id: Int, icon: String?): Int {
        val night = icon?.endsWith("n") == true
        return when (id) {
            in 200..299 -> R.drawable.ic_weather_thunderstorm
            in 300..399, in 500..599 -> R.drawable.ic_weather_rain
            in 600..699 -> R.drawable.ic_weather_snow
            in 700..799 -> R.drawable.ic_weather_fog
            800 -> if (night) R.drawable.ic_weather_clear_night else R.drawable.ic_weather_clear_day
            801, 802 -> if (night) R.drawable.ic_weather_partly_cloudy_night else R.drawable.ic_weather_partly_cloudy_day
            803, 804 -> R.drawable.ic_weather_cloudy
            // no known condition: no icon
            else -> 0
        }
    }
}
