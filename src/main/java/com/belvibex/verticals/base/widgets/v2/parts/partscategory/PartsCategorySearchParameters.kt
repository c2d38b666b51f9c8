package com.belvibex.verticals.base.widgets.v2.parts.partscategory

/** The query parameters that search for the parts under a picked node; by default none. */
interface PartsCategorySearchParameters {
    fun arrangeSearchParameters(item: WidgetOptionNode): Map<String, String> = emptyMap()
}
