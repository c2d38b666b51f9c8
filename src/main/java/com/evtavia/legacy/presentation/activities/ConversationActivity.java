/*
 * Hosts a single conversation screen: it sets up a raised toolbar, turns launch extras into a
 * ConversationFragment and places that fragment in the content container. Launches go through the
 * nested Builder, which packs a message id, ad, live-user count and source flag into an intent
 * started with a fixed request code. On recreation the fragment is looked up again instead of
 * rebuilt, and back presses go to it when present. The window is marked secure while it lacks
 * focus.
 */
package com.evtavia.legacy.presentation.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvibex.verticals.base.activities.BaseActivity;
import com.belvibex.verticals.base.data.ad.Ad;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.evtavia.legacy.presentation.fragments.ConversationFragment;
import com.views.ViewUtils;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import pl.otomoto.R;

public class ConversationActivity extends BaseActivity {

	public static final int REQUEST_CODE = 29313;
	public static final String INTENT_REFRESH = "refresh";
	public static final String INTENT_IS_MARKED_WITH_STAR = "is_marked_star";
	public static final String INTENT_SET_WAS_READ = "set_was_read";


	public static final String INTENT_ARG_AD = "ad";
	public static final String INTENT_ARG_ID = "conversationId";
	public static final String INTENT_ARG_URL = "conversationUrl";
	public static final String INTENT_ARG_NR_LIVE_USERS = "intent_arg_nr_live_users";
	public static final String INTENT_ARG_IS_FROM_OLX = "isFromOlx";

	/**
	 * Null when the activity was first created without extras, or when nothing sits in the content
	 * container after recreation; back handling checks for this.
	 */
	protected ConversationFragment fragment;

	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.toolbar_thumbnail_title)
	public TextView toolbarTitleTextView;
	@BindView(R.id.toolbar_thumbnail_price)
	public TextView toolbarPriceTextView;
	@BindView(R.id.toolbar_thumbnail)
	public ImageView toolbarThumbnailImageView;

	@Inject
	protected CarsTracker carsTracker;

	public static void startConversationActivityForResult(final Fragment fragment, final String messageId, final int nrLiveUsers, final boolean isFromOlx) {
		new Builder()
				.setMessageId(messageId)
				.setNrLiveUsers(nrLiveUsers)
				.setIsFromOlx(isFromOlx)
				.startForResult(fragment);
	}

	@Override
	public void onBackPressed() {
		// When a fragment is present it takes over back handling entirely and super is not called
		// here.
		if (fragment != null) {
			fragment.onBackPressed();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {

		// Injection runs before super.onCreate so carsTracker is already set during base-class
		// setup.
		AndroidInjection.inject(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conversation);

		// Binding must follow setContentView, because the bound views only exist once the layout
		// is inflated.
		ButterKnife.bind(this);

		// 4 dp converted to pixels for the toolbar elevation, so the shadow depth is the same on
		// every screen density.
		final int yActionBar = (int) ViewUtils.convertDpToPixel(4.0f, this);
		ViewCompat.setElevation(toolbar, yActionBar);

		setSupportActionBar(toolbar);

		Bundle extras = getIntent().getExtras();
		// The fragment is built only on first creation; after recreation the fragment manager has
		// restored it, so adding it again would stack a second copy.
		if (extras != null && savedInstanceState == null) {

			final String conversationId = extras.getString(INTENT_ARG_ID);
			final Ad ad = extras.getParcelable(INTENT_ARG_AD);
			final String conversationUrl = extras.getString(INTENT_ARG_URL);

			final int nrLiveUsers = extras.getInt(INTENT_ARG_NR_LIVE_USERS);
			final boolean isFromOlx = extras.getBoolean(INTENT_ARG_IS_FROM_OLX);

			final ConversationFragment.Builder builder = new ConversationFragment.Builder();

			// Only one source is passed on, in priority order: a parcelled ad, else the
			// conversation id, else the url; with none, the fragment gets only the count and flag.
			if (ad != null) {
				builder.setAd(ad);
			} else if (conversationId != null) {
				builder.setAdId(conversationId);
			} else if (conversationUrl != null) {
				builder.setUrl(conversationUrl);
			}

			fragment = builder
					.setNrLiveUsers(nrLiveUsers)
					.setIsFromOlx(isFromOlx)
					.build();

			getSupportFragmentManager().beginTransaction().add(utils.R.id.content, fragment).commit();
		} else {
			fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(utils.R.id.content);
		}
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar's up arrow behaves like back; super still runs afterwards and its result
			// is returned.
			case android.R.id.home:
				onBackPressed();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Content is flagged secure only while the window lacks focus, keeping it out of
		// screenshots and non-secure displays during that time.
		if (hasFocus) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
		} else {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE);
		}
		super.onWindowFocusChanged(hasFocus);
	}

	public static class Builder {
		private Ad ad;
		private boolean isFromOlx;
		private int nrLiveUsers;
		private String messageId;

		public Builder() {
		}

		@NonNull
		public Intent buildIntent(@NonNull final Context context) {
			// Extras are written only for values that were set; the message id goes under the
			// conversation-id key that onCreate reads, and no url extra is written.
			final Intent intent = new Intent(context, ConversationActivity.class);

			if (messageId != null) {
				intent.putExtra(INTENT_ARG_ID, messageId);
			}
			if (ad != null) {
				intent.putExtra(INTENT_ARG_AD, ad);
			}
			intent.putExtra(INTENT_ARG_NR_LIVE_USERS, nrLiveUsers);
			intent.putExtra(INTENT_ARG_IS_FROM_OLX, isFromOlx);
			return intent;
		}

		public void startForResult(@NonNull final Activity activity) {
			activity.startActivityForResult(buildIntent(activity), REQUEST_CODE);
		}

		public void startForResult(@NonNull final Fragment fragment) {
			fragment.startActivityForResult(buildIntent(fragment.getContext()), REQUEST_CODE);
		}

		public void start(@NonNull final Context context) {
			context.startActivity(buildIntent(context));
		}

		public Builder setMessageId(final String messageId) {
			this.messageId = messageId;
			return this;
		}

		public Builder setAd(final Ad ad) {
			this.ad = ad;
			return this;
		}

		public Builder setNrLiveUsers(final int nrLiveUsers) {
			this.nrLiveUsers = nrLiveUsers;
			return this;
		}

		public Builder setIsFromOlx(final boolean isFromOlx) {
			this.isFromOlx = isFromOlx;
			return this;
		}
	}
}
