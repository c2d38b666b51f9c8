/*
 * Gives a typed handle to the promoted badge: a FrameLayout root wrapping a single text view.
 * inflate always inflates detached and adds the root to parent only on request, then passes that
 * root to bind. bind requires the promotedView text view and throws, naming its id, when it is
 * absent.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class PromotedViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView promotedView;

  private PromotedViewBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView promotedView) {
    this.rootView = rootView;
    this.promotedView = promotedView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params for the root, because attachToRoot is fixed
    // to false.
    View root = inflater.inflate(R.layout.promoted_view, parent, false);
    if (attachToParent) {
      // Attaches on request; a null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotedViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so every returned binding holds a non-null promotedView.
      id = R.id.promotedView;
      AppCompatTextView promotedView = ViewBindings.findChildViewById(rootView, id);
      if (promotedView == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other root type throws a ClassCastException.
      return new PromotedViewBinding((FrameLayout) rootView, promotedView);
    }
    // Uses the full resource name of the missing id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
