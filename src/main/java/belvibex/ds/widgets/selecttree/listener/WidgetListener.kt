package belvibex.ds.widgets.selecttree.listener

import belvibex.ds.widgets.selecttree.SelectNavigationFragment
import belvibex.ds.widgets.selecttree.model.WidgetEntryNode

/**
 * What the tree's navigation dialogs tell their widget: each opened level, the picked leaf and
 * the path to it, and when all levels must close.
 */
interface WidgetListener {
    fun addDialogToStack(dialog: SelectNavigationFragment)

    fun dismissAllDialogs()

    fun setSelectBreadcrumbText(text: CharSequence?)

    fun setSelectItem(item: WidgetEntryNode)
}
