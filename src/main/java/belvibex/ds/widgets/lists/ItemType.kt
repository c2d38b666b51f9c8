/*
 * Row layout variants; setupTypeLayout compares these int codes with the itemType attribute.
 */
package belvibex.ds.widgets.lists

enum class ItemType(val type: Int) {
    DEFAULT(0),
    COUNTER(1),
    NOTIFICATION(2)
}
