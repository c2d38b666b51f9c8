/*
 * Opens the filter screen for a result and sends back the chosen parameters. Both start overloads
 * build the same intent, whose fields extra is a HashMap copy, so the fragment receives the fields
 * without the LinkedHashMap's order. onCreate adds FilterAdsFragment only on a fresh start.
 * onFilterSelected, the FilterListener callback, returns RESULT_OK with a copy of the params and
 * finishes.
 */
package com.belvibex.verticals.base.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.fragments.FilterAdsFragment;
import com.belvibex.verticals.base.interfaces.FilterListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The legacy filter screen. It hosts FilterAdsFragment over the fields it was started with, and
 * returns the submitted fields ("params", a HashMap of URL key to ParameterField) under request
 * code 9999, which Search.handleFiltering reads.
 */
public class AdsFilteringActivity extends BaseActivity implements FilterListener {

    public static final int REQUEST_CODE = 9999;
    public static final String EXTRA_FIELDS = "fields";
    public static final String RESULT_KEY_PARAMS = "params";

    public static void start(Fragment fragment, LinkedHashMap<String, ParameterField> fields) {
        fragment.startActivityForResult(createIntent(fragment.requireContext(), fields), REQUEST_CODE);
    }

    public static void start(Activity activity, LinkedHashMap<String, ParameterField> fields) {
        activity.startActivityForResult(createIntent(activity, fields), REQUEST_CODE);
    }

    private static Intent createIntent(android.content.Context context, LinkedHashMap<String, ParameterField> fields) {
        Intent intent = new Intent(context, AdsFilteringActivity.class);
        intent.putExtra(EXTRA_FIELDS, new HashMap<>(fields));
        return intent;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            // A missing extra gives null, which becomes an empty map so the fragment still gets a
            // non-null argument.
            HashMap<String, ParameterField> fields = (HashMap<String, ParameterField>) getIntent().getSerializableExtra(EXTRA_FIELDS);
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, FilterAdsFragment.newInstance(fields != null ? fields : new HashMap<>()))
                    .commit();
        }
    }

    @Override
    public void onFilterSelected(HashMap<String, ParameterField> params) {
        Intent data = new Intent();
        // The result carries a copy, so later changes to the listener's map do not reach the
        // caller.
        data.putExtra(RESULT_KEY_PARAMS, new HashMap<>(params));
        setResult(RESULT_OK, data);
        finish();
    }
}
