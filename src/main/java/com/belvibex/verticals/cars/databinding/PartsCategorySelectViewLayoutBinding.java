/*
 * Binds the parts_category_select_view_layout layout. Its RelativeLayout root holds a title, a
 * selected value, a breadcrumb, a count and an error label as text views, plus a clear image
 * button and a LinearLayout container. inflate builds the views and passes the root to bind. bind
 * finds the seven children by id in a fixed order and builds one holder whose fields never change,
 * or throws a NullPointerException naming the first id not found. The ids mix snake_case, such as
 * breadcrumb_view, with camelCase, such as clearBtn, and each field is tied to the exact id shown
 * in bind.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class PartsCategorySelectViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView breadcrumbView;

  @NonNull
  public final ImageButton clearBtn;

  /**
   * Unlike the root, this LinearLayout is a separate child found by its own id, so it must be
   * present in the layout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final TextView selectedValueView;

  @NonNull
  public final TextView titleView;

  private PartsCategorySelectViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView breadcrumbView, @NonNull ImageButton clearBtn,
      @NonNull LinearLayout container, @NonNull TextView countView, @NonNull TextView errorLabel,
      @NonNull TextView selectedValueView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.breadcrumbView = breadcrumbView;
    this.clearBtn = clearBtn;
    this.container = container;
    this.countView = countView;
    this.errorLabel = errorLabel;
    this.selectedValueView = selectedValueView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsCategorySelectViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the RelativeLayout root stays detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsCategorySelectViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; the parent only shapes layout params. The explicit
    // addView below is the only place the view is attached, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.parts_category_select_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsCategorySelectViewLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first child not found, so later children are
      // never checked once one is missing.
      id = R.id.breadcrumb_view;
      TextView breadcrumbView = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbView == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      ImageButton clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.selected_value_view;
      TextView selectedValueView = ViewBindings.findChildViewById(rootView, id);
      if (selectedValueView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all seven children are found. A root of any
      // other type throws ClassCastException instead of the missing-view error.
      return new PartsCategorySelectViewLayoutBinding((RelativeLayout) rootView, breadcrumbView,
          clearBtn, container, countView, errorLabel, selectedValueView, titleView);
    }
    // The break leaves id at the failing lookup. For example, if countView is missing, id is
    // R.id.countView and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
