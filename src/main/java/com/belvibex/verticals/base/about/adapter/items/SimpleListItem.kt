/*
 * Supplies a plain list row. onCreateViewHolder wraps a ListItemView in a ViewHolder with no
 * fields, and onBindViewHolder hands this item to the view's setItem and reports clicks with this
 * item. getItemViewType returns 1.
 */
package com.belvibex.verticals.base.about.adapter.items

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.verticals.base.about.adapter.AboutAdapter
import com.belvibex.verticals.base.about.adapter.ListItemView
import java.io.Serializable

open class SimpleListItem(val name: String, val id: Int? = null) : Item, Serializable {

    companion object {

        const val TYPE = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return parent?.context?.let { ViewHolder(ListItemView(it)) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, listener: AboutAdapter.OnItemClickListener?) {
        (holder?.itemView as? ListItemView)?.setItem(this)

        // Set on every bind, so a reused view reports the item that last bound it.
        holder?.itemView?.setOnClickListener { view ->
            listener?.itemClicked(view, this@SimpleListItem)
        }
    }

    override fun getItemViewType(): Int = TYPE

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
