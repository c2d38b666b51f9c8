/*
 * Binds the tutorial_swipe_ad_list layout, a ScrollView root holding an image, an overlay text, a
 * button and a LinearLayout, to typed fields. The inflate overloads produce the root view and hand
 * it to bind. bind looks up each child by id in a fixed order and builds the binding only when all
 * four are present. Otherwise it throws, naming the first missing id.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class TutorialSwipeAdListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView adapterItemMainImage;

  @NonNull
  public final BetterTextView adapterItemOverlay;

  @NonNull
  public final Button tutorialButton;

  @NonNull
  public final LinearLayout tutorialViewRoot;

  private TutorialSwipeAdListBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView adapterItemMainImage,
      @NonNull BetterTextView adapterItemOverlay, @NonNull Button tutorialButton,
      @NonNull LinearLayout tutorialViewRoot) {
    this.rootView = rootView;
    this.adapterItemMainImage = adapterItemMainImage;
    this.adapterItemOverlay = adapterItemOverlay;
    this.tutorialButton = tutorialButton;
    this.tutorialViewRoot = tutorialViewRoot;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialSwipeAdListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialSwipeAdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is this layout's ScrollView, not parent. A true
    // attachToParent then adds it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.tutorial_swipe_ad_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialSwipeAdListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block, so the code after it runs only for a
    // missing view, and id still holds that view's id. For example, if the overlay is absent, id
    // is R.id.adapter_item_overlay and the button is never searched.
    missingId: {
      id = R.id.adapter_item_main_image;
      AppCompatImageView adapterItemMainImage = ViewBindings.findChildViewById(rootView, id);
      if (adapterItemMainImage == null) {
        break missingId;
      }

      id = R.id.adapter_item_overlay;
      BetterTextView adapterItemOverlay = ViewBindings.findChildViewById(rootView, id);
      if (adapterItemOverlay == null) {
        break missingId;
      }

      id = R.id.tutorialButton;
      Button tutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialButton == null) {
        break missingId;
      }

      id = R.id.tutorial_view_root;
      LinearLayout tutorialViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (tutorialViewRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView.
      return new TutorialSwipeAdListBinding((ScrollView) rootView, adapterItemMainImage,
          adapterItemOverlay, tutorialButton, tutorialViewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
