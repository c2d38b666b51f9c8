package com.belviria.domain.extensions

import belvibex.ds.widgets.Widget
import belvibex.ds.widgets.date.DateWidgetRule
import com.belviria.domain.Fields
import java.util.Calendar

private const val FIRST_REGISTRATION_YEAR = 1900
private const val WARRANTY_YEARS_AHEAD = 20

/**
 * The picker bounds of a posting date field: a registration date lies in the past, a warranty's
 * end date in the future. Other date fields get no bounds (null).
 */
fun fetchDateWidgetRule(widget: Widget): DateWidgetRule? {
    val now = Calendar.getInstance()
    return when (widget.id) {
        Fields.DATE_REGISTRATION -> DateWidgetRule(
            minDate = Calendar.getInstance().apply { set(FIRST_REGISTRATION_YEAR, Calendar.JANUARY, 1) }.timeInMillis,
            maxDate = now.timeInMillis
        )
        Fields.VENDORS_WARRANTY_VALID_UNTIL_DATE, Fields.VENDORS_WARRANTY_VALID_DATE -> DateWidgetRule(
            minDate = now.timeInMillis,
            maxDate = Calendar.getInstance().apply { add(Calendar.YEAR, WARRANTY_YEARS_AHEAD) }.timeInMillis
        )
        else -> null
    }
}
