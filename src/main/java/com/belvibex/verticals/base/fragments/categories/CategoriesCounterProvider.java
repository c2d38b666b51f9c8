package com.belvibex.verticals.base.fragments.categories;

/**
 * Gives the ad counter label shown next to a category in the category lists; null when unknown.
 */
public interface CategoriesCounterProvider {

    String getCounterForCategory(String categoryId);
}
