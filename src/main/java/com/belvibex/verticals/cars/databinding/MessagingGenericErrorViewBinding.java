/*
 * Gives typed access to the error screen's description, error image, message and retry button once
 * they sit inside a caller's container. inflate requires a non-null parent, adds the layout's
 * content into it and then binds against that same parent. bind looks up the four ids in a fixed
 * order and builds the binding only if all are found. Otherwise it throws, naming the first id
 * that was missing.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of messaging_generic_error_view, a merge layout: the root is the parent passed to inflate.
 */
public final class MessagingGenericErrorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.ImageView imageViewError;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final com.auth.views.PrimaryButton retryBtn;

  private MessagingGenericErrorViewBinding(@NonNull View rootView, @NonNull android.widget.TextView description, @NonNull android.widget.ImageView imageViewError, @NonNull android.widget.TextView message, @NonNull com.auth.views.PrimaryButton retryBtn) {
    this.rootView = rootView;
    this.description = description;
    this.imageViewError = imageViewError;
    this.message = message;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagingGenericErrorViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects null up front with an exception naming the parameter, so the failure does not
    // surface inside the inflater. The @NonNull annotation alone does not stop callers from
    // passing null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent. Its return value is not needed,
    // because bind is given parent directly.
    inflater.inflate(R.layout.messaging_generic_error_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MessagingGenericErrorViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching. When a lookup returns null, the break leaves id
    // holding the failing resource, which the code after the block turns into the error message.
    missingId: {
      id = R.id.description;
      android.widget.TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_view_error;
      android.widget.ImageView imageViewError = ViewBindings.findChildViewById(rootView, id);
      if (imageViewError == null) {
        break missingId;
      }

      id = R.id.message;
      android.widget.TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      com.auth.views.PrimaryButton retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      return new MessagingGenericErrorViewBinding(rootView, description, imageViewError, message, retryBtn);
    }
    // getResourceName returns the full name in the form package:type/entry. For example, if
    // message is found but retryBtn is not, the message names retryBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
