/*
 * Shows the details of one of the user's ads through MyAdDetailsFragment, inside a toolbar
 * container with the ad title as subtitle. onCreate builds the fragment from a parcelled
 * MyAccountAd under the "ad" extra. setFragment, an override from BaseBackActivity, builds one
 * from the "ad_id" extra instead. The static starters put the ad id, plus an action type on the
 * deep-link path, into the intent.
 */
package com.belvibex.verticals.base.activities.myadslists;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belvibex.verticals.base.activities.BaseBackActivity;
import com.belvibex.verticals.base.fragments.myaccount.MyAdDetailsFragment;
import com.belvibex.verticals.cars.deeplinks.viewmodel.entities.DeepLinkingType;
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd;

import dagger.android.AndroidInjection;

import pl.otomoto.R;

public class MyAdDetailsActivity extends BaseBackActivity {
    /**
     * The action type travels as the value returned by DeepLinkingType.getType(), not as the enum
     * itself.
     */
    public static final String INTENT_ACTION_TYPE = "state";
    public static final String INTENT_AD = "ad";
    public static final String INTENT_AD_ID = "ad_id";
    public static final int REQUEST_CODE = 23114;
    public static final String RESULT_INTENT_AD_ID = "ad_id";
    public static final String RESULT_INTENT_REFRESH = "make_refresh";
    public static final String RESULT_INTENT_TOTAL_MESSAGES = "total_messages";
    public static final String RESULT_INTENT_UNREAD_MESSAGES = "unread_messages";

    /**
     * The open transition animates the fragment in; because it is added rather than replaced,
     * onCreate calls this only on a fresh start.
     */
    private void initFragment(MyAccountAd ad) {
        MyAdDetailsFragment aboutFragment = MyAdDetailsFragment.newInstance(ad);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(R.id.container_about, aboutFragment).commit();
    }

    /**
     * actionType must be non-null, because getType() is called on it directly.
     */
    public static void startActivity(Context context, String adId, DeepLinkingType actionType) {
        Intent activityIntent = new Intent(context, MyAdDetailsActivity.class);
        activityIntent.putExtra("ad_id", adId);
        activityIntent.putExtra(INTENT_ACTION_TYPE, actionType.getType());
        context.startActivity(activityIntent);
    }

    public static void startMyAdDetailsActivityWithAction(Context context, String adId, DeepLinkingType actionType) {
        startActivity(context, adId, actionType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_fragment_container_with_toolbar);
        setSupportActionBar((Toolbar) findViewById(R.id.cars_toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.ad_details);
        }
        Bundle data = getIntent().getExtras();
        // The fragment is added only when the ad extra is present. If that extra holds null,
        // initFragment still receives null on a fresh start, and only the subtitle is skipped.
        if (data != null && data.containsKey(INTENT_AD)) {
            MyAccountAd ad = (MyAccountAd) data.getParcelable(INTENT_AD);
            if (!(actionBar == null || ad == null)) {
                actionBar.setSubtitle(ad.getTitle());
            }
            if (savedInstanceState == null) {
                initFragment(ad);
            }
        }
    }

    @Override
    public int setActionbarTitle() {
        return R.string.ad_details;
    }

    /**
     * Falls back to an empty plain Fragment when no ad id extra exists, so this method never
     * returns null.
     */
    @Override
    public Fragment setFragment() {
        Bundle data = getIntent().getExtras();
        if (data == null || !data.containsKey("ad_id")) {
            return new Fragment();
        }
        String id = data.getString("ad_id");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Both the subtitle and the title passed to the fragment are the fixed string "title",
            // and 0 is passed with them as the third argument.
            actionBar.setSubtitle("title");
        }
        return MyAdDetailsFragment.newInstance(id, "title", 0);
    }

    /**
     * Launches with only the ad id, so on this path the "state" extra is absent.
     */
    public static void startActivity(Activity activity, String adId) {
        Intent activityIntent = new Intent(activity, MyAdDetailsActivity.class);
        activityIntent.putExtra("ad_id", adId);
        activity.startActivity(activityIntent);
    }
}
