/*
 * Shows the filter content and builds category tabs whose selection reloads the filters for the
 * chosen category and makes it current.
 */
package com.prinevan

import android.view.LayoutInflater

import com.belvibex.domain.model.categories.Category
import com.daltatix.categories.CategoriesProvider

internal fun AdvancedSearchFragment.showTabs(inflater: LayoutInflater, categories: List<Category>) {
    adFiltersView.showContent()
    createTabView(inflater, categories,
        { id ->
            if (!loadingFirstTab) {
                refreshWithNewCategory(id)
                CategoriesProvider.categories.currentCategoryId = id
            }
        }
    )
}
