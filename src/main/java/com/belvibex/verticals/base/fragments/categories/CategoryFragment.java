/*
 * Hosts a drill-down category picker. It loads the top-level categories through a loader, shows
 * each level in a child CategoryListFragment, and keeps the path the user has entered in
 * categoryStack. A click on a category with children pushes it and replaces the child fragment,
 * adding the change to the back stack. A click on a leaf builds the parent path and hands it to
 * the activity when the activity is a CategorySelectedListener. The first list fragment is added
 * empty and only gets its items when onLoadFinished pushes them into whatever fragment is in the
 * container; loaded items, stack, ad counts and skipped category are kept across recreation in the
 * saved Bundle.
 */
package com.belvibex.verticals.base.fragments.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.belvibex.verticals.base.data.CategoriesLoaderData;
import com.belvibex.verticals.base.data.CategoriesLoaderWithSuggestionsData;
import com.belvibex.verticals.base.data.category.Category;
import com.belvibex.verticals.base.data.category.CategoryWithHeader;
import com.belvibex.verticals.base.data.category.SimpleCategory;
import com.belvibex.verticals.base.interfaces.BackPressListener;
import com.belvibex.verticals.base.interfaces.CategoryChangeListener;
import com.belvibex.verticals.base.interfaces.CategoryClickListener;
import com.belvibex.verticals.base.interfaces.CategorySelectedListener;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.loaders.CategoriesLoader;
import com.belvibex.verticals.base.logic.loaders.SearchCategoriesLoader;
import com.belvibex.verticals.base.logic.tasks.TaskResponse;
import com.belvibex.verticals.base.utils.util.Logger2;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

import pl.otomoto.R;

