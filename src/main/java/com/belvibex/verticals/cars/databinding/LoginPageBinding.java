/*
 * Holds typed references to the views of the login page under a CoordinatorLayout root: sign-in
 * buttons, the credential form container, error and legal texts, a marketing consent view, tabs
 * and an unverified-account notice. Both inflate overloads finish in bind. bind searches for
 * thirteen children one after another and creates the binding only when every one exists. A
 * missing child stops the search and raises a NullPointerException carrying that child's resource
 * name. The message therefore points to the first absent view in declaration order, not to all of
 * them.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.auth.views.InfoView;
import com.auth.views.MarketingConsentView;
import com.auth.views.PrimaryButton;
import com.auth.views.SecondaryButton;
import com.belvibex.verticals.cars.R;

import nexus.DSTabs;

public final class LoginPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View coverView;

  @NonNull
  public final TextView credentialsErrorTv;

  @NonNull
  public final SecondaryButton facebookBtn;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final SecondaryButton googleBtn;

  @NonNull
  public final TextView legal;

  @NonNull
  public final MarketingConsentView marketingConsent;

  @NonNull
  public final FrameLayout orLabel;

  @NonNull
  public final PrimaryButton primaryBtn;

  @NonNull
  public final Button rememberPasswordBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DSTabs tabLayout;

  @NonNull
  public final InfoView unverifiedAccount;

  private LoginPageBinding(@NonNull CoordinatorLayout rootView, @NonNull View coverView,
      @NonNull TextView credentialsErrorTv, @NonNull SecondaryButton facebookBtn,
      @NonNull LinearLayout formContainer, @NonNull SecondaryButton googleBtn,
      @NonNull TextView legal, @NonNull MarketingConsentView marketingConsent,
      @NonNull FrameLayout orLabel, @NonNull PrimaryButton primaryBtn,
      @NonNull Button rememberPasswordBtn, @NonNull ScrollView scrollView, @NonNull DSTabs tabLayout,
      @NonNull InfoView unverifiedAccount) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.credentialsErrorTv = credentialsErrorTv;
    this.facebookBtn = facebookBtn;
    this.formContainer = formContainer;
    this.googleBtn = googleBtn;
    this.legal = legal;
    this.marketingConsent = marketingConsent;
    this.orLabel = orLabel;
    this.primaryBtn = primaryBtn;
    this.rememberPasswordBtn = rememberPasswordBtn;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.unverifiedAccount = unverifiedAccount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive layout params from the
    // parent while still returning the page root itself rather than the parent.
    View root = inflater.inflate(R.layout.login_page, parent, false);
    // addView needs a non-null parent, so attachToParent true only works when one is given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before its search, so a break leaves id on the view that was not
    // found. For example, if the first four views are found and googleBtn is absent, id is
    // R.id.googleBtn and legal through unverifiedAccount are never searched.
    missingId: {
      id = R.id.coverView;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.credentialsErrorTv;
      TextView credentialsErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (credentialsErrorTv == null) {
        break missingId;
      }

      id = R.id.facebookBtn;
      SecondaryButton facebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookBtn == null) {
        break missingId;
      }

      id = R.id.formContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.googleBtn;
      SecondaryButton googleBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleBtn == null) {
        break missingId;
      }

      id = R.id.legal;
      TextView legal = ViewBindings.findChildViewById(rootView, id);
      if (legal == null) {
        break missingId;
      }

      id = R.id.marketingConsent;
      MarketingConsentView marketingConsent = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsent == null) {
        break missingId;
      }

      id = R.id.orLabel;
      FrameLayout orLabel = ViewBindings.findChildViewById(rootView, id);
      if (orLabel == null) {
        break missingId;
      }

      id = R.id.primaryBtn;
      PrimaryButton primaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (primaryBtn == null) {
        break missingId;
      }

      id = R.id.rememberPasswordBtn;
      Button rememberPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (rememberPasswordBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DSTabs tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.unverifiedAccount;
      InfoView unverifiedAccount = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedAccount == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all children are found; a root of another
      // type throws ClassCastException at this point.
      return new LoginPageBinding((CoordinatorLayout) rootView, coverView, credentialsErrorTv,
          facebookBtn, formContainer, googleBtn, legal, marketingConsent, orLabel, primaryBtn,
          rememberPasswordBtn, scrollView, tabLayout, unverifiedAccount);
    }
    // getResourceName gives the readable package:type/entry name that is used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
