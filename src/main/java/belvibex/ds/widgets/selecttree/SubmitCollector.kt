package belvibex.ds.widgets.selecttree

import androidx.paging.PagingData
import belvibex.ds.widgets.selecttree.model.WidgetEntryNode
import kotlinx.coroutines.flow.FlowCollector

/**
 *  <b>SubmitCollector</b> enable collect of the Paging Data that has been loaded
 * */
internal class SubmitCollector<T : WidgetEntryNode>(private val fragment: SelectNavigationFragment) :
    FlowCollector<PagingData<T>> {

    override suspend fun emit(data: PagingData<T>) {
        // Every T is a WidgetEntryNode, but PagingData is invariant, so the cast stays unchecked.
        @Suppress("UNCHECKED_CAST")
        fragment.mDesignSystemListAdapter.submitData(data as PagingData<WidgetEntryNode>)
    }
}
