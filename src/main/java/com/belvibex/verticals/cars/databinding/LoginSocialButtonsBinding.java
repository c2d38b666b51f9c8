/*
 * Binds the social sign-in buttons layout, exposing its three buttons as LinearLayout containers
 * rather than button widgets. Both inflate overloads delegate to bind. bind looks up the three
 * views in declaration order. It stops at the first absent one with a NullPointerException naming
 * it.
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

public final class LoginSocialButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnFacebookLogin;

  @NonNull
  public final LinearLayout btnGoogleLogin;

  @NonNull
  public final LinearLayout btnSmartLockLogin;

  private LoginSocialButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnFacebookLogin, @NonNull LinearLayout btnGoogleLogin,
      @NonNull LinearLayout btnSmartLockLogin) {
    this.rootView = rootView;
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnSmartLockLogin = btnSmartLockLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSocialButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSocialButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root the parent's layout params while
    // returning this layout's root. The addView below attaches it only on request.
    View root = inflater.inflate(R.layout.login_social_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSocialButtonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its search, so a break reports exactly the first missing button.
    // For example, a missing btnGoogleLogin leaves btnSmartLockLogin unchecked.
    missingId: {
      id = R.id.btnFacebookLogin;
      LinearLayout btnFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLogin == null) {
        break missingId;
      }

      id = R.id.btnGoogleLogin;
      LinearLayout btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

      id = R.id.btnSmartLockLogin;
      LinearLayout btnSmartLockLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnSmartLockLogin == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException after all
      // three buttons were found.
      return new LoginSocialButtonsBinding((LinearLayout) rootView, btnFacebookLogin,
          btnGoogleLogin, btnSmartLockLogin);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
