/*
 * Boolean filter value. isEmpty counts false as empty.
 */
package data

data class CheckboxFilterValue(val value: Boolean) : FilterValue()
