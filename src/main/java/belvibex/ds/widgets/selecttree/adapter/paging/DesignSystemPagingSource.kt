/*
 * Feeds Paging with nodes from the repository. It returns the roots as one page, or a node's
 * children in index ranges, where a key is the first index of a page. Any exception becomes an
 * error result for Paging instead of escaping.
 */
package belvibex.ds.widgets.selecttree.adapter.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import belvibex.ds.widgets.selecttree.model.WidgetEntryNode
import belvibex.ds.widgets.selecttree.repository.SelectTreeWidgetRepository

/**
 * Pages the children of [selectedItem] (keys are start indexes); without one, the tree's roots
 * in one page.
 */
internal class DesignSystemPagingSource(
    private val selectedItem: WidgetEntryNode?,
    private val repository: SelectTreeWidgetRepository
) : PagingSource<Int, WidgetEntryNode>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WidgetEntryNode> = try {
        if (selectedItem == null || selectedItem.isEmpty()) {
            LoadResult.Page(repository.provideInitialItems(), prevKey = null, nextKey = null)
        } else {
            val start = params.key ?: 0
            val total = selectedItem.childrens.size
            // For example, with 45 children, key 40 and loadSize 20: end is 45, the page holds
            // indexes 40..44, prevKey is 20 and nextKey is null.
            val end = minOf(start + params.loadSize, total)
            val items = if (start < end) repository.findChildrenOfAnItemById(selectedItem.key, end, start) else emptyList()
            LoadResult.Page(
                items,
                prevKey = if (start == 0) null else maxOf(0, start - params.loadSize),
                nextKey = if (end >= total) null else end
            )
        }
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<Int, WidgetEntryNode>): Int? = null
}
