/*
 * Binds the dealer_page_filter_dialog layout: a LinearLayout root with two AppCompatSpinner
 * children (filter and sort), an EditText named search and a TextView named title. inflate passes
 * the root to bind. bind looks up the four children in the order filter, search, sort, title and
 * throws on the first absent one, naming its resource. A returned binding therefore has all four
 * views, fixed for its lifetime.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class DealerPageFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner filter;

  @NonNull
  public final EditText search;

  @NonNull
  public final AppCompatSpinner sort;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, once all four children have been found.
   */
  private DealerPageFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner filter, @NonNull EditText search, @NonNull AppCompatSpinner sort,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.filter = filter;
    this.search = search;
    this.sort = sort;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerPageFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerPageFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the dialog's LinearLayout rather than the parent, and bind relies on
    // that for its cast. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dealer_page_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerPageFilterDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.filter;
      AppCompatSpinner filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sort;
      // sort and filter share a type and differ only by id. If their ids were swapped in the
      // layout, each field would bind to the other spinner without any error.
      AppCompatSpinner sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DealerPageFilterDialogBinding((LinearLayout) rootView, filter, search, sort,
          title);
    }
    // For example, if search and title are both absent, filter resolves, search fails, and the
    // message names search alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
