/*
 * Binds the post-ad photo layout, a FrameLayout root with a progress bar, a refresh button, a
 * horizontal scroll container and a LinearLayout for photos, to typed references. Both inflate
 * overloads end in bind, which looks up four children and takes the fifth reference,
 * fragmentPostAdPhotoRoot, from the root itself. As a result, that field and getRoot return the
 * same object.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class FragmentPostAdPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final Button downloadRefresh;

  /**
   * Same object as rootView. This field is public, while rootView is reached only through getRoot.
   */
  @NonNull
  public final FrameLayout fragmentPostAdPhotoRoot;

  @NonNull
  public final LinearLayout photosContainer;

  @NonNull
  public final HorizontalScrollView scrollContainer;

  private FragmentPostAdPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar downloadProgress, @NonNull Button downloadRefresh,
      @NonNull FrameLayout fragmentPostAdPhotoRoot, @NonNull LinearLayout photosContainer,
      @NonNull HorizontalScrollView scrollContainer) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.downloadRefresh = downloadRefresh;
    this.fragmentPostAdPhotoRoot = fragmentPostAdPhotoRoot;
    this.photosContainer = photosContainer;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostAdPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostAdPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_post_ad_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostAdPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by resource name.
    int id;
    // Each null lookup breaks out with id holding the ID just tried. The lookups run in the order
    // downloadProgress, downloadRefresh, photos_container, scrollContainer, and the first absent
    // one is reported.
    missingId: {
      id = R.id.downloadProgress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.downloadRefresh;
      Button downloadRefresh = ViewBindings.findChildViewById(rootView, id);
      if (downloadRefresh == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, so id is not updated and this step
      // cannot break out of the block. A root of another type throws ClassCastException here.
      FrameLayout fragmentPostAdPhotoRoot = (FrameLayout) rootView;

      // The ID uses underscores while the field is camel case, unlike the other IDs in this
      // layout.
      id = R.id.photos_container;
      LinearLayout photosContainer = ViewBindings.findChildViewById(rootView, id);
      if (photosContainer == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      HorizontalScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // The root is cast a second time here, and both casts yield the same object, so the first
      // two constructor arguments are identical.
      return new FragmentPostAdPhotoBinding((FrameLayout) rootView, downloadProgress,
          downloadRefresh, fragmentPostAdPhotoRoot, photosContainer, scrollContainer);
    }
    // Builds the message from the first missing ID in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
