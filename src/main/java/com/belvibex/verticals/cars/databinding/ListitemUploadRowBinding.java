/*
 * Holds typed references to one upload row: a delete button, a file name text, a progress bar, a
 * retry button and a status text under a LinearLayout root. inflate builds the row from its
 * layout, and bind resolves every child by id before anything is built. If any view is missing, no
 * holder is returned and a NullPointerException names the first missing id. Instances come only
 * from bind, since the constructor is private.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class ListitemUploadRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteAccountDeleteBtn;

  @NonNull
  public final BetterTextView fileName;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button retryBtn;

  @NonNull
  public final BetterTextView statusText;

  private ListitemUploadRowBinding(@NonNull LinearLayout rootView,
      @NonNull Button deleteAccountDeleteBtn, @NonNull BetterTextView fileName,
      @NonNull ProgressBar progress, @NonNull Button retryBtn,
      @NonNull BetterTextView statusText) {
    this.rootView = rootView;
    this.deleteAccountDeleteBtn = deleteAccountDeleteBtn;
    this.fileName = fileName;
    this.progress = progress;
    this.retryBtn = retryBtn;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemUploadRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent layout params; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemUploadRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done separately;
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.listitem_upload_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemUploadRowBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, so when several views are missing, the error reports the
    // earliest one, starting with the delete button.
    missingId: {
      id = R.id.deleteAccountDeleteBtn;
      // The search covers children below the root, so a root carrying this id would not match.
      Button deleteAccountDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountDeleteBtn == null) {
        break missingId;
      }

      id = R.id.file_name;
      BetterTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.status_text;
      BetterTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast, not looked up, and a root of any other type throws ClassCastException.
      return new ListitemUploadRowBinding((LinearLayout) rootView, deleteAccountDeleteBtn,
          fileName, progress, retryBtn, statusText);
    }
    // id still holds the lookup that failed, and its resource name becomes part of the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
