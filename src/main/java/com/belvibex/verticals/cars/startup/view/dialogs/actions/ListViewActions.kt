/*
 * Wraps a ListView in multiple-choice mode and passes its check state to subclasses through three
 * abstract hooks: setSelectedItem, removeSelectedItem and setNoSelectedItems. initListView must
 * run first, because it sets the choice mode, and a ListView without one ignores setItemChecked.
 * Row clicks go to the caller's lambda, which is expected to call clickedOnItem. Row 0 may hold
 * the localized "all" string, which isFirstItemTheSelectAllString detects and
 * uncheckAllItemsButTheFirst leaves untouched.
 */
package com.belvibex.verticals.cars.startup.view.dialogs.actions

import android.widget.AdapterView
import android.widget.ListAdapter
import android.widget.ListView
import com.belvibex.verticals.cars.R

abstract class ListViewActions(private val listView: ListView) {

  val count: Int
    get() = listView.count

  /**
   * Set once in init from R.string.all and compared against the row at position 0.
   */
  val selectAllString: String
  abstract fun setNoSelectedItems()

  abstract fun removeSelectedItem(value: String)

  abstract fun setSelectedItem(value: String)

  /**
   * In multiple-choice mode the ListView has already toggled the row before the click listener
   * runs, so the new state picks the hook: checked adds the row's string, unchecked removes it.
   */
  fun clickedOnItem(position: Int) {
    if (isItemChecked(position)) {
      setSelectedItem(getItem(position))
    } else {
      removeSelectedItem(getItem(position))
    }
  }

  fun getItem(position: Int): String {
    // The cast throws if the adapter holds anything other than String items.
    return listView.adapter.getItem(position) as String
  }

  fun initListView(listViewOnClickItem: (position: Int) -> Unit) {
    val resources = listView.context.resources
    val px = resources.getDimensionPixelSize(R.dimen.padding_6dp)

    listView.choiceMode = ListView.CHOICE_MODE_MULTIPLE
    listView.setPadding(px, 0, px, 0)
    listView.dividerHeight = 0
    listView.isScrollbarFadingEnabled = false
    listView.divider = null
    // Only the position is forwarded; the parent, row view and id are ignored.
    listView.onItemClickListener = AdapterView.OnItemClickListener { view, itemView, position, id ->
      listViewOnClickItem(position)
    }
  }

  fun isFirstItemTheSelectAllString(): Boolean {
    // The count check stops getItemAtPosition(0) from being called on an empty list.
    return listView.count > 0 && selectAllString == listView.getItemAtPosition(0)
  }

  fun isItemChecked(position: Int): Boolean {
    return listView.isItemChecked(position)
  }

  fun setAdapter(adapter: ListAdapter) {
    listView.adapter = adapter
  }

  /**
   * Generates a one-argument overload for Java callers that checks the row.
   */
  @JvmOverloads
  fun setItemChecked(position: Int, checked: Boolean = true) {
    listView.setItemChecked(position, checked)
  }

  /**
   * Starts at index 1 so row 0 keeps its state; with one row or none the loop does nothing, but
   * the subclass selection is still cleared.
   */
  fun uncheckAllItemsButTheFirst() {
    val count = listView.count
    for (i in 1 until count) {
      setItemChecked(i, false)
    }
    setNoSelectedItems()
  }

  fun uncheckFirstItem() {
    setItemChecked(0, false)
  }

  init {
    selectAllString = listView.context.getString(R.string.all)
  }
}
