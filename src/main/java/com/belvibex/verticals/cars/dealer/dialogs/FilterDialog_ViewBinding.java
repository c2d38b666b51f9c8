// Generated code from Butter Knife. Do not modify!
package com.belvibex.verticals.cars.dealer.dialogs;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvibex.verticals.cars.R;

public final class FilterDialog_ViewBinding implements Unbinder {
  private FilterDialog target;

  @UiThread
  public FilterDialog_ViewBinding(FilterDialog target, View source) {
    this.target = target;

    target.sortSpinner = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sortSpinner'", AppCompatSpinner.class);
    target.filterSpinner = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filterSpinner'", AppCompatSpinner.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchEditText'", EditText.class);

    target.colorAccent = ContextCompat.getColor(source.getContext(), R.color.color_accent);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortSpinner = null;
    target.filterSpinner = null;
    target.searchEditText = null;
  }
}