public class CategoryFragment extends Fragment implements
        FragmentManager.OnBackStackChangedListener,
        LoaderManager.LoaderCallbacks<TaskResponse<CategoriesLoaderData>>,
        CategoriesCounterProvider,
        BackPressListener,
        CategoryClickListener {

    protected static final String EXTRA_KEY_CATEGORIES = "categories";
    protected static final String EXTRA_KEY_IS_ADDING = "is_adding_key";
    protected static final String EXTRA_KEY_IS_HOME_PAGE = "is_home_page";
    /**
     * This key is written only by the position-taking factory, and its presence alone turns on
     * skipOneLevel in onCreate.
     */
    protected static final String EXTRA_KEY_PRE_PRESSED_ITEM_POS = "pre_presesd_item_pos";
    protected static final String EXTRA_KEY_QUERY = "query";

    private static final String TAG = CategoryFragment.class.getSimpleName();

    protected Boolean isLoading = false;
    protected HashMap<String, String> numberOfAds;
    protected ArrayList<Category> categoryItems = new ArrayList<>();
    protected View errorLayout;
    protected View loadIndicator;
    protected View postButton;
    protected boolean mAlreadyLoaded;
    protected CategoryChangeListener categoryClickListener;
    /**
     * Categories the user has entered, outermost at the bottom; when empty, the shown level is the
     * top level held in categoryItems.
     */
    protected Stack<Category> categoryStack = new Stack<>();
    @Inject
    CategoriesController categoriesController;
    @Inject
    CarsNetworkFacade carsNetworkFacade;
    protected boolean isHomePage = true;
    protected boolean skipOneLevel;
    /**
     * Index into the loaded top-level list whose children become the first shown level when
     * skipOneLevel is set.
     */
    protected int prePressedPosition = 0;
    /**
     * Top-level category taken at prePressedPosition; it heads the parent path given for a leaf
     * when that path is not looked up in the tree.
     */
    protected Category skippedCategory;
    /**
     * Full category tree from the arguments, used only to look up the path of related categories.
     */
    private ArrayList<Category> categories;
    protected boolean isAdding;
    protected String q;
    /**
     * Set when the last load failed; loadCategoryItems then shows the retry view instead of
     * starting a new load.
     */
    protected Boolean isLoadedWithError = false;
    /**
     * Retry starts loader 0 again; because onLoadFinished destroys that loader, initLoader creates
     * a fresh one rather than handing back the old result.
     */
    View.OnClickListener retryListener = view -> {
        hideRetryError();
        getLoaderManager().initLoader(0, null, this);
    };

    public static CategoryFragment newInstance(boolean isAdding, boolean isHomePage,
                                               ArrayList<Category> categories) {
        CategoryFragment instance = new CategoryFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(EXTRA_KEY_CATEGORIES, categories);
        arguments.putBoolean(EXTRA_KEY_IS_ADDING, isAdding);
        arguments.putBoolean(EXTRA_KEY_IS_HOME_PAGE, isHomePage);
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * Search variant: it always sets the adding flag and stores the query, whose presence later
     * makes onCreateLoader pick the search loader.
     */
    public static CategoryFragment newInstance(String searchQuery, boolean isHomePage,
                                               ArrayList<Category> categories) {
        CategoryFragment instance = new CategoryFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(EXTRA_KEY_CATEGORIES, categories);
        arguments.putBoolean(EXTRA_KEY_IS_ADDING, true);
        arguments.putString(EXTRA_KEY_QUERY, searchQuery);
        arguments.putBoolean(EXTRA_KEY_IS_HOME_PAGE, isHomePage);
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * The home-page flag is left out, so onCreate falls back to true; the stored position makes
     * the fragment skip the top level and open the children of the category at that position.
     */
    public static CategoryFragment newInstance(boolean isAdding, int skippedItemPosition,
                                               ArrayList<Category> categories) {
        CategoryFragment instance = new CategoryFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(EXTRA_KEY_CATEGORIES, categories);
        arguments.putBoolean(EXTRA_KEY_IS_ADDING, isAdding);
        arguments.putInt(EXTRA_KEY_PRE_PRESSED_ITEM_POS, skippedItemPosition);
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected controller and facade are in place
        // before the rest of the lifecycle uses them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        categories = (ArrayList<Category>) getArguments().getSerializable(EXTRA_KEY_CATEGORIES);
        isAdding = getArguments().getBoolean(EXTRA_KEY_IS_ADDING);
        isHomePage = getArguments().getBoolean(EXTRA_KEY_IS_HOME_PAGE, true);

        if (getArguments().containsKey(EXTRA_KEY_PRE_PRESSED_ITEM_POS)) {
            skipOneLevel = true;
            prePressedPosition = getArguments().getInt(EXTRA_KEY_PRE_PRESSED_ITEM_POS);
        }

        if (getArguments().containsKey(EXTRA_KEY_QUERY)) {
            q = getArguments().getString(EXTRA_KEY_QUERY);
        }

        // State is restored only when items were saved; the stack is re-added in iteration order,
        // so its bottom-to-top order is kept.
        if (savedInstanceState != null && savedInstanceState.containsKey("categoryItems")) {
            categoryItems = (ArrayList<Category>) savedInstanceState.getSerializable("categoryItems");
            Collection<Category> stackObject = (Collection<Category>) savedInstanceState.getSerializable("categoryStack");
            if (stackObject != null) {
                categoryStack = new Stack<>();
                categoryStack.addAll(stackObject);
            }
            numberOfAds = (HashMap<String, String>) savedInstanceState.getSerializable("numberOfAds");
            mAlreadyLoaded = savedInstanceState.getBoolean("mAlreadyLoaded");
            skippedCategory = (Category) savedInstanceState.getSerializable("skippedCategory");
        }

    }


    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_categories_list, container, false);
        loadIndicator = view.findViewById(R.id.loadIndicator);
        errorLayout = view.findViewById(R.id.errorLayout);
        postButton = view.findViewById(R.id.postAdButton);
        final Toolbar carsToolbar = view.findViewById(R.id.cars_toolbar);
        (((AppCompatActivity) getActivity())).setSupportActionBar(carsToolbar);
        androidx.appcompat.app.ActionBar actionBar = (((AppCompatActivity) getActivity())).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.activity_title_pick_category);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Button errorButton = view.findViewById(R.id.errorButton);
        errorButton.setOnClickListener(retryListener);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        getChildFragmentManager().addOnBackStackChangedListener(this);

        // Only the very first creation adds the initial list fragment; after recreation the child
        // fragment manager brings back its own fragments.
        if (savedInstanceState == null && !mAlreadyLoaded) {
            mAlreadyLoaded = true;
            addFirstCategoryListFragment();
        }

        loadCategoryItems();
    }

    protected void showLoader() {
        loadIndicator.setVisibility(View.VISIBLE);
    }

    protected void hideLoader() {
        loadIndicator.setVisibility(View.GONE);
    }

    protected void showRetryError() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    protected void hideRetryError() {
        errorLayout.setVisibility(View.GONE);
    }

    /**
     * Three cases: nothing loaded and no earlier error starts the loader; an earlier error shows
     * retry; otherwise the restored items are already present, so both loader and retry views are
     * hidden.
     */
    protected void loadCategoryItems() {

        if (categoryItems.size() == 0 && !isLoadedWithError) {
            hideRetryError();
            getLoaderManager().initLoader(0, null, this);
        } else if (isLoadedWithError) {
            showRetryError();
            hideLoader();
        } else {
            hideLoader();
            hideRetryError();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("categoryItems", categoryItems);
        outState.putSerializable("categoryStack", categoryStack);
        outState.putSerializable("numberOfAds", numberOfAds);
        // The children of the skipped category are cleared on the live object before it is
        // serialized, so the saved copy holds the category without its subtree; those children are
        // already in categoryItems.
        if(skippedCategory != null){
            skippedCategory.childs = null;
        }
        outState.putSerializable("skippedCategory", skippedCategory);
        outState.putBoolean("mAlreadyLoaded", mAlreadyLoaded);
    }

    @Override
    public void onCategoryClicked(SimpleCategory simpleCategory, int pos) {
        Logger2.debug(TAG, "onCategoryClicked() - Clicked in category " + simpleCategory.name);
        if (isRemoving()) {
            return;
        }

        // The clicked position indexes the list shown at the current level: the loaded top-level
        // items (suggestions included) when the stack is empty, else the children of the deepest
        // entered category.
        ArrayList<Category> categories = categoryItems;
        if (categoryStack.size() > 0) {
            categories = categoryStack.peek().childs;
        }

        // A position past the end of the current list is ignored.
        if (pos >= categories.size()) {
            return;
        }
        Category hitCategory = categories.get(pos);
        // A category with children opens a deeper level and is pushed so later clicks and back
        // presses see it as the current level.
        if (hitCategory.childs.size() > 0) {
            categoryStack.push(hitCategory);
            openCategoryFragment(hitCategory.childs, true);
            setSubTitleBaseOnCategory(hitCategory);
        } else {
            // Leaf: related categories get their parents from the full tree, others get the
            // skipped category followed by the stack from bottom to top. Example: skipped A, stack
            // [B, C], leaf D gives [A, B, C].
            List<Category> previousCategories = new ArrayList<>();
            List<Category> categoryById = getParentsListIfIsRelated(simpleCategory);
            if (categoryById == null) {
                if (skippedCategory != null) {
                    previousCategories.add(skippedCategory);
                }
                previousCategories.addAll(categoryStack);
            } else {
                previousCategories = categoryById;
            }
            // The leaf is pushed only while showDetails runs and popped right after, so the stack
            // is unchanged once the call returns.
            categoryStack.push(hitCategory);
            showDetails(hitCategory, previousCategories);
            categoryStack.pop();
        }
        if (categoryClickListener != null) {
            categoryClickListener.onCategoryChanged(hitCategory);
        }
    }


    @Nullable
    private List<Category> getParentsListIfIsRelated(SimpleCategory simpleCategory) {
        // Only related categories, and only when a tree was given, get a looked-up path; a null
        // result sends the caller to the stack-based path.
        if (simpleCategory.isRelated && categories != null) {
            List<Category> categoryById = CategoriesController.getCategoryPath(simpleCategory.id, categories);
            // drop the category itself, keeping only its parents
            if (categoryById != null && categoryById.size() > 0) {
                // Example: a path [Cars, Sedans, Leaf] becomes [Cars, Sedans]; a null path is
                // returned as null.
                int lastIndex = categoryById.size() - 1;
                categoryById.remove(lastIndex);
            }
            return categoryById;
        }
        return null;
    }

    private void setSubTitleBaseOnCategory(Category category) {
        androidx.appcompat.app.ActionBar actionBar = (((AppCompatActivity) getActivity())).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(category != null ? category.name : null);
        }
    }

    protected void openCategoryFragment(ArrayList<Category> categories, boolean addToBackStack) {

        ArrayList<SimpleCategory> simpleCategories = changeCategoryListToSimplecategories(categories);

        // The new fragment's level is one past the current back stack depth, plus one more when
        // the top level was skipped, so an empty back stack with skipOneLevel gives 2. In adding
        // mode initializeFragment replaces the level with 0.
        int backStackLevel = getChildFragmentManager().getBackStackEntryCount() + 1;

        CategoryListFragment categoryListFragment = initializeFragment(simpleCategories, skipOneLevel ? backStackLevel + 1 : backStackLevel);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Slide animations and a back stack entry are used only when drilling down; otherwise the
        // fragment is swapped in place.
        if (addToBackStack) {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                    R.anim.slide_in_left, R.anim.slide_out_right);
        }
        transaction.replace(R.id.container, categoryListFragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();

    }

    /**
     * Builds one SimpleCategory per Category in the same order, so positions in the shown list
     * match positions in the source list.
     */
    public ArrayList<SimpleCategory> changeCategoryListToSimplecategories(ArrayList<Category> categories) {
        ArrayList<SimpleCategory> simpleCategories = new ArrayList<>();
        for (Category singleCategory : categories) {
            SimpleCategory simpleCategory = new SimpleCategory(singleCategory);
            simpleCategories.add(simpleCategory);
        }
        return simpleCategories;
    }

    protected CategoryListFragment initializeFirstFragment(int position) {
        return CategoryListFragment.newInstance(isAdding ? 0 : position, isAdding);
    }

    protected CategoryListFragment initializeFragment(ArrayList<SimpleCategory> categories, int position) {
        return CategoryListFragment.newInstance(categories, isAdding ? 0 : position, isAdding);
    }

    /**
     * The first list fragment starts with no items at level 1 (0 in adding mode) and is not on the
     * back stack; onLoadFinished fills it later.
     */
    protected void addFirstCategoryListFragment() {
        CategoryListFragment categoryListFragment = initializeFirstFragment(1);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container, categoryListFragment);
        transaction.commit();
    }

    /**
     * Does nothing when the activity is not a CategorySelectedListener.
     */
    protected void showDetails(Category selectedCategory, List<Category> fullCategoryList) {
        if (getActivity() instanceof CategorySelectedListener) {
            CategorySelectedListener listener = (CategorySelectedListener) getActivity();
            listener.onCategorySelected(selectedCategory, fullCategoryList);
        }
    }

    @Override
    public Loader<TaskResponse<CategoriesLoaderData>> onCreateLoader(int id, Bundle args) {
        // A non-null query selects the search loader; otherwise the plain loader gets the inverse
        // of isAdding as its third argument.
        isLoading = true;
        showLoader();
        if (q != null) {
            return new SearchCategoriesLoader(getContext(), isHomePage, q, carsNetworkFacade, categoriesController);
        } else {
            return new CategoriesLoader(getContext(), isHomePage, !isAdding, categoriesController);
        }
    }

    @Override
    public void onLoadFinished(Loader<TaskResponse<CategoriesLoaderData>> loader, TaskResponse<CategoriesLoaderData> data) {

        if (data.getError() == null) {
            isLoadedWithError = false;
            categoryItems.clear();
            // With skipOneLevel, the category at prePressedPosition is taken from the loaded list
            // and only its children are shown.
            if (skipOneLevel) {
                skippedCategory = data.getData().categories.get(prePressedPosition);
                categoryItems.addAll(skippedCategory.childs);

                setSubTitleBaseOnCategory(skippedCategory);
            } else {
                // Otherwise suggestions come first, then the regular categories. The first
                // suggestion gets a header whenever there are suggestions, and the first regular
                // category gets one only when both groups are non-empty: 3 suggestions and 10
                // categories put headers at positions 0 and 3.
                int suggestedCategorySize = 0;
                if (data.getData() instanceof CategoriesLoaderWithSuggestionsData) {
                    categoryItems.addAll(((CategoriesLoaderWithSuggestionsData) data.getData()).suggestedCategories);
                    suggestedCategorySize = categoryItems.size();
                    if (suggestedCategorySize > 0) {
                        addHeaderToCategory(0, getActivity().getString(R.string.choose_sugested_category));
                    }
                }
                categoryItems.addAll(data.getData().categories);
                if (suggestedCategorySize > 0 && categoryItems.size() > suggestedCategorySize) {
                    addHeaderToCategory(suggestedCategorySize, getActivity().getString(R.string.choose_category_from_list));
                }
            }
            // The loaded items go to whatever list fragment is in the container at this moment.
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.container);
            if (fragment != null && fragment instanceof CategoryListFragment) {
                ArrayList<SimpleCategory> simpleCategories = changeCategoryListToSimplecategories(categoryItems);
                ((CategoryListFragment) fragment).setCategoryItemsAndSetAdapterToList(simpleCategories);
            }

            hideLoader();
            hideRetryError();
        } else {
            isLoadedWithError = true;
            showRetryError();
            hideLoader();
        }

        // Loader 0 is destroyed after every result, so the next initLoader call starts a new load.
        getLoaderManager().destroyLoader(0);
        isLoading = false;
    }

    /**
     * Replaces the item at position with a copy that carries the header, keeping list size and
     * order.
     */
    protected void addHeaderToCategory(int position, String headerText) {
        CategoryWithHeader category = new CategoryWithHeader(categoryItems.get(position));
        category.header = headerText;
        categoryItems.remove(position);
        categoryItems.add(position, category);
    }

    @Override
    public void onLoaderReset(Loader<TaskResponse<CategoriesLoaderData>> loader) {
    }

    /**
     * Returns null for ids without a count and when no counts map was restored.
     */
    @Override
    public String getCounterForCategory(String categoryId) {
        if(numberOfAds != null) {
            return numberOfAds.get(categoryId);
        }
        return null;
    }

    /**
     * Pops the deepest entered category, then shows the new deepest one as subtitle or clears the
     * subtitle at the top level; it returns true in every case.
     */
    @Override
    public boolean onBackPressed() {
        if (categoryStack.size() > 0) {
            categoryStack.pop();
        }
        if (categoryStack.size() > 0) {
            setSubTitleBaseOnCategory(categoryStack.peek());
        } else {
            androidx.appcompat.app.ActionBar actionBar = (((AppCompatActivity) getActivity())).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setSubtitle(null);
            }
        }
        return true;
    }

    @Override
    public void onBackStackChanged() {
    }

}
