/*
 * Lets the user pick a category and returns it to the caller as an activity result. The static
 * startActivityForResult overloads put mode flags into the launch intent. onCreate reads them back
 * and chooses which CategoryFragment variant to host in the content area, or finds the existing
 * one after recreation. When the fragment reports a choice, onCategorySelected turns the category
 * and its parents into parcelable SimpleCategory objects and maps the choice through
 * CategoriesController. It then records a tracking event and finishes with RESULT_OK. On back, the
 * fragment is told first, then nested child back stacks are popped before the screen is left.
 */
package com.belvibex.verticals.base.activities.pick;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belvibex.verticals.base.activities.BaseActivity;
import com.belvibex.verticals.base.data.category.Category;
import com.belvibex.verticals.base.data.category.SimpleCategory;
import com.belvibex.verticals.base.fragments.categories.CategoryFragment;
import com.belvibex.verticals.base.interfaces.CategorySelectedListener;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.trackers.helpers.PostPageTrackingDataHelper;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CategoryPickActivity extends BaseActivity implements CategorySelectedListener {

    /**
     * All launch overloads use this one request code, so callers match the result on it in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 3444;
    public static final String RESULT_KEY_CATEGORY = "category";
    public static final String RESULT_KEY_PARENT_CATEGORIES = "parent_categories";
    public static final String EXTRA_KEY_QUERY = "category_q";
    public static final String EXTRA_KEY_IS_ADDING = "is_adding_key";
    public static final String EXTRA_KEY_COUNTERS_DOWNLOADED = "counters_are_downloaded_key";
    public static final String EXTRA_KEY_PRE_PRESSED_ITEM_POS = "pre_pressed_item_pos_key";
    public static final String EXTRA_KEY_COUNTER_PARAMS = "counter_params";
    /**
     * Set from the launch intent in onCreate: isAdding and countersDownloaded default to true when
     * their extras are absent, and prePressedItem defaults to -1, meaning no position was passed.
     */
    protected boolean isAdding, countersDownloaded;
    protected String q;
    protected HashMap<String, String> counterParams;
    protected int prePressedItem;
    @Inject
    protected CategoriesController categoriesController;
    @Inject
    protected CarsTracker carsTracker;
    /**
     * Root fragment in android.R.id.content; onCreate either creates it or looks it up after
     * recreation, and onBackPressed calls it without a null check.
     */
    private CategoryFragment baseFragment;

    /**
     * Cuts the parent chain at the first entry whose id equals parentCategoryId, dropping that
     * entry and everything after it, so the routed category is not also listed among its own
     * parents. Example: parents [A, B, C] with parentCategoryId B gives a new list [A]; with no
     * match the same list instance comes back unchanged.
     */
    private ArrayList<SimpleCategory> clearDuplicatedParent(final ArrayList<SimpleCategory> categories,
            final String parentCategoryId) {
        Integer parentIndex = null;
        for(int i = 0; i < categories.size(); i++) {
            final SimpleCategory simpleCategory = categories.get(i);
            if(simpleCategory.id.equals(parentCategoryId)) {
                parentIndex = i;
                break;
            }
        }
        if(parentIndex != null && parentIndex >= 0) {
            // subList(0, parentIndex) excludes the match itself, and copying into a new ArrayList
            // keeps the result apart from the input list.
            return new ArrayList<SimpleCategory>(categories.subList(0, parentIndex));
        }
        return categories;
    }

    @Override
    public void onBackPressed() {
        // The fragment always hears about the back press first; its handling does not stop the
        // back stack check below.
        baseFragment.onBackPressed();
        // Only when no nested child back stack could be popped does the default back behaviour run
        // and leave the screen.
        if(!returnBackStackImmediate(getSupportFragmentManager())) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCategorySelected(final Category category, final List<Category> parentCategories) {
        // Each parent is wrapped as a SimpleCategory so the list can travel as a parcelable
        // ArrayList extra.
        ArrayList<SimpleCategory> parents = new ArrayList<>();
        for(Category parent : parentCategories) {
            parents.add(new SimpleCategory(parent));
        }
        // The controller may map the picked category to another one depending on isAdding; the
        // routed category, not the picked one, is what the caller receives.
        final SimpleCategory routed = categoriesController.getRoutedCategory(category, isAdding);

        final ArrayList<SimpleCategory> parentsResult;
        // When adding, the parents are returned as given; otherwise the chain is trimmed at the
        // routed category's id. Example: picking under [A, B] and routing to B returns parents
        // [A].
        if(isAdding) {
            parentsResult = parents;
        } else {
            parentsResult = clearDuplicatedParent(parents, routed.id);
        }

        final Intent data = new Intent();
        data.putExtra(RESULT_KEY_CATEGORY, routed);
        data.putParcelableArrayListExtra(RESULT_KEY_PARENT_CATEGORIES, parentsResult);
        setResult(RESULT_OK, data);
        // Tracking is built from the category as picked, before routing.
        final PostPageTrackingDataHelper helper = new PostPageTrackingDataHelper()
            .isEditing(isAdding)
            .withCategory(category);
        carsTracker.trackWithNinja("category_valid", helper.buildParams());
        // setResult has already run, so the caller gets the data when this screen closes.
        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate so categoriesController and carsTracker are set
        // before anything, including fragment restoration, can reach them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        isAdding = intent.getBooleanExtra(EXTRA_KEY_IS_ADDING, true);
        countersDownloaded = intent.getBooleanExtra(EXTRA_KEY_COUNTERS_DOWNLOADED, true);
        prePressedItem = intent.getIntExtra(EXTRA_KEY_PRE_PRESSED_ITEM_POS, -1);
        if(intent.hasExtra(EXTRA_KEY_COUNTER_PARAMS)) {
            counterParams = (HashMap)intent.getSerializableExtra(EXTRA_KEY_COUNTER_PARAMS);
        }
        if(intent.hasExtra(EXTRA_KEY_QUERY)) {
            q = intent.getStringExtra(EXTRA_KEY_QUERY);
        }

        // A fragment is added only on a fresh start; after recreation the FragmentManager restores
        // the earlier one, and adding another would stack two in the same container.
        if(savedInstanceState == null) {
            // Precedence: a preselected position wins, then a query string, then the plain
            // isAdding mode; the counterParams branch makes the same query or isAdding choice.
            if(prePressedItem >= 0) {
                baseFragment = CategoryFragment.newInstance(isAdding, prePressedItem, categoriesController.getCategories());
            } else if(counterParams != null) {
                if(q != null) {
                    baseFragment =
                        CategoryFragment.newInstance(q, false, categoriesController.getCategories());
                } else {
                    baseFragment =
                        CategoryFragment.newInstance(isAdding, false, categoriesController.getCategories());
                }
            } else {
                if(q != null) {
                    baseFragment =
                        CategoryFragment.newInstance(q, false, categoriesController.getCategories());
                } else {
                    baseFragment =
                        CategoryFragment.newInstance(isAdding, false, categoriesController.getCategories());
                }
            }
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, baseFragment).commit();
        } else {
            // Finds the restored fragment so baseFragment is set again for onBackPressed.
            baseFragment = (CategoryFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar up arrow goes through the same path as the system back button.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Walks fm's fragments and, for the first fragment whose child manager has entries, pops one
     * entry; if that pop does nothing it recurses into that child manager's fragments. Returns
     * true once anything was popped, and false for an empty list or when no child back stack has
     * entries.
     */
    private boolean returnBackStackImmediate(FragmentManager fm) {
        boolean result = false;
        final List<Fragment> fragments = fm.getFragments();
        if(fragments != null && fragments.size() > 0) {
            for(Fragment fragment : fragments) {
                // only the first fragment with a child back stack is considered
                if(fragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                    if(fragment.getChildFragmentManager().popBackStackImmediate()) {
                        result = true;
                        break;
                    }
                    if(returnBackStackImmediate(fragment.getChildFragmentManager())) {
                        result = true;
                        break;
                    }
                    break;
                }
            }
        }
        return result;
    }

    /**
     * In the launch overloads, those taking prePressedItem force isAdding to false and the query
     * overload forces it to true. The counterParams overload sets no counters extra, so onCreate
     * falls back to true.
     */
    public static void startActivityForResult(final Activity activity, final boolean isAdding,
        final boolean countersDownloaded) {
        final Intent intent = new Intent(activity, CategoryPickActivity.class);
        intent.putExtra("is_adding_key", isAdding);
        intent.putExtra("counters_are_downloaded_key", countersDownloaded);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void startActivityForResult(final Activity activity, final String q,
        final boolean countersDownloaded) {
        final Intent intent = new Intent(activity, CategoryPickActivity.class);
        intent.putExtra("is_adding_key", true);
        intent.putExtra("category_q", q);
        intent.putExtra("counters_are_downloaded_key", countersDownloaded);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void startActivityForResult(final Fragment fragment, final boolean isAdding,
        final boolean countersDownloaded) {
        final Intent intent = new Intent(fragment.getActivity(), CategoryPickActivity.class);
        intent.putExtra("is_adding_key", isAdding);
        intent.putExtra("counters_are_downloaded_key", countersDownloaded);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void startActivityForResult(final Activity activity, final int prePressedItem,
        final boolean countersDownloaded) {
        final Intent intent = new Intent(activity, CategoryPickActivity.class);
        intent.putExtra(EXTRA_KEY_IS_ADDING, false);
        intent.putExtra(EXTRA_KEY_COUNTERS_DOWNLOADED, countersDownloaded);
        intent.putExtra(EXTRA_KEY_PRE_PRESSED_ITEM_POS, prePressedItem);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void startActivityForResult(final Fragment fragment, final int prePressedItem,
        final boolean countersDownloaded) {
        final Intent intent = new Intent(fragment.getActivity(), CategoryPickActivity.class);
        intent.putExtra(EXTRA_KEY_IS_ADDING, false);
        intent.putExtra(EXTRA_KEY_COUNTERS_DOWNLOADED, countersDownloaded);
        intent.putExtra(EXTRA_KEY_PRE_PRESSED_ITEM_POS, prePressedItem);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void startActivityForResult(
        final Fragment fragment,
        final boolean isAdding,
        final Map<String, String> counterParams
    ) {
        final Intent intent = new Intent(fragment.getActivity(), CategoryPickActivity.class);
        intent.putExtra(EXTRA_KEY_IS_ADDING, isAdding);
        // The cast means callers must pass a HashMap, because the extra is stored as a
        // Serializable and onCreate reads it back as a HashMap.
        intent.putExtra(EXTRA_KEY_COUNTER_PARAMS, (HashMap<String, String>)counterParams);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }
}
