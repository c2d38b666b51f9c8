package com.belvibex.verticals.base.interfaces;

import com.belvibex.verticals.base.data.category.Category;

/**
 * Told each time the user taps a category in the category tree, leaf or not.
 */
public interface CategoryChangeListener {

    void onCategoryChanged(Category category);
}
