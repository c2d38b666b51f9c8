/*
 * Holds typed references to one parameter row: three image views and two text views under a
 * LinearLayout root. inflate builds the row from its layout and hands it to bind. bind looks up
 * each child by id and either builds the holder or throws, naming the first id it could not find.
 * The constructor is private, so instances come only from bind.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class ListitemParamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView isSelected;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final BetterTextView param;

  @NonNull
  public final BetterTextView small;

  private ListitemParamBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView isSelected, @NonNull AppCompatImageView next,
      @NonNull BetterTextView param, @NonNull BetterTextView small) {
    this.rootView = rootView;
    this.icon = icon;
    this.isSelected = isSelected;
    this.next = next;
    this.param = param;
    this.small = small;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemParamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params that suit it, while attaching is done by hand
    // below; with attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.listitem_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemParamBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a view is missing and the block is left early, id
    // still holds that view's id for the error message.
    missingId: {
      id = R.id.icon;
      // findChildViewById searches the root's descendants, not the root itself.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.isSelected;
      AppCompatImageView isSelected = ViewBindings.findChildViewById(rootView, id);
      if (isSelected == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.param;
      BetterTextView param = ViewBindings.findChildViewById(rootView, id);
      if (param == null) {
        break missingId;
      }

      id = R.id.small;
      BetterTextView small = ViewBindings.findChildViewById(rootView, id);
      if (small == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ListitemParamBinding((LinearLayout) rootView, icon, isSelected, next, param,
          small);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
