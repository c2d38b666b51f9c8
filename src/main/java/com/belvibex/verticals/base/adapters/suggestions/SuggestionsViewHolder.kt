/*
 * Holds the views of one inflated search-suggestion row so an adapter can reuse them. Each view is
 * looked up once, on first access, and a missing id or a wrong view type throws.
 */
package com.belvibex.verticals.base.adapters.suggestions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class SuggestionsViewHolder(val bind: View) {
    val text by lazy { bind.findViewById<View>(utils.R.id.text) as TextView }
    val subText by lazy { bind.findViewById<View>(pl.otomoto.R.id.subtext) as TextView }
    val image by lazy { bind.findViewById<View>(utils.R.id.image) as ImageView }

    companion object {
        operator fun invoke(context: Context, parent: ViewGroup): SuggestionsViewHolder {
            val inflater = LayoutInflater.from(context)
            val itemView = inflater.inflate(pl.otomoto.R.layout.list_item_search, parent, false)
            // The holder is stored in the row's tag so an adapter can get it back from a recycled
            // convertView.
            return SuggestionsViewHolder(itemView).also { it.bind.tag = it }
        }
    }
}
