package com.belmerix.news.lib.ui

import android.content.Context
import android.location.Address
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.list.ItemClickListener
import app.base.list.ItemListAdapter
import com.belmerix.launcher3.geolocation.LocationResult
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.news.lib.R

/** The place picker's rows: the current location, the places found, and the geolocation service's credit. */
class LocationSearchAdapter(context: Context, listener: ItemClickListener<Item>) :
    ItemListAdapter<LocationSearchAdapter.Item>(context, FeedEntryUtils.requestManager(context), listener) {

    abstract class Item

    class CurrentLocationItem(val address: Address) : Item()

    class LocationItem(val result: LocationResult) : Item()

    class FooterItem : Item()

    override fun createViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup, type: Int) =
        object : RecyclerView.ViewHolder(layoutInflater.inflate(android.R.layout.simple_list_item_2, viewGroup, false)) {}

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Item, position: Int) {
        val title = holder.itemView.findViewById<TextView>(android.R.id.text1)
        val subtitle = holder.itemView.findViewById<TextView>(android.R.id.text2)
        when (item) {
            is CurrentLocationItem -> {
                title.text = item.address.locality
                subtitle.setText(R.string.current_location)
            }
            is LocationItem -> {
                title.text = item.result.locality
                subtitle.text = listOfNotNull(item.result.adminArea, item.result.countryName).joinToString(", ")
            }
            else -> {
                title.setText(R.string.location_search_credit)
                subtitle.text = null
            }
        }
    }
}
