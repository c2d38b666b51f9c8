/*
 * Supplies a header row for the about list adapter. onCreateViewHolder builds a styled TextView in
 * code and wraps it in the inner ViewHolder. onBindViewHolder passes the click listener to that
 * holder, whose bind writes name into the text and reports clicks with this item. getItemViewType
 * returns the private constant 2.
 */
package com.belvibex.verticals.base.about.adapter.items

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.verticals.base.about.adapter.AboutAdapter
import com.views.ViewUtils
import pl.otomoto.R
import java.io.Serializable

class SimpleHeaderItem(val name: String) : Item, Serializable {

    companion object {

        private const val TYPE = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        // Without a parent there is no context to build the view from, so null is returned and no
        // holder exists.
        val context = parent?.context ?: return null
        return ViewHolder(TextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.cars_blue))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // The 16 value is run through convertDpToPixel and truncated by toInt, then used for
            // left, top and right padding, while the bottom gets the converted 4 instead.
            ViewUtils.convertDpToPixel(16.0f, context).toInt().let {
                setPadding(it, it, it, ViewUtils.convertDpToPixel(4.0f, context).toInt())
            }
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, listener: AboutAdapter.OnItemClickListener?) {
        (holder as? ViewHolder)?.bind(listener)
    }

    override fun getItemViewType() = TYPE

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(listener: AboutAdapter.OnItemClickListener?) {
            (itemView as TextView).apply {
                text = name
                // The handler is replaced on each bind, so a recycled view reports the item that
                // last bound it.
                setOnClickListener { view ->
                    listener?.itemClicked(view, this@SimpleHeaderItem)
                }
            }
        }
    }
}
