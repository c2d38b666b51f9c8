/*
 * Shows a fixed list of location rows. Each row's view type selects one of three holders, and
 * every holder gets the same click callback to report the row's action.
 */
package com.dalvivia.ui.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvivia.ui.fragment.LocationContract

class LocationAdapter(
    context: Context,
    private val data: List<LocationViewDataModel>,
    private val clickAction: (LocationContract.Action) -> Unit
) : RecyclerView.Adapter<LocationViewHolder>() {

    /**
     * These codes exist only between getItemViewType and onCreateViewHolder, which must agree on
     * them.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_ITEM_MY_LOCATION = 2
    }

    private var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount() =
        data.size

    override fun getItemViewType(position: Int) =
        when (data[position].viewType) {
            LocationDataModelViewType.HEADER -> TYPE_HEADER
            LocationDataModelViewType.ITEM -> TYPE_ITEM
            LocationDataModelViewType.MY_LOCATION -> TYPE_ITEM_MY_LOCATION
        }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) =
        holder.bind(data[position], clickAction)

    /**
     * Any code other than header or item, which in practice is MY_LOCATION, falls to the
     * my-location holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        return when(viewType) {
            TYPE_HEADER -> LocationHeaderViewHolder(inflater, parent)
            TYPE_ITEM -> LocationItemViewHolder(inflater, parent)
            else -> LocationMyLocationItemViewHolder(inflater, parent)
        }
    }
}
