/*
 * Hosts a DeactivateAdFragment for one ad in a container under a toolbar, with the deactivate
 * title and the ad title as subtitle. Callers launch it through the static starters, which pack
 * the ad id, title and optional autolog value into intent extras. onCreate reads these back and
 * adds the fragment only on a fresh start. Up navigation finishes the activity.
 */
package com.belvibex.verticals.base.activities.myadslists;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.activities.BaseActivity;
import com.belvibex.verticals.base.fragments.DeactivateAdFragment;

import dagger.android.AndroidInjection;

import pl.otomoto.R;

public class DeactivateMyAdActivity extends BaseActivity {
    /**
     * Extra keys for the launch intent; the ad id and title keys also appear as literals in the
     * starters and in onCreate, so the constants and the literals must change together.
     */
    private static final String INTENT_AD_ID = "ad_id";
    private static final String INTENT_AD_TITLE = "ad_title";
    private static final String INTENT_AUTOLOG = "autolog";
    /**
     * Request code passed to startActivityForResult, so the calling fragment receives this
     * activity's result under that code.
     */
    public static final int REQUEST_CODE = 55789;
    public static final String RESULT_INTENT_REFRESH = "make_refresh";

    /**
     * The fragment is added rather than replaced, so each call stacks another fragment in the
     * container; onCreate calls it only when there is no saved state.
     */
    public void initFragment(String adId, String autoLog) {
        DeactivateAdFragment aboutFragment = DeactivateAdFragment.newInstance(adId, autoLog);
        getSupportFragmentManager().beginTransaction().add(R.id.container_about, aboutFragment).commit();
    }

    public static void startActivity(Context context, String adId, String adTitle, String autoLog) {
        Intent activityIntent = new Intent(context, DeactivateMyAdActivity.class);
        activityIntent.putExtra("ad_id", adId);
        activityIntent.putExtra("ad_title", adTitle);
        activityIntent.putExtra(INTENT_AUTOLOG, autoLog);
        context.startActivity(activityIntent);
    }

    /**
     * Unlike startActivity, this puts no autolog extra, so onCreate reads null for it and hands
     * null to the fragment.
     */
    public static void startActivityForResult(Fragment fragment, String adId, String adTitle) {
        Intent activityIntent = new Intent(fragment.getActivity(), DeactivateMyAdActivity.class);
        activityIntent.putExtra("ad_id", adId);
        activityIntent.putExtra("ad_title", adTitle);
        fragment.startActivityForResult(activityIntent, REQUEST_CODE);
    }

    public static void startDeactivateMyAdActivity(Context context, String adId, String adTitle, String autolog) {
        startActivity(context, adId, adTitle, autolog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are set before the base class
        // and any restored fragments run.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_fragment_container_with_toolbar);
        setSupportActionBar((Toolbar) findViewById(R.id.cars_toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.ad_details_deactivate_ad);
        }
        Bundle data = getIntent().getExtras();
        // Without an ad id extra, neither the subtitle nor the fragment is set and the container
        // stays empty.
        if (data != null && data.containsKey("ad_id")) {
            String adId = data.getString("ad_id");
            String adTitle = data.getString("ad_title");
            String autoLog = data.getString(INTENT_AUTOLOG);
            if (actionBar != null) {
                actionBar.setSubtitle(adTitle);
            }
            // On recreation the fragment manager restores the fragment added earlier, so adding
            // one here too would duplicate it.
            if (savedInstanceState == null) {
                initFragment(adId, autoLog);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes this screen without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
