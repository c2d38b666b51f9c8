/*
 * Screen for quote results. It injects dependencies, inflates activity_quote_results, binds the
 * toolbar and color with ButterKnife, and places a QuoteResultsFragment built from the intent's
 * "data" bundle into the container. The toolbar serves as the action bar, and its up arrow acts as
 * back.
 */
package com.belvibex.verticals.cars.quotes.presentation.results;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvibex.verticals.base.activities.BaseActivity;

import dagger.android.AndroidInjection;

import pl.otomoto.R;

public class QuoteResultsActivity extends BaseActivity {
    @BindView(R.id.cars_toolbar)
    Toolbar toolbar;
    @BindColor(R.color.cars_blue)
    protected int colorDarkBlue;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected members are set before base setup.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_results);
        // Binding must follow setContentView because the toolbar has to exist in the inflated
        // layout.
        ButterKnife.bind(this);
        // Runs only on first creation: after recreation the fragment manager restores the fragment
        // tagged "QuoteResultsFragment", so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                                       .replace(R.id.container, createResultsFragment(), "QuoteResultsFragment")
                                       .commit();
        }

        setupActionBar();
    }

    private Fragment createResultsFragment() {
        // getBundleExtra returns null when the intent has no "data" extra, and that null is passed
        // on unchanged.
        return QuoteResultsFragment.newInstance(getIntent().getBundleExtra("data"));
    }

    private void setupActionBar() {
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Elevation 0 removes the action bar's shadow.
            actionBar.setElevation(0.0F);
            actionBar.setTitle(R.string.quotes_title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The up arrow is handled as back, and returning true marks the item as consumed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
