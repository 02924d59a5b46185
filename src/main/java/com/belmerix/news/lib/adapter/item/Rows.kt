/*
 * Defines two list rows, each reporting its own fixed view type.
 */
package com.belmerix.news.lib.adapter.item

import app.resources2.adapter.item.ListRow
import com.belmerix.weather.api.model.CurrentWeather

/** The current weather at the user's place, atop the front page. */
class WeatherRow(var weather: CurrentWeather, val locality: String?) : ListRow {
    /**
     * Copied once from the initial weather; assigning weather later leaves icon as it was.
     */
    var icon: String? = weather.icon
    override val type: Int get() = 3
}

/** A feed's widget: a short text (HTML) shown above its articles. */
class WidgetRow(val widget: String) : ListRow {
    override val type: Int get() = 2
}
