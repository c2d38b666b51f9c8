/*
 * Binds the ds_dialog layout: a LinearLayout root with an image, a title, a message and a
 * ButtonPrimary, all required. inflate creates the views and delegates to bind, which resolves the
 * four children by ID in the order image, message, primaryBtn, title and throws on the first one
 * absent, so a returned holder never has a null field.
 */
package com.belvibex.messaging.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.messaging.ui.R;
import com.belvibex.messaging.ui.views.ButtonPrimary;

public final class DsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final ButtonPrimary primaryBtn;

  @NonNull
  public final TextView title;

  private DsDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView message, @NonNull ButtonPrimary primaryBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.message = message;
    this.primaryBtn = primaryBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that bind gets the ds_dialog root itself rather than
    // parent; parent is still passed so the root's layout params come from it, and a true
    // attachToParent needs it non-null.
    View root = inflater.inflate(R.layout.ds_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing child view to report its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so the failure message after the label names the view
      // that was missing, e.g. a layout without primaryBtn reports that ID even though image and
      // message were found.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.primaryBtn;
      ButtonPrimary primaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (primaryBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DsDialogBinding((LinearLayout) rootView, image, message, primaryBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
