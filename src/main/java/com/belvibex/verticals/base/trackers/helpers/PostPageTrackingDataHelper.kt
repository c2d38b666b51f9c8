/*
 * Collects tracking parameters for the post-ad form in a map that persists across calls.
 * Builder-style setters store the editing flag, the category and the field errors. Each
 * buildParams replaces the stored map with a new one holding the page, the level-1 category and
 * the errors. The sub-category methods then add or remove level-2 entries in that same map, so a
 * later buildParams discards them. getParams returns the stored map after refreshing the page and
 * error entries.
 */
package com.belvibex.verticals.base.trackers.helpers

import com.belvibex.verticals.base.data.category.Category

class PostPageTrackingDataHelper {
    private var category: Category? = null
    private var isEditing = false
    private var errors: Map<String, String>? = null
    private var params = hashMapOf<String, Any>()

    fun isEditing(isEditing: Boolean) : PostPageTrackingDataHelper {
        this.isEditing = isEditing
        return this
    }

    fun withCategory(category: Category?) : PostPageTrackingDataHelper {
        this.category = category
        return this
    }

    fun withErrors(errors: Map<String, String>?) : PostPageTrackingDataHelper {
        this.errors = errors
        return this
    }

    /**
     * Mutates the stored map and returns that live map, not a copy, so callers see later changes.
     */
    fun getParams() : HashMap<String, Any> {
        this.errors?.let {
            params["error_fields"] = buildErrorsArray()
        }

        params["touch_point_page"] = if (isEditing) "editing" else "posting_form"

        return this.params
    }

    fun buildParams(categoryId: Int, categoryName: String): Map<String, Any> {
        val trackerParams = hashMapOf<String, Any>()

        trackerParams["touch_point_page"] = if (isEditing) "editing" else "posting_form"

        trackerParams["cat_l1_id"] = categoryId.toString()
        trackerParams["cat_l1_name"] = categoryName

        errors?.let {
            trackerParams["error_fields"] = buildErrorsArray()
        }
        params = trackerParams
        return params
    }

    fun buildParams(): Map<String, Any> {
        val trackerParams = hashMapOf<String, Any>()
        this.category?.let {
            trackerParams["touch_point_page"] = if (isEditing) "editing" else "posting_form"

            // Unlike the Int overload, which converts the id to a string, this stores the
            // category's id value as it is.
            trackerParams["cat_l1_id"] = this.category!!.id
            trackerParams["cat_l1_name"] = this.category!!.name
            errors?.let {
                trackerParams["error_fields"] = buildErrorsArray()
            }
            params = trackerParams
            return params
        } ?: run {
                // With no category, an empty map is returned and the stored params are left
                // unchanged.
                return HashMap()
        }
    }

    fun applySubCategoryParams(categoryId: Int, categoryName: String) {
        val subCategoriesParamsMap = hashMapOf<String, Any>()

        subCategoriesParamsMap["cat_l2_id"] = categoryId.toString()
        subCategoriesParamsMap["cat_l2_name"] = categoryName

        params.putAll(subCategoriesParamsMap)
    }

    fun removeSubCategoryParams() {
        params.remove("cat_l2_id")
        params.remove("cat_l2_name")
    }

    private fun buildErrorsArray() : ArrayList<String> {
        val errorsArray = arrayListOf<String>()
        for (key: String in this.errors!!.keys) {

            // Traces for each key: "param_price" becomes "price" and "param_make_model" becomes
            // only "make". "param_x[0]" first becomes "x[0]", then the "[" rule overrides that
            // with "param_x". A key matching neither rule adds "".
            var errorFieldName: String = if (key.startsWith("param_")) {
                key.split("_")[1] // Always get param/property name (if starts with param_)
            } else ""

            if (key.contains("[")) {
                // Literal delimiter, not a regex
                errorFieldName = key.split("[")[0]
            }

            errorsArray.add(errorFieldName)
        }
        return errorsArray
    }
}
