/*
 * Carries the minDate and maxDate bounds that DateWidget passes to its picker dialog.
 */
package belvibex.ds.widgets.date

data class DateWidgetRule(
    val minDate: Long,
    val maxDate: Long
)
