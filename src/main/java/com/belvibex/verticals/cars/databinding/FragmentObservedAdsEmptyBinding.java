/*
 * Binds the fragment_observed_ads_empty layout to typed fields. inflate builds the view tree and
 * passes it to bind, which looks up each required child by id and either returns a binding holding
 * all of them or throws, naming the first id it could not find. The root RelativeLayout is also
 * exposed as emptyView, so those two references point at one object.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class FragmentObservedAdsEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout as rootView, because bind casts the root rather than searching
   * for it; findChildViewById looks only below the view it is given, never at that view itself.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout itemsListEmpty;

  @NonNull
  public final BetterTextView message;

  @NonNull
  public final AppCompatButton searchRedirect;

  @NonNull
  public final BetterTextView submessage;

  private FragmentObservedAdsEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyView, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout itemsListEmpty, @NonNull BetterTextView message,
      @NonNull AppCompatButton searchRedirect, @NonNull BetterTextView submessage) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imageView = imageView;
    this.itemsListEmpty = itemsListEmpty;
    this.message = message;
    this.searchRedirect = searchRedirect;
    this.submessage = submessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObservedAdsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false and the root is added by hand, so parent mainly shapes the layout
   * params; attachToParent true with a null parent ends in a NullPointerException at addView.
   */
  @NonNull
  public static FragmentObservedAdsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_observed_ads_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObservedAdsEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout emptyView = (RelativeLayout) rootView;

      // Lookups go in a fixed order: if message and submessage were both absent, the exception
      // would name message, the first one reached.
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.itemsListEmpty;
      LinearLayout itemsListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (itemsListEmpty == null) {
        break missingId;
      }

      id = R.id.message;
      BetterTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.searchRedirect;
      AppCompatButton searchRedirect = ViewBindings.findChildViewById(rootView, id);
      if (searchRedirect == null) {
        break missingId;
      }

      id = R.id.submessage;
      BetterTextView submessage = ViewBindings.findChildViewById(rootView, id);
      if (submessage == null) {
        break missingId;
      }

      return new FragmentObservedAdsEmptyBinding((RelativeLayout) rootView, emptyView, imageView,
          itemsListEmpty, message, searchRedirect, submessage);
    }
    // getResourceName gives the package:type/entry form of the id; an id these resources do not
    // know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
