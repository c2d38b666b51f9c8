/*
 * Gives typed access to the fragment_multi_select_layout layout. A frame root holds a back arrow,
 * a title, a clear text, a RecyclerView of fields, a header layout, a parts container and an
 * included submit-search button. Both inflate overloads end in bind. bind finds seven required
 * children in a fixed order and wraps the included button in a SubmitButtonSearchBinding before it
 * returns the binding. The first missing child stops the process with a NullPointerException
 * naming its resource.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class FragmentMultiSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton arrowBack;

  /**
   * This holds the binding of an included layout rather than a view, so the button's inner views
   * are reached through this object.
   */
  @NonNull
  public final SubmitButtonSearchBinding btnSubmitSearch;

  @NonNull
  public final TextView clear;

  @NonNull
  public final RecyclerView fields;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RelativeLayout partsContainer;

  @NonNull
  public final TextView topTitle;

  private FragmentMultiSelectLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton arrowBack, @NonNull SubmitButtonSearchBinding btnSubmitSearch,
      @NonNull TextView clear, @NonNull RecyclerView fields, @NonNull LinearLayout header,
      @NonNull RelativeLayout partsContainer, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.btnSubmitSearch = btnSubmitSearch;
    this.clear = clear;
    this.fields = fields;
    this.header = header;
    this.partsContainer = partsContainer;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent only lends layout params. addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_multi_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageButton arrowBack = ViewBindings.findChildViewById(rootView, R.id.arrow_back);
      if (arrowBack == null) {
        id = R.id.arrow_back;
        break missingId;
      }

      // The view is found as a plain View by the included layout's root id and then handed to
      // SubmitButtonSearchBinding.bind. That call runs before clear, fields, header,
      // parts_container and top_title are checked.
      View btnSubmitSearch = ViewBindings.findChildViewById(rootView, R.id.btn_submit_search);
      if (btnSubmitSearch == null) {
        id = R.id.btn_submit_search;
        break missingId;
      }
      SubmitButtonSearchBinding binding_btnSubmitSearch = SubmitButtonSearchBinding.bind(btnSubmitSearch);

      TextView clear = ViewBindings.findChildViewById(rootView, R.id.clear);
      if (clear == null) {
        id = R.id.clear;
        break missingId;
      }

      RecyclerView fields = ViewBindings.findChildViewById(rootView, R.id.fields);
      if (fields == null) {
        id = R.id.fields;
        break missingId;
      }

      LinearLayout header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }

      RelativeLayout partsContainer = ViewBindings.findChildViewById(rootView, R.id.parts_container);
      if (partsContainer == null) {
        id = R.id.parts_container;
        break missingId;
      }

      TextView topTitle = ViewBindings.findChildViewById(rootView, R.id.top_title);
      if (topTitle == null) {
        id = R.id.top_title;
        break missingId;
      }

      // rootView is cast only here, after every lookup. A root that is not a FrameLayout therefore
      // fails with a ClassCastException only once all seven children were found.
      return new FragmentMultiSelectLayoutBinding((FrameLayout) rootView, arrowBack,
          binding_btnSubmitSearch, clear, fields, header, partsContainer, topTitle);
    }
    // id names the first child not found. For example, a missing header gives a message ending in
    // the resource's package:id/header name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
