/*
 * Holds a filter's state type, its conditions and an optional value.
 */
package data

data class FilterState(
    val id: String,
    val type: FilterStateType,
    val conditions: List<FilterCondition>,
    val value: FilterValue? = null
)
