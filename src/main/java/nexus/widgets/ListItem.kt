/*
 * Mutable model of one list row: an id, display text and a selection flag.
 */
package nexus.widgets

data class ListItem(var id: String, var text: String, var isSelected: Boolean)
