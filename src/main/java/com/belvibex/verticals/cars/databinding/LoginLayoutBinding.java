/*
 * Wraps the inflated login form layout and hands out typed references to its email and password
 * fields, progress bar, login button parts and the forgot-password and register texts. Both
 * inflate overloads end in bind, and callers that already hold a view tree can call bind directly.
 * bind looks up each required child once, in a fixed order, and builds the holder only when all of
 * them are present. The first absent view aborts it with a NullPointerException naming that view's
 * resource. All fields are final, so a binding keeps referring to the views found at bind time.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class LoginLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a LinearLayout; it is the
   * same object as loginLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputLayout edtEmailLayout;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputLayout edtPasswordLayout;

  @NonNull
  public final ProgressBar loading;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() hold the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final AppCompatImageView loginLayoutBtnLoginImage;

  @NonNull
  public final BetterTextView loginLayoutBtnLoginText;

  @NonNull
  public final LinearLayout primaryBtn;

  @NonNull
  public final BetterTextView txtForgetPassword;

  @NonNull
  public final BetterTextView txtRegister;

  private LoginLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText edtEmail,
      @NonNull TextInputLayout edtEmailLayout, @NonNull TextInputEditText edtPassword,
      @NonNull TextInputLayout edtPasswordLayout, @NonNull ProgressBar loading,
      @NonNull LinearLayout loginLayout, @NonNull AppCompatImageView loginLayoutBtnLoginImage,
      @NonNull BetterTextView loginLayoutBtnLoginText, @NonNull LinearLayout primaryBtn,
      @NonNull BetterTextView txtForgetPassword, @NonNull BetterTextView txtRegister) {
    this.rootView = rootView;
    this.edtEmail = edtEmail;
    this.edtEmailLayout = edtEmailLayout;
    this.edtPassword = edtPassword;
    this.edtPasswordLayout = edtPasswordLayout;
    this.loading = loading;
    this.loginLayout = loginLayout;
    this.loginLayoutBtnLoginImage = loginLayoutBtnLoginImage;
    this.loginLayoutBtnLoginText = loginLayoutBtnLoginText;
    this.primaryBtn = primaryBtn;
    this.txtForgetPassword = txtForgetPassword;
    this.txtRegister = txtRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, but attachToRoot
    // is false so the inflated root, not the parent, is what reaches bind; attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.login_layout, parent, false);
    // When attachToParent is true, addView needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id set to
    // the first view that was missing, and the lookups after it are never tried. For example, if
    // edtEmail is found but edtEmailLayout is not, id ends as R.id.edtEmailLayout and the
    // remaining searches are skipped.
    missingId: {
      id = R.id.edtEmail;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtEmailLayout;
      TextInputLayout edtEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailLayout == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtPasswordLayout;
      TextInputLayout edtPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, before any
      // later child is looked up.
      LinearLayout loginLayout = (LinearLayout) rootView;

      id = R.id.login_layout_btn_login_image;
      AppCompatImageView loginLayoutBtnLoginImage = ViewBindings.findChildViewById(rootView, id);
      if (loginLayoutBtnLoginImage == null) {
        break missingId;
      }

      id = R.id.login_layout_btn_login_text;
      BetterTextView loginLayoutBtnLoginText = ViewBindings.findChildViewById(rootView, id);
      if (loginLayoutBtnLoginText == null) {
        break missingId;
      }

      id = R.id.primaryBtn;
      LinearLayout primaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (primaryBtn == null) {
        break missingId;
      }

      id = R.id.txtForgetPassword;
      BetterTextView txtForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgetPassword == null) {
        break missingId;
      }

      id = R.id.txtRegister;
      BetterTextView txtRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtRegister == null) {
        break missingId;
      }

      return new LoginLayoutBinding((LinearLayout) rootView, edtEmail, edtEmailLayout, edtPassword,
          edtPasswordLayout, loading, loginLayout, loginLayoutBtnLoginImage, loginLayoutBtnLoginText,
          primaryBtn, txtForgetPassword, txtRegister);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
