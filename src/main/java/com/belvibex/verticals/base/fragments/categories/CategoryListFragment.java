/*
 * Shows one level of categories as a list and forwards clicks to the CategoryClickListener that
 * FragmentListenerResolver finds for this fragment. Items come from the arguments or are set later
 * through setCategoryItemsAndSetAdapterToList. Either way a new CategoryListAdapter is built over
 * the current list with this fragment's level and adding flag. The list is kept across recreation
 * through StateSaver, and on each resume every item's counter is refreshed from a
 * CategoriesCounterProvider.
 */
package com.belvibex.verticals.base.fragments.categories;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;

import com.evernote.android.state.State;
import com.evernote.android.state.StateSaver;
import com.belvibex.verticals.base.adapters.CategoryListAdapter;
import com.belvibex.verticals.base.data.category.SimpleCategory;
import com.belvibex.verticals.base.interfaces.CategoryClickListener;
import com.belvibex.verticals.base.utils.listener.FragmentListenerResolver;

import java.util.ArrayList;
import java.util.List;

public class CategoryListFragment extends ListFragment {

    private static final String ARGS_CATEGORY_ITEMS = "categoryItems";
    private static final String ARGS_LEVEL = "level";
    private static final String ARGS_IS_ADDING = "isPostAd";

    private static final String KEY_CATEGORY_ITEMS = "key_categoryItems";

    protected CategoryListAdapter adapter;
    /**
     * Depth passed to the adapter, read from the arguments.
     */
    protected int level;

    protected boolean isAdding;

    /**
     * Saved and restored by the generated StateSaver class for this fragment.
     */
    @State
    public ArrayList<SimpleCategory> categoryItems = new ArrayList<>();

    public static CategoryListFragment newInstance(int level, boolean isPostAd) {

        CategoryListFragment adsListFragment = new CategoryListFragment();
        ArgsBuilder argsBuilder = new ArgsBuilder(isPostAd, level);
        adsListFragment.setArguments(argsBuilder.build());
        return adsListFragment;
    }

    public static CategoryListFragment newInstance(ArrayList<SimpleCategory> categories, int level, boolean isPostAd) {

        CategoryListFragment adsListFragment = new CategoryListFragment();
        ArgsBuilder argsBuilder = new ArgsBuilder(isPostAd, level)
                .setCategories(categories);
        adsListFragment.setArguments(argsBuilder.build());
        return adsListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read first and saved state after, so a restored list replaces the one from
        // the arguments.
        Bundle argsBundle = getArguments();
        if (argsBundle != null) {

            if (argsBundle.containsKey(ARGS_CATEGORY_ITEMS)) {
                categoryItems = argsBundle.getParcelableArrayList(ARGS_CATEGORY_ITEMS);
            }
            level = argsBundle.getInt(ARGS_LEVEL);
            isAdding = argsBundle.getBoolean(ARGS_IS_ADDING);
        }

        if (savedInstanceState != null) {
            StateSaver.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The old adapter is removed before a new one is built over categoryItems.
        setListAdapter(null);
        initializeAndSetAdapter();
    }

    public void initializeAndSetAdapter(){
        initializeListBeforeAdapterSet();
        createAdapterAndSetToList();
    }

    /**
     * Replaces the existing items with a copy of the given ones, then builds a new adapter over
     * that list.
     */
    public void setCategoryItemsAndSetAdapterToList(List<SimpleCategory> categoryItems){
        this.categoryItems = new ArrayList<>(categoryItems);
        createAdapterAndSetToList();
    }

    private void createAdapterAndSetToList(){
        adapter = new CategoryListAdapter(getActivity(),
                android.R.layout.simple_list_item_1, categoryItems, level, isAdding);
        setListAdapter(adapter);
    }

    /**
     * Empty hook that runs before the adapter is built; subclasses can prepare the list view here.
     */
    public void initializeListBeforeAdapterSet(){

    }

    @Override
    public void onResume() {
        super.onResume();
        onNumberOfAdsChanged();
    }

    /**
     * Writes each item's counter in place from the provider and redraws the list; with no provider
     * nothing changes. It uses adapter, so it must run after onActivityCreated has built one, as
     * onResume does.
     */
    public void onNumberOfAdsChanged() {
        CategoriesCounterProvider numberOfAdsProvider = FragmentListenerResolver
                .findListener(this, CategoriesCounterProvider.class);
        if (numberOfAdsProvider != null) {
            for (SimpleCategory simpleCategory : categoryItems) {
                simpleCategory.counter = numberOfAdsProvider.getCounterForCategory(simpleCategory.id);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        StateSaver.saveInstanceState(this, outState);
    }

    @Override public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        CategoryClickListener categoryClickListener = getCategoryClickListener();
        // Clicks beyond the item list are ignored; the position is passed on so the host can index
        // its own list for this level.
        if(categoryClickListener != null && categoryItems.size() > position) {
            categoryClickListener.onCategoryClicked(categoryItems.get(position), position);
        }
    }

    @Nullable protected CategoryClickListener getCategoryClickListener() {
        return FragmentListenerResolver.findListener(this, CategoryClickListener.class);
    }

    /**
     * Builds the argument Bundle. The categories key is written only when a list was given, so a
     * fragment made without one keeps its empty default list until items are set.
     */
    protected static class ArgsBuilder {

        protected Bundle args;
        protected ArrayList<SimpleCategory> categories;
        int level;
        protected boolean isAdding;

        ArgsBuilder(boolean isPostAd, int level) {
            this.level = level;
            this.isAdding = isPostAd;
        }

        public ArgsBuilder setCategories(ArrayList<SimpleCategory> categories) {
            this.categories = categories;
            return this;
        }

        public Bundle build() {
            args = new Bundle();
            args.putInt(ARGS_LEVEL, level);
            args.putBoolean(ARGS_IS_ADDING, isAdding);
            if (categories != null) {
                args.putParcelableArrayList(ARGS_CATEGORY_ITEMS, categories);
            }
            return args;
        }
    }

}
