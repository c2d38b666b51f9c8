/*
 * Gives a typed handle to a FrameLayout wrapper holding a single no-photo image. inflate always
 * inflates detached, adds the root to parent only when asked, and passes the root to bind. bind
 * requires the nophoto view, which is the same id name that MyaccountAdImageLayoutBinding looks up
 * as a plain ImageView. It throws, naming the id, if that view is not found.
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

public final class NoPhotoContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView nophoto;

  private NoPhotoContainerBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView nophoto) {
    this.rootView = rootView;
    this.nophoto = nophoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoPhotoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoPhotoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the FrameLayout root.
    View root = inflater.inflate(R.layout.no_photo_container, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoPhotoContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view, so the binding either holds it or is never built.
      id = R.id.nophoto;
      AppCompatImageView nophoto = ViewBindings.findChildViewById(rootView, id);
      if (nophoto == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws a
      // ClassCastException.
      return new NoPhotoContainerBinding((FrameLayout) rootView, nophoto);
    }
    // Builds the message from the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
