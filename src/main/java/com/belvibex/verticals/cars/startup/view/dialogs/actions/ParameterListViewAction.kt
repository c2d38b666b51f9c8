/*
 * Connects a multiple-choice ListViewActions to a ValueParameterField. The field's display strings
 * fill the adapter, the checks are restored from parameterField.value, and selectedItemsKeys is
 * kept in step with the user's toggles. At the end, setSelectedItemsToParameterValue writes the
 * keys back. initListView and setAdapter must both run before initializeSelectedItems, since
 * restoring the checks needs the choice mode and the rows.
 */
package com.belvibex.verticals.cars.startup.view.dialogs.actions

import android.app.Activity
import android.text.TextUtils
import android.widget.ArrayAdapter
import android.widget.ListView
import com.belvibex.verticals.base.adapters.dialogs.MultichoiceWithIconAdapter
import com.belvibex.verticals.base.data.fields.ValueParameterField

class ParameterListViewAction(listView: ListView,
                              val parameterField: ValueParameterField) : ListViewActions(listView) {

  /**
   * Used only when the field has icons; the items are copied into a new ArrayList.
   */
  private fun getAdapterWithIcon(activity: Activity, items: List<String>): MultichoiceWithIconAdapter {
    val values = parameterField.values
    return MultichoiceWithIconAdapter(activity, android.R.layout.simple_list_item_multiple_choice, ArrayList(items),
        values.vals, values.icons
    )
  }

  private fun getAdapterWithoutIcon(activity: Activity, items: List<String>): ArrayAdapter<String> {
    return ArrayAdapter<String>(activity, android.R.layout.simple_list_item_multiple_choice, items)
  }

  /**
   * Reverse lookup that returns the first key, in map iteration order, whose display value equals
   * the row string; when none matches, "" is returned and stored as a key as is.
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
   * Builds the display strings joined by ", ", falling back to the key when it has no display
   * value: keys [k1,k2] with vals {k1:"Red"} give "Red, k2".
   */
  private val selectedItemsParameterDisplayValue: String
    private get() {
      val sb = StringBuilder()
      val selectedItemsSize = selectedItemsKeys.size
      for (i in 0 until selectedItemsSize) {
        if (sb.isNotEmpty()) {
          sb.append(", ")
        }
        sb.append(parameterFieldValues[selectedItemsKeys[i]] ?: selectedItemsKeys[i])
      }
      return sb.toString()
    }

  /**
   * The "all" case: row 0 is the "all" string and the field value is exactly one empty entry.
   */
  private fun isAllTheSelectedValue(): Boolean {
    return isFirstItemTheSelectAllString() && parameterField.value.size == 1 && parameterField.value.contains("")
  }

  private fun isAnySelectedValueInParameter(): Boolean = parameterField.value.size > 0

  private fun isThereIconsInParameter(): Boolean = parameterFieldIcons != null

  /**
   * Rows are assumed to follow parameterFieldKeys order, shifted by one past the "all" row. With
   * keys [a,b,c], an "all" row, and a value matching b's display string, row 2 is checked and
   * selectedItemsKeys becomes [b].
   */
  private fun setSelectedItemsLVFromParamValueMultiOptionSelection() {
    var adapterPositionIndex: Int = if (isFirstItemTheSelectAllString()) 1 else 0

    selectedItemsKeys.clear()
    parameterFieldKeys.forEach { key ->
      val value: String? = parameterField.value.firstOrNull { value ->
        value == parameterField.values.vals[key]
      }
      if ((value.orEmpty()).isNotEmpty()) {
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
   * In the "all" cases only row 0 is checked and selectedItemsKeys is left unchanged.
   */
  fun initializeSelectedItems() {
    if (isAnySelectedValueInParameter()) {
      if (isAllTheSelectedValue()) {
        setItemChecked(0)
      } else {
        setSelectedItemsLVFromParamValueMultiOptionSelection()
      }
    } else if (isFirstItemTheSelectAllString()) {
      setItemChecked(0)
    }
  }

  /**
   * Removes only the first matching key.
   */
  override fun removeSelectedItem(value: String) {
    val key = getItemKey(value)
    selectedItemsKeys.remove(key)
  }

  fun setAdapter(activity: Activity, values: List<String>) {
    setAdapter(if (isThereIconsInParameter()) getAdapterWithIcon(activity, values) else getAdapterWithoutIcon(activity, values))
  }

  override fun setNoSelectedItems() {
    selectedItemsKeys.clear()
  }

  /**
   * Appends without a duplicate check; clickedOnItem calls this only when a row becomes checked.
   */
  override fun setSelectedItem(value: String) {
    val key = getItemKey(value)
    selectedItemsKeys.add(key)
  }

  /**
   * Keys [a,b] are stored as "a;b"; no keys store "".
   */
  fun setSelectedItemsToParameterValue() {
    parameterField.setValue(TextUtils.join(";", selectedItemsKeys))
    parameterField.displayValue = selectedItemsParameterDisplayValue
  }
}
