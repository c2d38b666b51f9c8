/*
 * Binds the verification_page_layout screen, a CoordinatorLayout root, to nine typed child views:
 * the continue button, the new-code link, the verification code input, a scroll view, a success
 * container, an image and three text views. Each inflate overload produces the root and passes it
 * to bind. bind finds every child by id and constructs the binding only when all nine exist. A
 * missing child stops the lookups at once and raises a NullPointerException carrying that child's
 * resource name, so the binding never holds a null field.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.auth.views.Link;
import com.auth.views.PrimaryButton;
import com.auth.views.VerificationCodeView;
import com.belvibex.verticals.cars.R;

public final class VerificationPageLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PrimaryButton continueBtn;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final Link newCodeBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout successContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final VerificationCodeView verificationView;

  @NonNull
  public final TextView welcomeTitle;

  private VerificationPageLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PrimaryButton continueBtn, @NonNull ImageView image, @NonNull TextView message,
      @NonNull Link newCodeBtn, @NonNull ScrollView scrollView,
      @NonNull LinearLayout successContainer, @NonNull TextView title,
      @NonNull VerificationCodeView verificationView, @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.image = image;
    this.message = message;
    this.newCodeBtn = newCodeBtn;
    this.scrollView = scrollView;
    this.successContainer = successContainer;
    this.title = title;
    this.verificationView = verificationView;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so that root is the CoordinatorLayout from this layout,
    // not parent. parent only supplies layout params, and the addView below needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.verification_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationPageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first null breaks out with id set to the missing view.
    // For example, a layout lacking newCodeBtn reports R.id.newCodeBtn after continueBtn, image
    // and message were found, and the later views are never searched.
    missingId: {
      id = R.id.continueBtn;
      PrimaryButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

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

      id = R.id.newCodeBtn;
      Link newCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (newCodeBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.successContainer;
      LinearLayout successContainer = ViewBindings.findChildViewById(rootView, id);
      if (successContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The lookup result is assigned to the declared type, so a view with this id but an
      // incompatible class throws ClassCastException rather than yielding null.
      id = R.id.verificationView;
      VerificationCodeView verificationView = ViewBindings.findChildViewById(rootView, id);
      if (verificationView == null) {
        break missingId;
      }

      id = R.id.welcomeTitle;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new VerificationPageLayoutBinding((CoordinatorLayout) rootView, continueBtn, image,
          message, newCodeBtn, scrollView, successContainer, title, verificationView, welcomeTitle);
    }
    // Runs only after a break, so id is always the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
