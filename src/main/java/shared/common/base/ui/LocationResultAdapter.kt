/*
 * Lists place lookup results in Android's built-in two-line rows, forwarding clicks to the given
 * listener.
 */
package shared.common.base.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.list.ItemClickListener
import app.base.list.ItemListAdapter
import com.belmerix.launcher3.geolocation.LocationResult
import com.belmerix.launcher3.util.FeedEntryUtils

/** Places found by name, one row each: the place, then its region and country. */
class LocationResultAdapter(context: Context, listener: ItemClickListener<Any>) :
    ItemListAdapter<LocationResult>(context, FeedEntryUtils.requestManager(context), listener::onItemClick) {

    /**
     * Every view type gets the same row.
     */
    override fun createViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup, type: Int) =
        object : RecyclerView.ViewHolder(layoutInflater.inflate(android.R.layout.simple_list_item_2, viewGroup, false)) {}

    override fun bindItem(holder: RecyclerView.ViewHolder, item: LocationResult, position: Int) {
        // The views are found again on each bind, since the holder keeps no references.
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = item.locality
        // Missing parts are dropped: no region with country France shows France, and with neither
        // the text is empty.
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = listOfNotNull(item.adminArea, item.countryName).joinToString(", ")
    }
}
