/*
 * Wraps an inflated gallery list item whose RelativeLayout root holds a nested container view and
 * a highlight-border image, and gives typed access to both. The inflate methods build the view
 * tree from the layout resource and pass it to bind. bind looks up each required child, binds the
 * nested container through ListitemGalleryContainerBinding, and throws if any required view is
 * absent.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class ListitemGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the nested container, so its child views are reached through this object rather
   * than by further id lookups.
   */
  @NonNull
  public final ListitemGalleryContainerBinding adContainer;

  @NonNull
  public final AppCompatImageView listitemGalleryHighlightBorder;

  private ListitemGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull ListitemGalleryContainerBinding adContainer,
      @NonNull AppCompatImageView listitemGalleryHighlightBorder) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.listitemGalleryHighlightBorder = listitemGalleryHighlightBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater derive layout params from parent
    // without adding the view. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.listitem_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      View adContainer;
      id = R.id.ad_container;
      // findChildViewById searches the views beneath rootView and returns null when the id is
      // absent.
      adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      // The container is bound before the border is looked up. If a view inside the container is
      // missing, the container's own bind throws first, even when the border is missing too.
      ListitemGalleryContainerBinding binding_adContainer = ListitemGalleryContainerBinding.bind(adContainer);

      id = R.id.listitem_gallery_highlight_border;
      AppCompatImageView listitemGalleryHighlightBorder = ViewBindings.findChildViewById(rootView, id);
      if (listitemGalleryHighlightBorder == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ListitemGalleryBinding((RelativeLayout) rootView, binding_adContainer,
          listitemGalleryHighlightBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
