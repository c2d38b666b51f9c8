/*
 * Connects a single-choice ListViewSingleActions to a ValueParameterField. The display strings
 * fill the adapter, the checked row is restored from parameterField.value, and selectedItemsKeys
 * tracks the last clicked row. setSelectedItemsToParameterValue writes that key and its display
 * string back. initListView and setAdapter must run before initializeSelectedItems, so that checks
 * land on existing rows in single-choice mode.
 */
package com.belvibex.verticals.cars.startup.view.dialogs.actions

import android.app.Activity
import android.text.TextUtils
import android.widget.ArrayAdapter
import android.widget.ListView
import com.belvibex.verticals.base.adapters.dialogs.MultichoiceWithIconAdapter
import com.belvibex.verticals.base.data.fields.ValueParameterField

class ParameterListViewSingleAction(
  listView: ListView,
  val parameterField: ValueParameterField) : ListViewSingleActions(listView) {

  /**
   * Uses the single-choice row layout; the items are copied into a new ArrayList.
   */
  private fun getAdapterWithIcon(activity: Activity, items: List<String>): MultichoiceWithIconAdapter {
    val values = parameterField.values
    return MultichoiceWithIconAdapter(activity, android.R.layout.simple_list_item_single_choice, ArrayList(items),
        values.vals, values.icons
    )
  }

  private fun getAdapterWithoutIcon(activity: Activity, items: List<String>): ArrayAdapter<String> {
    return ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, items)
  }

  /**
   * Returns the first key whose display value equals the row string, or "" when none does.
   */
  private fun getItemKey(selectedItem: String): String {
    val values: Map<String, String> = parameterField.values.vals
    for ((key, value) in values) {
      if (value == selectedItem) {
        return key
      }
    }
    return ""
  }

  private val parameterFieldIcons: HashMap<String, ArrayList<String>>?
    private get() = parameterField.values.icons

  val parameterFieldKeys: ArrayList<String>
    get() = parameterField.values.keys

  val parameterFieldValues: HashMap<String, String>
    get() = parameterField.values.vals

  val selectedItemsKeys: MutableList<String> = ArrayList()

  /**
   * A key without a display value adds an empty segment: keys [k1] with no entry give "".
   */
  private val selectedItemsParameterDisplayValue: String
    private get() {
      val sb = StringBuilder()
      val selectedItemsSize = selectedItemsKeys.size
      for (i in 0 until selectedItemsSize) {
        if (sb.isNotEmpty()) {
          sb.append(", ")
        }
        sb.append(parameterFieldValues[selectedItemsKeys[i]].orEmpty())
      }
      return sb.toString()
    }

  private fun isAnySelectedValueInParameter(): Boolean = parameterField.value.size > 0

  private fun isThereIconsInParameter(): Boolean = parameterFieldIcons != null

  /**
   * Rows map to parameterFieldKeys order from position 0. Each match is checked, and in
   * single-choice mode the ListView keeps only the last one, while selectedItemsKeys collects
   * every matching key.
   */
  private fun setSelectedItemsLVFromParamValueSingleOptionSelection() {
    var adapterPositionIndex = 0

    selectedItemsKeys.clear()
    parameterFieldKeys.forEach { key ->  // for each key from a parameter
      val value: String? = parameterField.value.firstOrNull { value ->
        value == parameterField.values.vals[key]
      }
      if ((value.orEmpty()).isNotEmpty()) {  // if the parameter values contain the value of that key
        setItemChecked(adapterPositionIndex)
        selectedItemsKeys.add(key)
      }
      adapterPositionIndex += 1
    }
  }

  fun getItemPosition(value: String): Int {
    for (i in 0 until count) {
      if (getItem(i) == value)
        return i
    }
    return -1
  }

  /**
   * With an empty field value no row is checked and selectedItemsKeys is left as it was.
   */
  fun initializeSelectedItems() {
    if (isAnySelectedValueInParameter()) {
      setSelectedItemsLVFromParamValueSingleOptionSelection()
    }
  }

  fun setAdapter(activity: Activity, values: List<String>) {
    setAdapter(if (isThereIconsInParameter()) getAdapterWithIcon(activity, values) else getAdapterWithoutIcon(activity, values))
  }

  /**
   * Clearing first keeps at most one key after each click.
   */
  override fun setSelectedItem(value: String) {
    val key = getItemKey(value)
    selectedItemsKeys.clear()
    selectedItemsKeys.add(key)
  }

  /**
   * With one selected key the stored value is just that key; with none it is "".
   */
  fun setSelectedItemsToParameterValue() {
    parameterField.setValue(TextUtils.join(";", selectedItemsKeys))
    parameterField.displayValue = selectedItemsParameterDisplayValue
  }
}
