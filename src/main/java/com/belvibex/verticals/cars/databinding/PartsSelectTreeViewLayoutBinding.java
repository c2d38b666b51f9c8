/*
 * Binds the parts_select_tree_view_layout layout, whose RelativeLayout root holds six
 * AppCompatTextView children, an ImageButton named clearBtn and a LinearLayout container. inflate
 * builds the views from the resource and passes the root to bind. bind finds each child by id in a
 * fixed order and returns one holder whose fields never change. It shares most ids with the parts
 * category select binding in this package, but it also needs description_view and types its text
 * fields as AppCompatTextView. The first child not found stops binding with a NullPointerException
 * naming its id.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class PartsSelectTreeViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView breadcrumbView;

  @NonNull
  public final ImageButton clearBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView countView;

  /**
   * The one child not looked up by the parts category select binding. A layout without
   * description_view cannot be bound here, even if every other id exists.
   */
  @NonNull
  public final AppCompatTextView descriptionView;

  @NonNull
  public final AppCompatTextView errorLabel;

  @NonNull
  public final AppCompatTextView selectedValueView;

  @NonNull
  public final AppCompatTextView titleView;

  private PartsSelectTreeViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView breadcrumbView, @NonNull ImageButton clearBtn,
      @NonNull LinearLayout container, @NonNull AppCompatTextView countView,
      @NonNull AppCompatTextView descriptionView, @NonNull AppCompatTextView errorLabel,
      @NonNull AppCompatTextView selectedValueView, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.breadcrumbView = breadcrumbView;
    this.clearBtn = clearBtn;
    this.container = container;
    this.countView = countView;
    this.descriptionView = descriptionView;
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
  public static PartsSelectTreeViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsSelectTreeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A given parent only supplies
    // layout params, and the addView below attaches it, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.parts_select_tree_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsSelectTreeViewLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      // The eight lookups run in the order shown and stop at the first miss, so which id is
      // reported depends on this order when several are absent.
      id = R.id.breadcrumb_view;
      AppCompatTextView breadcrumbView = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatTextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      // If both description_view and errorLabel are missing, the error names description_view,
      // because it is checked first.
      id = R.id.description_view;
      AppCompatTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      AppCompatTextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.selected_value_view;
      AppCompatTextView selectedValueView = ViewBindings.findChildViewById(rootView, id);
      if (selectedValueView == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast to RelativeLayout here throws
      // ClassCastException for a root of another type.
      return new PartsSelectTreeViewLayoutBinding((RelativeLayout) rootView, breadcrumbView,
          clearBtn, container, countView, descriptionView, errorLabel, selectedValueView,
          titleView);
    }
    // id is left at the lookup that failed, so the message names the first missing child in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
