/*
 * Maps a parameter type string to the widget type string that picks which form widget is shown.
 */
package belvibex.ds.widgets

import kotlin.jvm.JvmStatic

enum class WidgetTypeMap(val paramType: String, val widgetType: String) {
    SELECT("select", "select"),
    INPUT("input", "freetext"),
    PRICE("price", "freetext"),
    CHECKBOX("checkbox", "checkbox"),
    MULTI_SELECT("checkboxes", "multi_select"),
    DATE("date", "date"),
    SELECTTREE("selecttree", "selecttree");

    companion object {
        private val possibleFreeTexts = listOf("input", "price", "text", "freetext")

        @JvmStatic
        fun mapType(type: String): String {
            // Free-text aliases are checked first, so "price" yields "freetext" before the enum
            // lookup, while "checkboxes" falls through to the lookup and yields "multi_select".
            val widgetType: String? = when {
                possibleFreeTexts.contains(type) -> "freetext"

                // "toggle" is shown as a select widget
                type == "toggle" -> SELECT.widgetType

                else -> values().find { it.paramType == type }?.widgetType ?: return SELECT.widgetType
            }

            return widgetType!!
        }
    }
}
