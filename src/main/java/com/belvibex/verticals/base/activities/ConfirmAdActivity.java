/*
 * Opens the ad confirmation screen by passing the ad id and alog extras to ConfirmAdFragment,
 * titled with the app name.
 */
package com.belvibex.verticals.base.activities;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.fragments.ConfirmAdFragment;

import utils.R;

public class ConfirmAdActivity extends BaseBackActivity {

    public static final String ARG_AD_ID = "ad_id";
    public static final String ARG_ALOG = "alog";

    /**
     * Both values are read back from the intent in setFragment, so these keys must match.
     */
    public static void startActivity(Activity activity, String adId, String alog) {
        Intent intent = new Intent(activity, ConfirmAdActivity.class);
        intent.putExtra(ARG_AD_ID, adId);
        intent.putExtra(ARG_ALOG, alog);
        activity.startActivity(intent);
    }

    @Override
    public Fragment setFragment() {
        return ConfirmAdFragment.newInstance(getIntent().getStringExtra(ARG_AD_ID), getIntent().getStringExtra(ARG_ALOG));
    }

    @Override
    public int setActionbarTitle() {
        return R.string.app_name;
    }
}
