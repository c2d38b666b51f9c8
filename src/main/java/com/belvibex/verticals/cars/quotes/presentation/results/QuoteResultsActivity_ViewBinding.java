/*
 * Binds QuoteResultsActivity's fields: toolbar is looked up in the source view as a required
 * Toolbar, and colorDarkBlue is resolved from cars_blue through the source's context. unbind
 * clears the toolbar and the activity reference. A second unbind throws IllegalStateException
 * because the reference is already null.
 */
package com.belvibex.verticals.cars.quotes.presentation.results;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.otomoto.R;

public class QuoteResultsActivity_ViewBinding implements Unbinder {
  private QuoteResultsActivity activity;

  public QuoteResultsActivity_ViewBinding(QuoteResultsActivity target, View source) {
    this.activity = target;

    // findRequiredViewAsType throws if cars_toolbar is missing or is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.cars_toolbar, "field 'toolbar'", Toolbar.class);

    target.colorDarkBlue = ContextCompat.getColor(source.getContext(), R.color.cars_blue);
  }

  @Override
  public void unbind() {
    QuoteResultsActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.toolbar = null;
  }
}
