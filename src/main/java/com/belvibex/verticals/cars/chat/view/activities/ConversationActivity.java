/*
 * Hosts a single ConversationFragment in the R.id.content container and gives it control of back
 * navigation. Callers start the activity through the static helpers or the nested Builder, which
 * write a conversation id or an ad, a live-user count and a flag into the intent extras. onCreate
 * reads the same keys back and builds the fragment from whichever source is present. It adds the
 * fragment only on a first launch; after recreation it finds the restored fragment again by
 * container id, so the fragment field points at that instance.
 */
package com.belvibex.verticals.cars.chat.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvibex.verticals.base.activities.BaseActivity;
import com.belvibex.verticals.base.data.ad.Ad;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.chat.view.fragments.ConversationFragment;

import dagger.android.AndroidInjection;

import pl.otomoto.R;

public class ConversationActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate assigns the toolbar views, so they stay null until then.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.toolbar_thumbnail_title)
    public TextView toolbarTitleTextView;

    @BindView(R.id.toolbar_thumbnail_price)
    public TextView toolbarPriceTextView;

    @BindView(R.id.toolbar_title)
    public TextView toolbarMainTitle;

    @BindView(R.id.toolbar_thumbnail)
    public ImageView toolbarThumbnailImageView;

    protected CarsTracker tracker;

    protected ConversationFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, as dagger.android expects for activities, so
        // injected members exist before the superclass restores any fragment.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_conversation);
        ButterKnife.bind(this);

        // With the bound toolbar as the action bar, its home button arrives in
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar);

        Bundle args = getIntent().getExtras();

        // A fragment is created only on the first launch. After recreation the fragment manager
        // restores the old one, and adding another would put a second fragment in the same
        // container. On a first launch without extras the else branch runs and the lookup finds
        // nothing, so fragment stays null.
        if (args != null && savedInstanceState == null) {

            String conversationId = args.getString("conversationId");
            Ad ad = (Ad) args.getParcelable("ad");
            String archiveUrl = args.getString("conversationUrl");
            // A missing int extra reads as 0 and a missing boolean extra reads as false.
            int nrLiveUsers = args.getInt("intent_arg_nr_live_users");
            boolean isFromOlx = args.getBoolean("isFromOlx");

            // The ad takes precedence over the conversation id, which takes precedence over the url
            ConversationFragment.Builder builder = new ConversationFragment.Builder();
            if (ad != null) {
                builder.setAd(ad);
            } else if (conversationId != null) {
                builder.setConversationId(conversationId);
            } else if (archiveUrl != null) {
                builder.setConversationUrl(archiveUrl);
            }

            // The live-user count and the flag are set whichever source was chosen. When no source
            // extra is present, the fragment gets only these two values.
            fragment = builder.setLiveUsers(nrLiveUsers).setFromOlx(isFromOlx).build();

            getSupportFragmentManager().beginTransaction()
                .add(R.id.content, fragment)
                .commit();
        } else {
            // This is null when no fragment was ever added, and then onBackPressed falls back to
            // the default behaviour.
            fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through onBackPressed, so it takes the same fragment-driven
        // path as the system back key. The superclass result is returned in both cases.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When a fragment is present, the back press is handed to it and super is not called here,
        // so this method does not finish the activity itself.
        if (fragment != null) {
            fragment.handleBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Starts the activity for result with request code 29313 from the fragment, so the result
     * comes back to that fragment's onActivityResult.
     */
    public static void startFromFragment(Fragment fragment, String conversationId, int nrLiveUsers, boolean isFromOlx) {
        new ConversationActivity.Builder()
                .setConversationId(conversationId)
                .setLiveUsers(nrLiveUsers)
                .setFromOlx(isFromOlx)
                .startForResult(fragment);
    }

    public static void startFromActivity(
            Activity activity, String conversationId, int nrLiveUsers, boolean isFromOlx) {
        new ConversationActivity.Builder()
                .setConversationId(conversationId)
                .setLiveUsers(nrLiveUsers)
                .setFromOlx(isFromOlx)
                .startForResult(activity);
    }

    /**
     * Unlike the other two helpers, this one uses plain startActivity, so no result is delivered
     * back to the caller.
     */
    public static void startWithAd(Context context, Ad ad, int nrLiveUsers, boolean isFromOlx) {
        new ConversationActivity.Builder()
            .setAd(ad)
            .setLiveUsers(nrLiveUsers)
            .setFromOlx(isFromOlx)
            .start(context);
    }

    /**
     * Collects launch values and turns them into an intent whose extra keys match the keys
     * onCreate reads.
     */
    public static class Builder {

        private String conversationId;

        private Ad ad;

        private int nrLiveUsers;

        private boolean fromOlx;

        public ConversationActivity.Builder setAd(Ad ad) {
            this.ad = ad;
            return this;
        }

        ConversationActivity.Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        ConversationActivity.Builder setLiveUsers(int nrLiveUsers) {
            this.nrLiveUsers = nrLiveUsers;
            return this;
        }

        ConversationActivity.Builder setFromOlx(boolean fromOlx) {
            this.fromOlx = fromOlx;
            return this;
        }

        Intent buildIntent(Context context) {
            Intent intent = new Intent(context, ConversationActivity.class);

            // Null values are left out, so onCreate sees a missing extra. If both an id and an ad
            // are set, both are written and onCreate prefers the ad.
            if (this.conversationId != null) {
                intent.putExtra("conversationId", this.conversationId);
            }
            if (this.ad != null) {
                // The cast assumes Ad implements Parcelable, and onCreate reads it back with
                // getParcelable under the same key.
                intent.putExtra("ad", (Parcelable) this.ad);
            }

            // These two extras are always written, defaulting to 0 and false when their setters
            // were not called.
            intent.putExtra("intent_arg_nr_live_users", this.nrLiveUsers);
            intent.putExtra("isFromOlx", this.fromOlx);

            return intent;
        }

        public void startForResult(Fragment fragment) {
            // getContext must return a non-null context here, so the fragment has to be attached
            // when this is called.
            fragment.startActivityForResult(buildIntent(fragment.getContext()), 29313);
        }

        public void startForResult(Activity activity) {
            activity.startActivityForResult(buildIntent(activity), 29313);
        }

        public void start(Context context) {
            context.startActivity(buildIntent(context));
        }
    }
}
