/*
 * Wraps the full-size photo layout, a FrameLayout root holding one AppCompatImageView. inflate
 * creates the view from fragment_new_ad_photo_full and hands it to bind. bind requires the photo
 * child and throws a NullPointerException naming its resource ID when it is absent.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

/**
 * Java representation of the XML layout declared in:
 *     fragment_new_ad_photo_full.xml
 */
@SuppressWarnings("ALL")
public final class FragmentNewAdPhotoFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView photo;

  private FragmentNewAdPhotoFullBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAdPhotoFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAdPhotoFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. addView attaches when asked,
    // and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_new_ad_photo_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAdPhotoFullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so that the error path below can name the resource that was
      // not found.
      id = R.id.photo;
      AppCompatImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a FrameLayout.
      return new FragmentNewAdPhotoFullBinding((FrameLayout) rootView, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
