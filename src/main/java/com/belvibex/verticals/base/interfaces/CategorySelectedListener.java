package com.belvibex.verticals.base.interfaces;

import com.belvibex.verticals.base.data.category.Category;

import java.util.List;

/**
 * Told which category the user picked in a category tree, with the categories above it.
 */
public interface CategorySelectedListener {

    void onCategorySelected(Category category, List<Category> parentCategories);
}
