/*
 * Single-choice counterpart of ListViewActions: it sets up the same ListView styling with
 * CHOICE_MODE_SINGLE, forwards row clicks to a caller lambda, and reports the clicked row's string
 * through one abstract hook. It has no "all" row handling.
 */
package com.belvibex.verticals.cars.startup.view.dialogs.actions

import android.widget.AdapterView
import android.widget.ListAdapter
import android.widget.ListView
import com.belvibex.verticals.cars.R

abstract class ListViewSingleActions(private val listView: ListView) {

  val count: Int
    get() = listView.count

  abstract fun setSelectedItem(value: String)

  /**
   * Check state is not read here; a click always reports the row as selected.
   */
  fun clickedOnItem(position: Int) {
    setSelectedItem(getItem(position))
  }

  fun getItem(position: Int): String {
    return listView.adapter.getItem(position) as String
  }

  fun initListView(listViewOnClickItem: (position: Int) -> Unit) {
    val resources = listView.context.resources
    val px = resources.getDimensionPixelSize(R.dimen.padding_6dp)

    listView.choiceMode = ListView.CHOICE_MODE_SINGLE
    listView.setPadding(px, 0, px, 0)
    listView.dividerHeight = 0
    listView.isScrollbarFadingEnabled = false
    listView.divider = null
    listView.onItemClickListener = AdapterView.OnItemClickListener { view, itemView, position, id ->
      listViewOnClickItem(position)
    }
  }

  fun setAdapter(adapter: ListAdapter) {
    listView.adapter = adapter
  }

  fun setItemChecked(position: Int, checked: Boolean = true) {
    listView.setItemChecked(position, checked)
  }
}
