package com.belvibex.verticals.base.trackers.helpers

import android.content.Context
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.logic.CategoriesController

/**
 * Tracking info of a search screen: the searched category (from the search fields) plus the
 * values set with [with]. Values are kept between builds; a null value is left out.
 */
class SearchTrackingDataHelper(
    context: Context?,
    private val paramFieldsController: ParamFieldsController,
    private val categoriesController: CategoriesController
) {
    private val values = LinkedHashMap<String, Any>()

    fun with(key: String, value: Any?): SearchTrackingDataHelper {
        if (value == null) values.remove(key) else values[key] = value
        return this
    }

    fun buildParams(): MutableMap<String, Any> {
        val params = LinkedHashMap<String, Any>()
        val categoryId = (paramFieldsController.category as? ParameterField)?.value
        if (!categoryId.isNullOrEmpty()) {
            params[CATEGORY_ID] = categoryId
            categoriesController.findCategory(categoryId)?.let { params[CATEGORY_NAME] = it.name }
        }
        params.putAll(values)
        return params
    }

    private companion object {
        const val CATEGORY_ID = "cat_l1_id"
        const val CATEGORY_NAME = "cat_l1_name"
    }
}
