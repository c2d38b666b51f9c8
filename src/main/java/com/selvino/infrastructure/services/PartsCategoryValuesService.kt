package com.selvino.infrastructure.services

import com.belviria.domain.CategoryStrategy

/**
 * Builds the posting form strategy of a car parts category.
 */
interface PartsCategoryValuesService {
    fun getValuesFromPart(categoryId: Int): CategoryStrategy
}
