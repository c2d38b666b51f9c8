package com.selvino.infrastructure.db.mappers

import com.belvibex.domain.model.carparts.FilterFacets
import com.belvibex.verticals.base.widgets.v2.parts.partscategory.PartCategoryBaseWidget
import com.belvibex.verticals.base.widgets.v2.parts.partscategory.WidgetOptionNode

/** The facets of the parts search as the nodes of the parts category picker. */
object WidgetOptionNodeMapper {

    /** Every category of [categoryPath], each opening the level of parts below it when [hasChildren]. */
    fun mapFromFacetsOptionsWithOutFilter(
        categoryPath: FilterFacets.Facets.CategoryPath,
        hasChildren: Boolean
    ): List<WidgetOptionNode> =
        categoryPath.options.map { WidgetOptionNode(categoryPath.name, it.label, it.value, hasChildren) }

    /** As [mapFromFacetsOptionsWithOutFilter], only the categories that have parts. */
    fun mapFromFacetsOptions(
        categoryPath: FilterFacets.Facets.CategoryPath,
        hasChildren: Boolean
    ): List<WidgetOptionNode> =
        categoryPath.options.filter { it.count > 0 }
            .map { WidgetOptionNode(categoryPath.name, it.label, it.value, hasChildren) }

    fun mapFromFacetsChildren(
        children: List<FilterFacets.Facets.PartsCategory.Children>,
        categoryId: String = ""
    ): List<WidgetOptionNode> =
        children.map {
            WidgetOptionNode(
                PartCategoryBaseWidget.PARTS_CATEGORY, it.label, it.filter.searchPartsCategoryParameter,
                it.hasChildren, categoryId, it.filter.searchPartsCategoryParentParameter
            )
        }

    /** The parts categories one level below, in category [categoryId]. */
    fun mapFromFacets(partsCategory: FilterFacets.Facets.PartsCategory, categoryId: String): List<WidgetOptionNode> =
        mapFromFacetsChildren(partsCategory.children, categoryId)
}
