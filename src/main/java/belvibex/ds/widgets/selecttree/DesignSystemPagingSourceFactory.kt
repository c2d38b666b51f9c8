/*
 * Gives Paging a new DesignSystemPagingSource on each invoke, built from the fragment's
 * selectedItem and repository as they are at that moment, so each new source reflects the current
 * selection.
 */
package belvibex.ds.widgets.selecttree

import androidx.paging.PagingSource
import belvibex.ds.widgets.selecttree.adapter.paging.DesignSystemPagingSource
import belvibex.ds.widgets.selecttree.model.WidgetEntryNode

/**
 * Used to construct data source
 * */
internal class DesignSystemPagingSourceFactory(private val fragment: SelectNavigationFragment) :
    Function0<PagingSource<Int, WidgetEntryNode>> {

    override fun invoke(): PagingSource<Int, WidgetEntryNode> {
        return DesignSystemPagingSource(
            fragment.selectedItem,
            fragment.repository
        )
    }
}
