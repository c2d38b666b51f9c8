/*
 * Extends SimpleListItem with url and key, passing only name up so id stays null. It repeats the
 * parent's view creation and binding with its own inner ViewHolder, so clicks report this subclass
 * instance. getItemViewType returns 3, which keeps these rows apart from type 1.
 */
package com.belvibex.verticals.base.about.adapter.items

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.verticals.base.about.adapter.AboutAdapter
import com.belvibex.verticals.base.about.adapter.ListItemView

class SimpleListItemWithUrl(name: String, val url: String, val key: String) : SimpleListItem(name) {

    companion object {

        const val TYPE = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder?  {
        return parent?.context?.let { ViewHolder(ListItemView(it)) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, listener: AboutAdapter.OnItemClickListener?) {
        (holder?.itemView as? ListItemView)?.setItem(this)

        holder?.itemView?.setOnClickListener { view ->
            listener?.itemClicked(view, this@SimpleListItemWithUrl)
        }
    }

    override fun getItemViewType(): Int = TYPE

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
