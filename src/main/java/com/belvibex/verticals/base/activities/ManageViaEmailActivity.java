/*
 * Shows ManageViaEmailFragment on a fresh start and swaps in SuccessFragment when
 * showSuccessScreen is called through SuccessScreenInterface. The fragment manager restores
 * whichever fragment was on screen. successShown only records which of the two that is. Up
 * finishes the screen.
 */
package com.belvibex.verticals.base.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.belvibex.verticals.base.fragments.SuccessFragment;
import com.belvibex.verticals.base.fragments.myaccount.ManageViaEmailFragment;

import pl.otomoto.R;

/**
 * Manage ads without signing in: the e-mail form, then a success screen once the link was sent.
 * Which of the two is shown survives recreation under "is_success".
 */
public class ManageViaEmailActivity extends BaseActivity implements SuccessFragment.SuccessScreenInterface {

    /**
     * This is set by showSuccessScreen, saved in onSaveInstanceState and restored in onCreate.
     */
    private boolean successShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_fragment_container_with_toolbar);
        setSupportActionBar((Toolbar) findViewById(R.id.cars_toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.manage_via_email);
        }
        // The fragment is added only on a fresh start. Because add stacks, adding it after a
        // restore would put a second form in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_about, ManageViaEmailFragment.newInstance())
                    .commit();
        } else {
            successShown = savedInstanceState.getBoolean("is_success");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_success", successShown);
    }

    @Override
    public void showSuccessScreen() {
        // commitAllowingStateLoss lets the swap go through even after state was saved. A swap made
        // then can be lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_about, SuccessFragment.newInstance(
                        getString(R.string.manage_via_email_success_title),
                        getString(R.string.manage_via_email_success_body)))
                .commitAllowingStateLoss();
        // The flag is set right after the commit is requested, so the next saved state records the
        // success screen.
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
