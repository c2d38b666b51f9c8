package com.belvibex.verticals.base.logic;

import androidx.annotation.Nullable;

import com.belvibex.verticals.base.data.category.Category;
import com.belvibex.verticals.base.data.category.SimpleCategory;
import com.belvibex.verticals.base.utils.data.SerializablePair;
import com.belvibex.verticals.cars.startup.model.models.ConfigurationModel;
import com.belvibex.verticals.cars.startup.model.repository.datasources.rxfetchers.helpers.CategoriesFetcher;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-side access to the cached category tree, in the manner of ParametersController. Lookups go
 * through the whole tree; a category that is not found gives null.
 */
public class CategoriesController {

    private final ConfigurationModel configurationModel;
    private ArrayList<Category> categories;

    public CategoriesController(ConfigurationModel configurationModel) {
        this.configurationModel = configurationModel;
        this.categories = getCategoriesFromCache();
    }

    // -------------PRIVATE---------------//
    private ArrayList<Category> getCategoriesFromCache() {
        ArrayList<Category> cached = configurationModel.getCategoriesFromCache();
        if (cached != null) {
            for (Category category : cached) {
                category.initializeCategories();
            }
        }
        return cached;
    }

    private ArrayList<Category> storeCategoriesFromCache(Boolean isSucceeded) {
        categories = getCategoriesFromCache();
        return getCategories();
    }

    /**
     * The path from a top category down to the category with the id, both included; empty when it
     * is not in the tree.
     */
    private static boolean findPath(List<Category> level, String categoryId, ArrayList<Category> path) {
        if (level == null) {
            return false;
        }
        for (Category category : level) {
            path.add(category);
            if (categoryId.equals(category.id) || findPath(category.childs, categoryId, path)) {
                return true;
            }
            path.remove(path.size() - 1);
        }
        return false;
    }

    private ArrayList<Category> getPath(@Nullable String categoryId) {
        ArrayList<Category> path = new ArrayList<>();
        if (categoryId != null && isCategoriesAvailable()) {
            findPath(categories, categoryId, path);
        }
        return path;
    }

    // -------------PUBLIC----------------//
    /**
     * As getCategoryPath, but only through categories that are not related categories (links to
     * a category of another branch); null when the category is not found that way.
     */
    @Nullable
    public static ArrayList<Category> findNotRelatedCategoryWithParents(@Nullable String categoryId, List<Category> categories) {
        ArrayList<Category> path = new ArrayList<>();
        if (categoryId != null && findNotRelatedPath(categories, categoryId, path)) {
            return path;
        }
        return null;
    }

    private static boolean findNotRelatedPath(List<Category> level, String categoryId, ArrayList<Category> path) {
        if (level == null) {
            return false;
        }
        for (Category category : level) {
            if (Boolean.TRUE.equals(category.relatedCategory)) {
                continue;
            }
            path.add(category);
            if (categoryId.equals(category.id) || findNotRelatedPath(category.childs, categoryId, path)) {
                return true;
            }
            path.remove(path.size() - 1);
        }
        return false;
    }

    /**
     * The path from a top category of the given tree down to the category with the id, both
     * included; empty when it is not in the tree.
     */
    public static ArrayList<Category> getCategoryPath(@Nullable String categoryId, List<Category> categories) {
        ArrayList<Category> path = new ArrayList<>();
        if (categoryId != null) {
            findPath(categories, categoryId, path);
        }
        return path;
    }

    public boolean isCategoriesAvailable() {
        // Re-reads the cache only while nothing is loaded.
        if (categories == null || categories.isEmpty()) {
            categories = getCategoriesFromCache();
        }
        return categories != null && !categories.isEmpty();
    }

    public ArrayList<Category> getCategories() {
        return isCategoriesAvailable() ? categories : new ArrayList<>();
    }

    /**
     * The top categories that an ad can be posted in.
     */
    public ArrayList<Category> getPostAdCategories() {
        ArrayList<Category> postAdCategories = new ArrayList<>();
        for (Category category : getCategories()) {
            if (category.isAddingCategory()) {
                postAdCategories.add(category);
            }
        }
        return postAdCategories;
    }

    @Nullable
    public Category findCategory(@Nullable String categoryId) {
        ArrayList<Category> path = getPath(categoryId);
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    @Nullable
    public Category getCategory(@Nullable String categoryId) {
        return findCategory(categoryId);
    }

    /**
     * The category right above the given one; null for a top category or one not in the tree.
     */
    @Nullable
    public Category getParentCategory(@Nullable Category category) {
        if (category == null) {
            return null;
        }
        ArrayList<Category> path = getPath(category.id);
        return path.size() < 2 ? null : path.get(path.size() - 2);
    }

    /**
     * The categories above the one with the id, the top one first, leaving out any named
     * excludedName.
     */
    public ArrayList<Category> findParentsForCategory(@Nullable String categoryId, @Nullable String excludedName) {
        ArrayList<Category> path = getPath(categoryId);
        ArrayList<Category> parents = new ArrayList<>();
        for (int i = 0; i < path.size() - 1; i++) {
            Category parent = path.get(i);
            if (excludedName == null || !excludedName.equals(parent.name)) {
                parents.add(parent);
            }
        }
        return parents;
    }

    /**
     * As {@link #findParentsForCategory}, as (id, name) pairs.
     */
    public ArrayList<SerializablePair<String, String>> getParentCategories(@Nullable String categoryId, @Nullable String topCategoryName) {
        ArrayList<SerializablePair<String, String>> parents = new ArrayList<>();
        for (Category parent : findParentsForCategory(categoryId, topCategoryName)) {
            parents.add(new SerializablePair<>(parent.id, parent.name));
        }
        return parents;
    }

    /**
     * A search in a category with routing params goes to the category they name; posting stays in
     * the picked category.
     */
    public SimpleCategory getRoutedCategory(Category category, boolean isAdding) {
        if (!isAdding && category.searchRoutingParams != null && category.searchRoutingParams.categoryId != null) {
            Category routed = findCategory(category.searchRoutingParams.categoryId);
            if (routed != null) {
                return new SimpleCategory(routed);
            }
        }
        return new SimpleCategory(category);
    }

    /**
     * The categories in memory, or else in the cache, or else from the network.
     */
    public Observable<ArrayList<Category>> getCategoriesObservable() {
        if (isCategoriesAvailable()) {
            return Observable.just(categories);
        }
        return fetchCategories();
    }

    /**
     * Loads the categories (the network is asked when the cache has none), then re-reads them from
     * the cache.
     */
    public Observable<ArrayList<Category>> fetchCategories() {
        return CategoriesFetcher
                .categories(configurationModel, false)
                .subscribeOn(Schedulers.io())
                .map(this::storeCategoriesFromCache);
    }
}
