/*
 * Decides per FilterValue subtype whether a value carries no selection.
 */
package data

fun FilterValue.isEmpty(): Boolean {
    // Range and location count as empty only when both of their parts are empty.
    return when (this) {
        is CheckboxFilterValue -> !value
        is InputFilterValue -> value.isEmpty()
        is RangeFilterValue -> from == null && to == null
        is SelectFilterValue -> values.isEmpty()
        is LocationFilterValue -> cityId.isEmpty() && regionId.isEmpty()
    }
}
