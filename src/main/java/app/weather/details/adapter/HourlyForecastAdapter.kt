package app.weather.details.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.base.text.ConditionText
import app.launcher.common.adapter.ItemListAdapter
import app.resources2.R
import app.ui.listeners.weather.icons.WeatherIconMapper
import com.belmerix.news.lib.activity.weather.HourlyDetailsFragment.HourlyAdapter.HourlyItemViewHolder
import com.belmerix.weather.api.model.DataPoint
import shared.app.common.util.layoutInflater
import java.text.SimpleDateFormat
import java.util.Locale

/** The hours of the hourly forecast card, in the rows of the hourly details: icon, temperature, condition and time. */
class HourlyForecastAdapter(context: Context) : ItemListAdapter<DataPoint>(context, context.layoutInflater, null) {
    private val timeFormat = SimpleDateFormat("h a", Locale.getDefault())

    override fun createViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        HourlyItemViewHolder(layoutInflater.inflate(R.layout.fragment_hourly_details_item, viewGroup, false))

    override fun bindItem(holder: RecyclerView.ViewHolder, item: DataPoint, position: Int) {
        holder as HourlyItemViewHolder
        val weather = item.weather?.firstOrNull()
        holder.iconView.setImageResource(WeatherIconMapper.iconFor(weather?.id ?: 0, weather?.icon))
        holder.tempView.text = "${item.temp?.toInt() ?: "-"}\u00B0"
        holder.conditionView.text = weather?.description?.let { ConditionText.format(it) }
        holder.timeView.text = item.date?.let { timeFormat.format(it) }
    }
}
