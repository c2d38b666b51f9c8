/*
 * Lists selectable items, each with id, name, optional extras and a mutable selection flag.
 */
package data

data class SelectFilterValue(val values: List<Item>): FilterValue() {
    data class Item(
        val id: String,
        val name: String,
        val description: String? = null,
        val counters: Int? = null,
        var isSelected: Boolean = false
    )
}
