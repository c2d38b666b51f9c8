/*
 * Wraps a single free-text string as a filter value.
 */
package data

data class InputFilterValue(val value: String): FilterValue()
