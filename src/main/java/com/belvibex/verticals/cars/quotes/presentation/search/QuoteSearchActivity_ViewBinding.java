/*
 * Fills QuoteSearchActivity's toolbar and colorDarkBlue fields from the source view and its
 * context. unbind clears the toolbar reference and the stored target; calling it a second time
 * throws, and the color value is left in place.
 */
package com.belvibex.verticals.cars.quotes.presentation.search;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.otomoto.R;

public class QuoteSearchActivity_ViewBinding implements Unbinder {
  private QuoteSearchActivity target;

  public QuoteSearchActivity_ViewBinding(QuoteSearchActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.cars_toolbar, "field 'toolbar'", Toolbar.class);

    Context context = source.getContext();
    target.colorDarkBlue = ContextCompat.getColor(context, R.color.cars_blue);
  }

  @Override
  public void unbind() {
    QuoteSearchActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
  }
}
