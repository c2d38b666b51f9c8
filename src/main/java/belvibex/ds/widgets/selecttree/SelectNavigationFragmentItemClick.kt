/*
 * Handles a list item click by passing the selected node to onSelectedAnItemBasedOn.
 */
package belvibex.ds.widgets.selecttree

import belvibex.ds.widgets.selecttree.model.WidgetEntryNode

internal suspend fun SelectNavigationFragment.onItemClick(selectedItem: WidgetEntryNode) {
    onSelectedAnItemBasedOn(selectedItem)
}
