/*
 * Hands out two preinjected view models to a ViewModelProvider by requested class, returning the
 * same instance on every call.
 */
package com.priridor.cars.ad.search.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

public class SearchViewModelFactory implements ViewModelProvider.Factory {

    private final CategoriesViewModel categoriesViewModel;
    private final SearchPromotedAdsViewModel searchPromotedAdsViewModel;

    @Inject
    public SearchViewModelFactory(final CategoriesViewModel categoriesViewModel,
                                  final SearchPromotedAdsViewModel searchPromotedAdsViewModel) {
        this.categoriesViewModel = categoriesViewModel;
        this.searchPromotedAdsViewModel = searchPromotedAdsViewModel;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {

        // isAssignableFrom matches the requested class or any supertype of it: asking for
        // ViewModel.class matches here first and yields the categories model, while an unrelated
        // class ends in the exception.
        if (modelClass.isAssignableFrom(CategoriesViewModel.class)) {

            return (T) categoriesViewModel;

        } else if (modelClass.isAssignableFrom(SearchPromotedAdsViewModel.class)) {

            return (T) searchPromotedAdsViewModel;

        } else {

            throw new IllegalArgumentException("Unknown model class " + modelClass);

        }
    }
}
