package com.belvibex.verticals.base.widgets.v2.parts.adapter

import belvibex.ds.form.SelectBreadcrumbItem
import com.belvibex.verticals.base.widgets.v2.parts.partscategory.WidgetOptionNode

/**
 * Where the parts category picker reads its levels from. Each member has a default, so a picker
 * only overrides what its source offers; with none, the breadcrumb has no levels.
 */
interface SelectPartsCategoryNavigationRepository {
    suspend fun provideBreadcrumbSelectedItem(): SelectBreadcrumbItem = SelectBreadcrumbItem()

    /** The nodes the picker opens with. */
    suspend fun provideFirstLeafItems(): List<WidgetOptionNode> = emptyList()

    suspend fun provideInitialItems(): List<WidgetOptionNode> = emptyList()

    /** Every node the picker's search looks through. */
    suspend fun provideSearchItems(): List<WidgetOptionNode> = emptyList()

    /** The children of [parentItemKey] from index [offset] up to (not including) [lastPosition]. */
    suspend fun findChildrenOfAnItemById(parentItemKey: String, lastPosition: Int, offset: Int): List<WidgetOptionNode> =
        emptyList()

    /** The nodes found one level below, for the search parameters of a picked node. */
    suspend fun findChildrenOfAnItemById(widgetParameters: Map<String, String>): List<WidgetOptionNode> = emptyList()
}
