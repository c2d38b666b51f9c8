/*
 * Binds the suggestions row layout, a LinearLayout root with a single Button exposed as action.
 * Both inflate methods end in bind, which looks up that button and throws a NullPointerException
 * naming its id when it is absent. The root must be a LinearLayout, or the cast throws
 * ClassCastException.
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

public final class SuggestionsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button action;

  private SuggestionsRowBinding(@NonNull LinearLayout rootView, @NonNull Button action) {
    this.rootView = rootView;
    this.action = action;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Params are resolved against parent without attaching it; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.suggestions_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionsRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, id always equals the button's id on the error path.
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      return new SuggestionsRowBinding((LinearLayout) rootView, action);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
