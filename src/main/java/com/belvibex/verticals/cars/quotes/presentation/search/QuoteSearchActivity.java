/*
 * Hosts the quote search screen: it sets the layout, binds the toolbar, places a
 * QuoteSearchFragment in the container on a fresh start, and turns the toolbar into an action bar
 * whose up arrow acts as back.
 */
package com.belvibex.verticals.cars.quotes.presentation.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.views.ViewUtils;
import com.belvibex.verticals.base.activities.BaseActivity;

import pl.otomoto.R;

public class QuoteSearchActivity extends BaseActivity {
  @BindView(R.id.cars_toolbar) Toolbar toolbar;
  @BindColor(R.color.cars_blue) protected int colorDarkBlue;

  @Override
  @SuppressLint("NewApi")
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_quote_search);
    ButterKnife.bind(this);

    // Skipped when state is restored, because the fragment manager then brings back the earlier
    // fragment; replacing it would discard that fragment and its form state.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction() //
          .replace(R.id.container, createFragment(), "QuoteSearchFragment") //
          .commit();
    }
    setupToolbar();
  }

  private Fragment createFragment() {
    return QuoteSearchFragment.newInstance();
  }

  private void setupToolbar() {
    setSupportActionBar(toolbar);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      // 6 dp converted to pixels for this activity's density.
      actionBar.setElevation(ViewUtils.dpToPx(6.0F, this));
      actionBar.setTitle(R.string.quotes_search_title);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // android.R.id.home is the up arrow shown by setDisplayHomeAsUpEnabled.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
