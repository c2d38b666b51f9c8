package com.belvibex.verticals.base.widgets.v2.parts.partscategory

import com.belvibex.verticals.base.widgets.v2.parts.partscategory.PartCategoryBaseWidget.Companion.CATEGORY_ID
import com.belvibex.verticals.base.widgets.v2.parts.partscategory.PartCategoryBaseWidget.Companion.PARTS_CATEGORY
import com.belvibex.verticals.base.widgets.v2.parts.partscategory.PartCategoryBaseWidget.Companion.PARTS_CATEGORY_PARENT
import com.belvibex.verticals.base.widgets.v2.parts.partscategory.PartCategoryBaseWidget.Companion.ROOT_CATEGORY_ID

/**
 * Search parameters under the parts root category [rootCategoryId]: a picked category sets the
 * category id; a picked parts category also sets itself and its parent.
 */
class PartsCategorySearchParametersImpl(private val rootCategoryId: Int) : PartsCategorySearchParameters {

    override fun arrangeSearchParameters(item: WidgetOptionNode): Map<String, String> =
        linkedMapOf(ROOT_CATEGORY_ID to rootCategoryId.toString()).apply {
            if (item.name == PARTS_CATEGORY) {
                put(CATEGORY_ID, item.categoryId)
                put(PARTS_CATEGORY, item.value)
                if (item.parentValue.isNotEmpty()) put(PARTS_CATEGORY_PARENT, item.parentValue)
            } else if (!item.isEmpty()) {
                put(CATEGORY_ID, item.value)
            }
        }
}
