/*
 * Maps the fragment_car_part_type view tree to typed fields: a LinearLayout root with a back
 * button, a search view, a clear text, a title, a RecyclerView and the btn_submit_search view. The
 * inflate overloads inflate the layout and delegate to bind. bind looks up six ids in a fixed
 * order, hands the btn_submit_search view to SubmitButtonSearchBinding.bind as soon as it is
 * found, and constructs the binding only after all six lookups succeed. A missing id stops the
 * chain and becomes a NullPointerException that names that id.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

/**
 * Holds the views of fragment_car_part_type, the part types dialog. btnSubmitSearch is a nested
 * binding for an included layout, and every other field is a single view.
 */
public final class FragmentCarPartTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton arrowBack;

  @NonNull
  public final SubmitButtonSearchBinding btnSubmitSearch;

  @NonNull
  public final TextView clear;

  @NonNull
  public final RecyclerView fields;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView topTitle;

  /**
   * Takes the views in the order bind found them; rootView is the cast root, not a looked-up
   * child.
   */
  private FragmentCarPartTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton arrowBack,
      @NonNull SubmitButtonSearchBinding btnSubmitSearch, @NonNull TextView clear,
      @NonNull RecyclerView fields, @NonNull SearchView searchView, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.btnSubmitSearch = btnSubmitSearch;
    this.clear = clear;
    this.fields = fields;
    this.searchView = searchView;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarPartTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarPartTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root gets the parent's layout params; the explicit addView then
    // attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_car_part_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarPartTypeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each break leaves it on the failing id for the
    // message below.
    int id;
    missingId: {
      id = R.id.arrow_back;
      ImageButton arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.btn_submit_search;
      View btnSubmitSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitSearch == null) {
        break missingId;
      }
      // Runs before the remaining four ids are looked up; only this binding is stored, not the raw
      // view.
      SubmitButtonSearchBinding binding_btnSubmitSearch = SubmitButtonSearchBinding.bind(btnSubmitSearch);

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.fields;
      RecyclerView fields = ViewBindings.findChildViewById(rootView, id);
      if (fields == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentCarPartTypeBinding((LinearLayout) rootView, arrowBack,
          binding_btnSubmitSearch, clear, fields, searchView, topTitle);
    }
    // getResourceName gives the full package:type/entry name, so a missing search_view yields a
    // message ending in id/search_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
