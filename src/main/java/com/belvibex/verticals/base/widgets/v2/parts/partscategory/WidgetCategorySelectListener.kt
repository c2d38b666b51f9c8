package com.belvibex.verticals.base.widgets.v2.parts.partscategory

/**
 * What the parts category dialogs tell their widget: each opened level, the picked node and the
 * path to it, and when all levels must close.
 */
interface WidgetCategorySelectListener {
    fun addDialogToStack(dialog: SelectPartsCategoryNavigationFragment)

    fun clear()

    fun dismissAllDialogs()

    fun setSelectBreadcrumbText(text: CharSequence?)

    fun setSelectItem(item: WidgetOptionNode)

    fun setReadOnly(readOnly: Boolean)
}
