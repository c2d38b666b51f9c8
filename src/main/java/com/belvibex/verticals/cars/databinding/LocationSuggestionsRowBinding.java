/*
 * Wraps one location suggestion row: two text views, counter and title, and a value button under a
 * LinearLayout root. inflate creates the row and passes it to bind. bind resolves the three
 * children by id in order and throws with the first missing id's name instead of returning a
 * partly filled holder.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class LocationSuggestionsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BetterTextView counter;

  @NonNull
  public final BetterTextView title;

  @NonNull
  public final Button value;

  private LocationSuggestionsRowBinding(@NonNull LinearLayout rootView,
      @NonNull BetterTextView counter, @NonNull BetterTextView title, @NonNull Button value) {
    this.rootView = rootView;
    this.counter = counter;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSuggestionsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent layout params; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSuggestionsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.location_suggestions_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSuggestionsRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id first, so a missing counter, title or value button is reported
      // by its own resource name.
      id = R.id.counter;
      BetterTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.title;
      BetterTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      // value is a Button, so a view with this id of another type would fail the generic lookup's
      // cast.
      Button value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LocationSuggestionsRowBinding((LinearLayout) rootView, counter, title, value);
    }
    // Reached only when a lookup returns null; the id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
