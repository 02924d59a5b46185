package app.weather.details.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.base.text.ConditionText
import app.launcher.common.adapter.ItemListAdapter
import app.resources2.R
import app.ui.listeners.weather.icons.WeatherIconMapper
import com.belmerix.weather.api.model.DataPoint
import shared.app.common.util.layoutInflater
import java.text.SimpleDateFormat
import java.util.Locale

/** The hours of the hourly forecast card: icon, temperature, condition and time of each. */
class HourlyForecastAdapter(context: Context) : ItemListAdapter<DataPoint>(context, context.layoutInflater, null) {
    private val timeFormat = SimpleDateFormat("h a", Locale.getDefault())

    override fun createViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(layoutInflater.inflate(R.layout.fragment_hourly_details_item, viewGroup, false))

    override fun bindItem(holder: RecyclerView.ViewHolder, item: DataPoint, position: Int) {
        holder as Holder
        val weather = item.weather?.firstOrNull()
        holder.icon.setImageResource(WeatherIconMapper.iconFor(weather?.id ?: 0, weather?.icon))
        holder.temp.text = "${item.temp?.toInt() ?: "-"}\u00B0"
        holder.condition.text = weather?.description?.let { ConditionText.format(it) }
        holder.time.text = item.date?.let { timeFormat.format(it) }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val temp: TextView = itemView.findViewById(R.id.temp)
        val condition: TextView = itemView.findViewById(R.id.condition)
        val time: TextView = itemView.findViewById(R.id.time)
    }
}
