/*
 * Shows ad rows followed by at most one footer row. Every ad row uses the view type set with
 * setMode, and the footer is told apart by its negative type. Rows are filled by the binder given
 * with setBinder, and a tap reports the row's current position to the item-click listener.
 */
package com.belvibex.verticals.cars.listing.ads.common.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.listing.ads.common.view.AdActionsCallback
import com.belvibex.verticals.cars.listing.ads.common.view.holder.AdHolder
import com.belvibex.verticals.cars.listing.ads.common.view.holder.ContextAdBinder
import com.belvibex.verticals.cars.listing.paging.views.FooterView

/**
 * The footer setters refresh the whole list, as callers change [ads] in place before calling them.
 *
 * An ads list over [ads] (the caller's list, changed in place and then notified), with a footer
 * row that shows loading or an error while it is visible. [listType] is the list's orientation.
 */
open class AdsListAdapter<T : Ad>(private val ads: List<T>, val listType: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var binder: ContextAdBinder? = null
    /**
     * Returned as the view type of every ad row, so it must differ from FOOTER (-1); any other
     * value still inflates the same ad layout.
     */
    private var mode = 0
    private var onItemClickListener: AdHolder.OnItemClickListener? = null
    var actionsCallback: AdActionsCallback? = null
        private set
    private var footerVisible = false
    private var footerLoading = false
    private var footerError = false

    fun setBinder(binder: ContextAdBinder) {
        this.binder = binder
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun setOnItemClickListener(listener: AdHolder.OnItemClickListener) {
        onItemClickListener = listener
    }

    fun setActionsCallback(callback: AdActionsCallback) {
        actionsCallback = callback
    }

    fun setFooterVisible(visible: Boolean) {
        footerVisible = visible
        notifyDataSetChanged()
    }

    fun setFooterLoading(loading: Boolean) {
        footerLoading = loading
        // Loading and error exclude each other: turning either on turns the other off, while
        // turning one off leaves the other as it was.
        if (loading) footerError = false
        notifyDataSetChanged()
    }

    fun setFooterError(error: Boolean) {
        footerError = error
        if (error) footerLoading = false
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = ads.size + if (footerVisible) 1 else 0

    /**
     * With 3 ads, positions 0 to 2 get mode, and position 3 exists only while the footer is
     * visible and gets FOOTER.
     */
    override fun getItemViewType(position: Int): Int = if (position < ads.size) mode else FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == FOOTER) {
            object : RecyclerView.ViewHolder(FooterView(parent.context)) {}
        } else {
            AdHolder(LayoutInflater.from(parent.context).inflate(R.layout.ad_holder_item, parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdHolder) {
            // Without a binder the row is shown as inflated, unfilled.
            binder?.bind(holder, ads[position])
            holder.itemView.setOnClickListener {
                // The position is read at tap time rather than captured at bind, so it stays right
                // after rows move; NO_POSITION, as for a row being removed, sends no click.
                val at = holder.bindingAdapterPosition
                if (at != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(at)
            }
        } else {
            // Any holder that is not an AdHolder was created for FOOTER, so this cast holds.
            val footer = holder.itemView as FooterView
            footer.isLoading = footerLoading
            footer.hasError = footerError
        }
    }

    private companion object {
        const val FOOTER = -1
    }
}
