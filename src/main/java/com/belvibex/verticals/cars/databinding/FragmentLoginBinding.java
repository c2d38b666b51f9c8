/*
 * Gives typed access to the fragment_login layout. A scroll view holds the close button, logo,
 * chat image and chat text, the main content block, the email-management container and three text
 * views. Both inflate overloads build the view tree and then defer to bind. bind looks up the nine
 * children in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. The binding is built only when all nine lookups succeed, so
 * every public field is non-null on any instance a caller receives.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton closeBtn;

  /**
   * This is not a separate child: bind assigns the root view itself, so container and getRoot()
   * return the same ScrollView.
   */
  @NonNull
  public final ScrollView container;

  @NonNull
  public final AppCompatImageView fragmentLoginChatImage;

  @NonNull
  public final BetterTextView fragmentLoginChatText;

  @NonNull
  public final LinearLayout fragmentLoginMainContent;

  @NonNull
  public final LinearLayout fragmentLoginManageAdViaEmailContainer;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final BetterTextView txtLoggingIn;

  @NonNull
  public final BetterTextView txtManageViaEmail;

  @NonNull
  public final BetterTextView txtTou;

  private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull ImageButton closeBtn,
      @NonNull ScrollView container, @NonNull AppCompatImageView fragmentLoginChatImage,
      @NonNull BetterTextView fragmentLoginChatText, @NonNull LinearLayout fragmentLoginMainContent,
      @NonNull LinearLayout fragmentLoginManageAdViaEmailContainer, @NonNull AppCompatImageView logo,
      @NonNull BetterTextView txtLoggingIn, @NonNull BetterTextView txtManageViaEmail,
      @NonNull BetterTextView txtTou) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.container = container;
    this.fragmentLoginChatImage = fragmentLoginChatImage;
    this.fragmentLoginChatText = fragmentLoginChatText;
    this.fragmentLoginMainContent = fragmentLoginMainContent;
    this.fragmentLoginManageAdViaEmailContainer = fragmentLoginManageAdViaEmailContainer;
    this.logo = logo;
    this.txtLoggingIn = txtLoggingIn;
    this.txtManageViaEmail = txtManageViaEmail;
    this.txtTou = txtTou;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so a given parent can still supply layout params. If
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Here id is assigned only inside the branch that breaks, so the throw always carries the id
    // of the first missing view. Once one view is missing, later views are never searched.
    missingId: {
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, R.id.closeBtn);
      if (closeBtn == null) {
        id = R.id.closeBtn;
        break missingId;
      }

      // The root is cast only after closeBtn has been found. A root that is not a ScrollView
      // therefore fails with a ClassCastException, not the missing-view message, and only when
      // closeBtn exists.
      ScrollView container = (ScrollView) rootView;

      AppCompatImageView fragmentLoginChatImage = ViewBindings.findChildViewById(rootView, R.id.fragment_login_chat_image);
      if (fragmentLoginChatImage == null) {
        id = R.id.fragment_login_chat_image;
        break missingId;
      }

      BetterTextView fragmentLoginChatText = ViewBindings.findChildViewById(rootView, R.id.fragment_login_chat_text);
      if (fragmentLoginChatText == null) {
        id = R.id.fragment_login_chat_text;
        break missingId;
      }

      LinearLayout fragmentLoginMainContent = ViewBindings.findChildViewById(rootView, R.id.fragment_login_main_content);
      if (fragmentLoginMainContent == null) {
        id = R.id.fragment_login_main_content;
        break missingId;
      }

      LinearLayout fragmentLoginManageAdViaEmailContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_login_manage_ad_via_email_container);
      if (fragmentLoginManageAdViaEmailContainer == null) {
        id = R.id.fragment_login_manage_ad_via_email_container;
        break missingId;
      }

      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
      if (logo == null) {
        id = R.id.logo;
        break missingId;
      }

      BetterTextView txtLoggingIn = ViewBindings.findChildViewById(rootView, R.id.txtLoggingIn);
      if (txtLoggingIn == null) {
        id = R.id.txtLoggingIn;
        break missingId;
      }

      BetterTextView txtManageViaEmail = ViewBindings.findChildViewById(rootView, R.id.txtManageViaEmail);
      if (txtManageViaEmail == null) {
        id = R.id.txtManageViaEmail;
        break missingId;
      }

      BetterTextView txtTou = ViewBindings.findChildViewById(rootView, R.id.txtTou);
      if (txtTou == null) {
        id = R.id.txtTou;
        break missingId;
      }

      // The root is cast a second time for the private field; it is the same object already held
      // in container.
      return new FragmentLoginBinding((ScrollView) rootView, closeBtn, container,
          fragmentLoginChatImage, fragmentLoginChatText, fragmentLoginMainContent,
          fragmentLoginManageAdViaEmailContainer, logo, txtLoggingIn, txtManageViaEmail, txtTou);
    }
    // This step is reached only through a break, with id set to the missing view. For a missing
    // logo the message ends in the resource's package:id/logo name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
