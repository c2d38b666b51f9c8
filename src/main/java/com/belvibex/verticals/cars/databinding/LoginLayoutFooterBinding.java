/*
 * Binds the login footer layout, giving typed access to a container view and three text views
 * under a LinearLayout root. Both inflate overloads end in bind. bind searches the root's children
 * for each of the four views in turn and constructs the holder only when all are present.
 * Otherwise it throws a NullPointerException naming the first one missing.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class LoginLayoutFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentLoginManageAdViaEmailContainer;

  @NonNull
  public final BetterTextView txtLoggingIn;

  @NonNull
  public final BetterTextView txtManageViaEmail;

  @NonNull
  public final BetterTextView txtTou;

  private LoginLayoutFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentLoginManageAdViaEmailContainer,
      @NonNull BetterTextView txtLoggingIn, @NonNull BetterTextView txtManageViaEmail,
      @NonNull BetterTextView txtTou) {
    this.rootView = rootView;
    this.fragmentLoginManageAdViaEmailContainer = fragmentLoginManageAdViaEmailContainer;
    this.txtLoggingIn = txtLoggingIn;
    this.txtManageViaEmail = txtManageViaEmail;
    this.txtTou = txtTou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the return value as the footer root
    // while still giving it layout params for that container; attaching happens below only on
    // request.
    View root = inflater.inflate(R.layout.login_layout_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup last attempted, so after a break it names the missing view. The
    // searches stop at the first failure, in the order listed.
    missingId: {
      id = R.id.fragment_login_manage_ad_via_email_container;
      LinearLayout fragmentLoginManageAdViaEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginManageAdViaEmailContainer == null) {
        break missingId;
      }

      id = R.id.txtLoggingIn;
      BetterTextView txtLoggingIn = ViewBindings.findChildViewById(rootView, id);
      if (txtLoggingIn == null) {
        break missingId;
      }

      id = R.id.txtManageViaEmail;
      BetterTextView txtManageViaEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtManageViaEmail == null) {
        break missingId;
      }

      id = R.id.txtTou;
      BetterTextView txtTou = ViewBindings.findChildViewById(rootView, id);
      if (txtTou == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException here, after
      // all four children were found.
      return new LoginLayoutFooterBinding((LinearLayout) rootView,
          fragmentLoginManageAdViaEmailContainer, txtLoggingIn, txtManageViaEmail, txtTou);
    }
    // Resolves the id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
