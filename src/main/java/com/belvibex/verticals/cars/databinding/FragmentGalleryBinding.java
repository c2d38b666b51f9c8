/*
 * Inflates or wraps the gallery layout, with a FrameLayout root holding a page indicator, an
 * item-count label and a pager. bind resolves the three children in the order indicator, count
 * label, pager. It stops at the first missing child and throws a NullPointerException with that
 * id's resource name. When all three are found, it returns a binding whose fields are all set.
 * This class only holds the views and does not connect the indicator or label to the pager.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.base.utils.views.pager.ExtendedViewPager;
import com.belvibex.verticals.base.widgets.indicators.UnderlinePageIndicator;
import com.belvibex.verticals.base.widgets.views.NumberOfItemsLabel;
import com.belvibex.verticals.cars.R;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UnderlinePageIndicator circleIndicator;

  @NonNull
  public final NumberOfItemsLabel fragmentGalleryPhotoCount;

  @NonNull
  public final ExtendedViewPager gallery2;

  private FragmentGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull UnderlinePageIndicator circleIndicator,
      @NonNull NumberOfItemsLabel fragmentGalleryPhotoCount, @NonNull ExtendedViewPager gallery2) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.fragmentGalleryPhotoCount = fragmentGalleryPhotoCount;
    this.gallery2 = gallery2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root. Attaching happens afterwards, and only
    // on request.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Checked first. If both the indicator and the pager are missing, the error names
      // circleIndicator.
      id = R.id.circleIndicator;
      UnderlinePageIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_gallery_photo_count;
      NumberOfItemsLabel fragmentGalleryPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGalleryPhotoCount == null) {
        break missingId;
      }

      id = R.id.gallery2;
      ExtendedViewPager gallery2 = ViewBindings.findChildViewById(rootView, id);
      if (gallery2 == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast unchecked, so it must be a FrameLayout.
      return new FragmentGalleryBinding((FrameLayout) rootView, circleIndicator,
          fragmentGalleryPhotoCount, gallery2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
