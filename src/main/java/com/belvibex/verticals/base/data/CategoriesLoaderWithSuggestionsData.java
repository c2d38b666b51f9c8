package com.belvibex.verticals.base.data;

import com.belvibex.verticals.base.data.category.Category;

import java.util.ArrayList;

/**
 * The categories, with the categories suggested for a search text shown above them.
 */
public class CategoriesLoaderWithSuggestionsData extends CategoriesLoaderData {

    public ArrayList<Category> suggestedCategories = new ArrayList<>();

    public CategoriesLoaderWithSuggestionsData(ArrayList<Category> categories, ArrayList<Category> suggestedCategories) {
        super(categories);
        this.suggestedCategories = suggestedCategories;
    }
}
