/*
 * Maps a category id to the CategoryStrategy that builds that category's form steps.
 */
package com.belviria.domain

interface CategoryStrategyFactory {
    fun create(categoryId: Int): CategoryStrategy
}
