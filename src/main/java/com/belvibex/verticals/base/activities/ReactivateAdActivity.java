/*
 * Hosts the ad reactivation fragment. startActivity puts an ad id and an alog string into the
 * intent, and setFragment reads both back to build the fragment, with the app name as the title.
 */
package com.belvibex.verticals.base.activities;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.fragments.ReactivateAdFragment;

import utils.R;

public class ReactivateAdActivity extends BaseBackActivity {

	public static final String ARG_AD_ID = "ad_id";
	public static final String ARG_ALOG = "alog";

	public static void startActivity(Activity activity, String adId, String alog) {
		Intent intent = new Intent(activity, ReactivateAdActivity.class);
		intent.putExtra(ARG_AD_ID, adId);
		intent.putExtra(ARG_ALOG, alog);
		activity.startActivity(intent);
	}

	@Override
	public Fragment setFragment() {
		// Either value is null if the screen was started without that extra, and it is passed on
		// unchanged.
		return ReactivateAdFragment.newInstance(getIntent().getStringExtra(ARG_AD_ID), getIntent().getStringExtra(ARG_ALOG));
	}

	@Override
	public int setActionbarTitle() {
		return R.string.app_name;
	}
}
