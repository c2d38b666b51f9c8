/*
 * Extends CategoriesLoader with search mode forced on: it first gets the full category list,
 * fetching it if none is stored, then calls the suggestion endpoint for q, and returns both lists
 * together in a CategoriesLoaderWithSuggestionsData.
 */
package com.belvibex.verticals.base.logic.loaders;

import android.content.Context;

import com.belvibex.verticals.base.data.CategoriesLoaderData;
import com.belvibex.verticals.base.data.CategoriesLoaderWithSuggestionsData;
import com.belvibex.verticals.base.data.category.Category;
import com.belvibex.verticals.base.data.category.SuggestedCategory;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;

import java.util.ArrayList;

/**
 * Loads the categories for a search text: the categories the backend suggests for the text (each
 * labelled with its path), then every top category.
 */
public class SearchCategoriesLoader extends CategoriesLoader {

    private final String q;
    private final CarsNetworkFacade carsNetworkFacade;

    public SearchCategoriesLoader(Context context, boolean isHomePage, String q, CarsNetworkFacade carsNetworkFacade,
                                  CategoriesController categoriesController) {
        super(context, isHomePage, true, categoriesController);
        this.q = q;
        this.carsNetworkFacade = carsNetworkFacade;
    }

    @Override
    public CategoriesLoaderData workInBackground() throws Exception {
        // This runs first, so if getting the categories fails the suggestion call is never made
        // and the exception becomes the TaskResponse error.
        CategoriesLoaderData categories = super.workInBackground();
        ArrayList<Category> suggested = new ArrayList<>();
        for (SuggestedCategory category : carsNetworkFacade.getCategorySuggestions(q)) {
            // The label is prepared in place on each suggestion before it is stored as a plain
            // Category; no suggestions leave the list empty.
            category.prepareLabelFromPath();
            suggested.add(category);
        }
        return new CategoriesLoaderWithSuggestionsData(categories.categories, suggested);
    }
}
