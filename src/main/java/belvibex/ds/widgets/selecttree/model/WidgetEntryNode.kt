package belvibex.ds.widgets.selecttree.model

/**
 * One node of a select tree: its [key], shown [label] and the keys of its children (none for a
 * leaf, which is what the user finally picks).
 */
data class WidgetEntryNode(
    val key: String = "",
    val label: String = "",
    val childrens: List<String> = emptyList()
) {
    /** True for the node that stands for "nothing selected". */
    fun isEmpty(): Boolean = key.isEmpty()

    fun hasChildren(): Boolean = childrens.isNotEmpty()
}
