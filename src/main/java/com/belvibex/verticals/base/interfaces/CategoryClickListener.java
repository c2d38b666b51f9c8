package com.belvibex.verticals.base.interfaces;

import com.belvibex.verticals.base.data.category.SimpleCategory;

/**
 * Told which row of a category list the user tapped.
 */
public interface CategoryClickListener {

    void onCategoryClicked(SimpleCategory category, int position);
}
