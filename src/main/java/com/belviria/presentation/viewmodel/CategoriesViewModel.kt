/*
 * Exposes the repository's post categories, single categories and subcategories as widget entries,
 * converting each result through the injected CategoriesMapper.
 */
package com.belviria.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.belviria.domain.CategoriesRepository
import com.belviria.presentation.viewmodel.mappers.CategoriesMapper
import belvibex.ds.form.WidgetEntry
import javax.inject.Inject

class CategoriesViewModel @Inject constructor(
    private val catRepo: CategoriesRepository,
    private val categoriesMapper: CategoriesMapper
) : ViewModel() {

    /**
     * Evaluated once when the view model is created, not on each access.
     */
    val postCategories = catRepo.getPostCategories().map {
        categoriesMapper.toWidgetEntry(it)
    }

    fun findCategory(id: Int): WidgetEntry? {
        // Returns null when the repository finds no category with this id.
        return catRepo.find(id)?.let {
            categoriesMapper.toWidgetEntry(it)
        }
    }

    fun getSubcategories(categoryId: Int): List<WidgetEntry> {
        return catRepo.getSubcategories(categoryId).map {
            categoriesMapper.toWidgetEntry(it)
        }
    }
}
