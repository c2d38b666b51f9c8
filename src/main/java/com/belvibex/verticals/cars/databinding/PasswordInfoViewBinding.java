/*
 * Binds the password_info_view layout, whose root is itself an InfoView. bind does no child
 * lookups: it checks the root for null, casts it once and stores that one view as both the root
 * and the infoView field. inflate builds the views and passes the root to bind, so binding fails
 * only on a null root or a root that is not an InfoView.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.auth.views.InfoView;
import com.belvibex.verticals.cars.R;

public final class PasswordInfoViewBinding implements ViewBinding {
  @NonNull
  private final InfoView rootView;

  /**
   * Always the same object as rootView, because bind passes the single cast root for both.
   */
  @NonNull
  public final InfoView infoView;

  private PasswordInfoViewBinding(@NonNull InfoView rootView, @NonNull InfoView infoView) {
    this.rootView = rootView;
    this.infoView = infoView;
  }

  @Override
  @NonNull
  public InfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attaching happens through addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.password_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordInfoViewBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation besides the cast. It
    // reports a null root as a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an InfoView throws ClassCastException here.
    InfoView infoView = (InfoView) rootView;

    return new PasswordInfoViewBinding((InfoView) rootView, infoView);
  }
}
