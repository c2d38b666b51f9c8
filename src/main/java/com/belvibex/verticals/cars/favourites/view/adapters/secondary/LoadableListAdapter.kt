/*
 * Base list adapter that shows its items plus an optional trailing footer row whose state is held
 * in footerType. Counting, view type and view creation all branch on whether the position falls
 * inside items. Positions past the end go to the subclass's getLoaderView, and the others go to
 * getItemView. footerType can be saved to and restored from a Bundle by its ordinal, and retry
 * taps are forwarded to retryListener.
 */
package com.belvibex.verticals.cars.favourites.view.adapters.secondary

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.belvibex.verticals.base.interfaces.RetryListener
import java.util.ArrayList

abstract class LoadableListAdapter<T>(
    var context: Context,
    var items: ArrayList<T>
) : BaseAdapter() {
    enum class LoadingFooterType {
        None, Loading, ConnectionProblem
    }

    var retryListener: RetryListener? = null
    val layoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        // Example: with 10 items and footerType Loading the count is 11 and position 10 is the
        // footer; with None the count is 10 and no footer row exists.
        return if (footerType != LoadingFooterType.None) items.size + 1 else items.size
    }

    // The footer row has no backing item, so a placeholder is returned for it
    override fun getItem(position: Int): T {
        return if (position < items.size) items[position] else Any() as T
    }

    override fun getItemId(position: Int): Long {
        return if (position < items.size) 0 else -1
    }

    /**
     * Two types let the list recycle item views and footer views separately, so each getView call
     * receives a convertView of its own kind.
     */
    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < items.size) TYPE_AD_ITEM else TYPE_LOADING_ITEM
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        if (getItemViewType(position) == TYPE_AD_ITEM) getItemView(position, convertView, parent) else getLoaderView(
            footerType, position, convertView, parent)

    fun restoreAdapterState(savedInstanceState: Bundle) {
        // Indexes values() by the saved ordinal and defaults to 0, which is None, when the key is
        // missing, so the enum order must match the order in use when the state was saved.
        footerType = LoadingFooterType.values()[savedInstanceState.getInt(
            "LoadableListAdapter_loadingFooterType", 0)]
    }

    fun saveAdapterState(outState: Bundle) {
        outState.putInt("LoadableListAdapter_loadingFooterType", footerType.ordinal)
    }

    fun onRetryPressed() {
        retryListener?.onRetry()
    }

    abstract fun getLoaderView(type:
                                   LoadingFooterType, position: Int, convertView: View?, parent: ViewGroup): View

    abstract fun getItemView(position: Int, convertView: View?, parent: ViewGroup): View

    /**
     * Changing this alters getCount and the footer's look, so the change shows on screen only
     * after the adapter is notified with notifyDataSetChanged.
     */
    var footerType: LoadingFooterType = LoadingFooterType.None

    companion object {

        private const val TYPE_AD_ITEM = 0
        private const val TYPE_LOADING_ITEM = 1
    }
}
