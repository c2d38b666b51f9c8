/*
 * Gives typed access to the views of the post_2step_layout resource: an info banner, a bottom
 * spacer, a form container and a nested scroll view. inflate inflates the layout, attaches it only
 * on request and delegates to bind. bind looks up the four children in a fixed order and reports
 * the first one it cannot find through a NullPointerException. The root must be a FrameLayout.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

import nexus.DSBanner;

/**
 * Created only through bind, which guarantees every field refers to a real view in the bound
 * hierarchy.
 */
public final class Post2stepLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DSBanner bannerInfo;

  /**
   * Held as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final FrameLayout formContainer;

  @NonNull
  public final NestedScrollView scrollView;

  private Post2stepLayoutBinding(@NonNull FrameLayout rootView, @NonNull DSBanner bannerInfo,
      @NonNull View bottomSpace, @NonNull FrameLayout formContainer,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.bannerInfo = bannerInfo;
    this.bottomSpace = bottomSpace;
    this.formContainer = formContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Post2stepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Post2stepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; addView attaches the view afterwards,
    // so a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.post_2step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Post2stepLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first required view that is missing.
    int id;
    // The checks run banner_info, bottomSpace, formContainer, scrollView. When several views are
    // absent, only the first in that order is reported.
    missingId: {
      id = R.id.banner_info;
      DSBanner bannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (bannerInfo == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.formContainer;
      // The lookup is generic, so a child with this id that is not a FrameLayout fails with
      // ClassCastException at this assignment, not through the missing-view path.
      FrameLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast here and never searched for, so its own id plays no part in binding.
      return new Post2stepLayoutBinding((FrameLayout) rootView, bannerInfo, bottomSpace,
          formContainer, scrollView);
    }
    // Reached only through a break, when id still holds the value of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
