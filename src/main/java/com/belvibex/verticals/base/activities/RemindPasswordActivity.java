package com.belvibex.verticals.base.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.belvibex.verticals.base.fragments.SuccessFragment;
import com.belvibex.verticals.base.fragments.myaccount.RemindPasswordFragment;
import com.belvibex.verticals.base.trackers.CarsTracker;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

import pl.otomoto.R;

/**
 * Shows the reminder form and later swaps in a success screen. Whether success was reached
 * survives recreation under "is_success".
 */
public class RemindPasswordActivity extends BaseActivity implements SuccessFragment.SuccessScreenInterface {
    protected boolean successShown = false;
    protected RemindPasswordFragment remindPasswordFragment;

    @Inject
    protected CarsTracker tracker;

    public static void start(Context context) {
        Intent intent = new Intent(context, RemindPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_fragment_container_with_toolbar);

        setupToolbar((Toolbar)findViewById(R.id.cars_toolbar));
        // A fresh start adds the form. Recreation restores the flag instead, and the fragment
        // manager brings back the earlier fragments.
        if (savedInstanceState == null) {
            showRemindPasswordFragment();
        } else {
            successShown = savedInstanceState.getBoolean("is_success");
        }

        // Recreated in the success state, the fragment manager restores the success screen, so
        // showSuccessScreen runs only when the container is empty.
        if (successShown) {
            if (getSupportFragmentManager().findFragmentById(R.id.container_about) == null) {
                showSuccessScreen();
            }
        } else if (remindPasswordFragment == null) {
            remindPasswordFragment = (RemindPasswordFragment)getSupportFragmentManager().findFragmentById(R.id.container_about);
        }

        // The screen view is tracked only on a fresh start, not on recreation.
        if (savedInstanceState == null) {
            tracker.trackWithNinja("password_reminder");
        }
    }

    private void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(R.string.remind_password);
        }
    }

    protected void showRemindPasswordFragment() {
        remindPasswordFragment = RemindPasswordFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container_about, remindPasswordFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreate tell which screen to rebuild.
        outState.putBoolean("is_success", successShown);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the form fragment only while the field is set. After recreation in the
        // success state it is never assigned, so it stays null.
        if (remindPasswordFragment != null) {
            remindPasswordFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showSuccessScreen() {
        tracker.trackWithNinja("password_reminder_success");
        SuccessFragment successFragment = SuccessFragment.newInstance(
                getString(R.string.reset_password_success_title),
                getString(R.string.reset_password_success_body)
        );
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_about, successFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();
        // Set after the commit, so the next onSaveInstanceState stores the success state.
        successShown = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
