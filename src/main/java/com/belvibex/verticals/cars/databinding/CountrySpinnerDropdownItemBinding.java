/*
 * Binds the country_spinner_dropdown_item layout, a single CheckedTextView that serves as both
 * root and the countryText field. bind rejects a null view and casts it. inflate supplies the
 * inflated view and attaches it to parent only when asked.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvibex.verticals.cars.R;

public final class CountrySpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView countryText;

  private CountrySpinnerDropdownItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView countryText) {
    this.rootView = rootView;
    this.countryText = countryText;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CountrySpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountrySpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the CheckedTextView itself; if it returned the parent, the
    // cast in bind would fail.
    View root = inflater.inflate(R.layout.country_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountrySpinnerDropdownItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // countryText and the root are one object, so its checked state and text are those of the
    // whole item.
    CheckedTextView countryText = (CheckedTextView) rootView;

    return new CountrySpinnerDropdownItemBinding((CheckedTextView) rootView, countryText);
  }
}
