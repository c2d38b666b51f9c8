package com.belvibex.verticals.base.widgets.v2.parts.partscategory

/**
 * One choice of the parts category picker: the query parameter it sets ([name]) to [value], its
 * [label], whether a level opens below it, and for a parts category the category it belongs to and
 * its parent parts category.
 */
data class WidgetOptionNode(
    val name: String = "",
    val label: String = "",
    val value: String = "",
    val hasChildren: Boolean = false,
    val categoryId: String = "",
    val parentValue: String = ""
) {
    /** True for the node that stands for "nothing selected". */
    fun isEmpty(): Boolean = value.isEmpty()
}
