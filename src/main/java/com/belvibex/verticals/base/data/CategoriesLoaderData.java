/*
 * Wraps a list of categories; the no-argument constructor starts with an empty list, while the
 * other keeps the given list as is, including null.
 */
package com.belvibex.verticals.base.data;

import com.belvibex.verticals.base.data.category.Category;

import java.util.ArrayList;

public class CategoriesLoaderData {

    public ArrayList<Category> categories;

    public CategoriesLoaderData() {
        categories = new ArrayList<>();
    }

    public CategoriesLoaderData(ArrayList<Category> data) {
        categories = data;
    }
}
