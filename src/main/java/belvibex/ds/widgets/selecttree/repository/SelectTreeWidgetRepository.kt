package belvibex.ds.widgets.selecttree.repository

import belvibex.ds.widgets.selecttree.model.WidgetEntryNode

/**
 * Where a select tree reads its nodes from; by default the tree is empty.
 */
interface SelectTreeWidgetRepository {

    /** The roots the tree opens with. */
    suspend fun provideInitialItems(): List<WidgetEntryNode> = emptyList()

    /** Every node the search looks through. */
    suspend fun provideSearchItems(): List<WidgetEntryNode> = emptyList()

    suspend fun findById(key: String): WidgetEntryNode = WidgetEntryNode()

    suspend fun findChildrenOfAnItemById(key: String): List<WidgetEntryNode> = emptyList()

    /** The children of [key] from index [page] up to (not including) index [rowsOfPage]. */
    suspend fun findChildrenOfAnItemById(key: String, rowsOfPage: Int, page: Int): List<WidgetEntryNode> =
        findChildrenOfAnItemById(key).subList(page, rowsOfPage)
}
