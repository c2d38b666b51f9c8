/*
 * Supplies category lists as deferred Observables. loadCategories reads either the search
 * categories or the post-ad categories from the categories controller when subscribed. It can also
 * narrow that list to homepage categories by dropping those flagged as not for the homepage.
 */
package com.priridor.cars.ad.search.model;

import com.belvibex.verticals.base.data.category.Category;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.cars.mvvm.model.CarsModel;
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CategoriesModel implements CarsModel {
    private final CategoriesController categoriesController;

    @Inject
    public CategoriesModel(CategoriesController categoriesController) {
        this.categoriesController = categoriesController;
    }

    @Override
    public RepositoryManager getRepositoryManager() {
        return null;
    }

    public Observable<List<Category>> loadCategories(boolean searchCategories, boolean homePageOnly) {
        // fromCallable defers the controller call until subscription and repeats it for each
        // subscriber; an exception from the controller reaches the subscriber as onError.
        return Observable.fromCallable(() -> {
            // Copying the elements into a new list keeps the controller's own list untouched when
            // the result is filtered or returned.
            List<Category> categories = new ArrayList<>();
            if (searchCategories) {
                categories.addAll(categoriesController.getCategories());
            } else {
                categories.addAll(categoriesController.getPostAdCategories());
            }
            if (homePageOnly) {
                return filterHomePageCategories(categories);
            }
            return categories;
        });
    }

    public Observable<Boolean> setCurrentSearchCategory(Category category) {
        return Observable.just(true);
    }

    private List<Category> filterHomePageCategories(List<Category> categories) {
        // blockingGet returns at once here because fromIterable emits synchronously on the calling
        // thread; the source order is kept.
        return Observable.fromIterable(categories)
                .filter(category -> CategoriesModel.isHomePageCategory(category))
                .toList()
                .blockingGet();
    }

    public static boolean isHomePageCategory(Category category) {
        return !category.notHomepageCategory;
    }
}
