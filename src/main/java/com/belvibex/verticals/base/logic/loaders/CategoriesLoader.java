package com.belvibex.verticals.base.logic.loaders;

import android.content.Context;

import com.belvibex.verticals.base.data.CategoriesLoaderData;
import com.belvibex.verticals.base.logic.CategoriesController;

/**
 * Loads the category tree for the category picker: every top category for a search, only the
 * categories an ad can be posted in otherwise. The categories are fetched when none are stored.
 */
public class CategoriesLoader extends BaseLoader<CategoriesLoaderData> {

    protected final boolean isHomePage;
    protected final boolean isSearch;
    protected final CategoriesController categoriesController;

    public CategoriesLoader(Context context, boolean isHomePage, boolean isSearch, CategoriesController categoriesController) {
        super(context);
        this.isHomePage = isHomePage;
        this.isSearch = isSearch;
        this.categoriesController = categoriesController;
    }

    @Override
    public CategoriesLoaderData workInBackground() throws Exception {
        if (!categoriesController.isCategoriesAvailable()) {
            categoriesController.fetchCategories().blockingFirst();
        }
        return new CategoriesLoaderData(isSearch ? categoriesController.getCategories() : categoriesController.getPostAdCategories());
    }
}
