/*
 * Binds the contact-form layout to typed fields. inflate loads R.layout.fragment_contact, and bind
 * looks up fifteen child views by ID and passes them, with the root, to the private constructor.
 * Callers can use either inflate overload, or call bind on a view they already inflated from this
 * layout. All fields are final, so a binding keeps the same view objects for its whole lifetime.
 * If any of the fifteen children is absent, bind throws instead of returning a partly filled
 * binding.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.base.widgets.inputs.CarsInputChooser;
import com.belvibex.verticals.base.widgets.inputs.CarsInputTextEdit;
import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

/**
 * Every public field is final and set once in the constructor; the root LinearLayout stays private
 * and is reachable only through getRoot.
 */
public final class FragmentContactBinding implements ViewBinding {
  /**
   * The top-level LinearLayout, which bind obtains by casting the view passed to it rather than by
   * an ID lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adBaseContent;

  @NonNull
  public final BetterTextView adDescription;

  @NonNull
  public final LinearLayout adDetails;

  @NonNull
  public final BetterTextView adPrice;

  @NonNull
  public final BetterTextView adTitle;

  @NonNull
  public final LinearLayout alternativeContactsContainer;

  @NonNull
  public final CarsInputChooser attachmentInputChooser;

  /**
   * Looked up under R.id.badge_responsive_send_message; this is the one ID in the file that is
   * written in snake_case.
   */
  @NonNull
  public final FrameLayout badgeResponsiveSendMessage;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CarsInputTextEdit edtContent;

  @NonNull
  public final CarsInputTextEdit edtEmail;

  @NonNull
  public final CarsInputTextEdit edtPassword;

  @NonNull
  public final CarsInputTextEdit edtPhoneNr;

  @NonNull
  public final LinearLayout emailFormContainer;

  @NonNull
  public final LinearLayout paramsContainer;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adBaseContent, @NonNull BetterTextView adDescription,
      @NonNull LinearLayout adDetails, @NonNull BetterTextView adPrice,
      @NonNull BetterTextView adTitle, @NonNull LinearLayout alternativeContactsContainer,
      @NonNull CarsInputChooser attachmentInputChooser,
      @NonNull FrameLayout badgeResponsiveSendMessage, @NonNull Button btnSend,
      @NonNull CarsInputTextEdit edtContent, @NonNull CarsInputTextEdit edtEmail,
      @NonNull CarsInputTextEdit edtPassword, @NonNull CarsInputTextEdit edtPhoneNr,
      @NonNull LinearLayout emailFormContainer, @NonNull LinearLayout paramsContainer) {
    this.rootView = rootView;
    this.adBaseContent = adBaseContent;
    this.adDescription = adDescription;
    this.adDetails = adDetails;
    this.adPrice = adPrice;
    this.adTitle = adTitle;
    this.alternativeContactsContainer = alternativeContactsContainer;
    this.attachmentInputChooser = attachmentInputChooser;
    this.badgeResponsiveSendMessage = badgeResponsiveSendMessage;
    this.btnSend = btnSend;
    this.edtContent = edtContent;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.edtPhoneNr = edtPhoneNr;
    this.emailFormContainer = emailFormContainer;
    this.paramsContainer = paramsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so parent can still
    // supply layout params while attachment depends only on attachToParent.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from this layout whose root is a LinearLayout; the final cast throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The labeled block sends every failed lookup to the shared error path, and id still holds the
    // ID that failed. For example, if edtEmail is absent, adBaseContent through edtContent are
    // found, id is R.id.edtEmail when the break runs, and the remaining lookups are skipped.
    missingId: {
      id = R.id.adBaseContent;
      // findChildViewById searches the views below the root, not the root itself, so a target can
      // sit at any depth.
      LinearLayout adBaseContent = ViewBindings.findChildViewById(rootView, id);
      if (adBaseContent == null) {
        break missingId;
      }

      id = R.id.adDescription;
      BetterTextView adDescription = ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.adDetails;
      LinearLayout adDetails = ViewBindings.findChildViewById(rootView, id);
      if (adDetails == null) {
        break missingId;
      }

      id = R.id.adPrice;
      BetterTextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.adTitle;
      BetterTextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.alternativeContactsContainer;
      LinearLayout alternativeContactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (alternativeContactsContainer == null) {
        break missingId;
      }

      id = R.id.attachmentInputChooser;
      CarsInputChooser attachmentInputChooser = ViewBindings.findChildViewById(rootView, id);
      if (attachmentInputChooser == null) {
        break missingId;
      }

      id = R.id.badge_responsive_send_message;
      FrameLayout badgeResponsiveSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (badgeResponsiveSendMessage == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edtContent;
      CarsInputTextEdit edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      CarsInputTextEdit edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      CarsInputTextEdit edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtPhoneNr;
      CarsInputTextEdit edtPhoneNr = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNr == null) {
        break missingId;
      }

      id = R.id.emailFormContainer;
      LinearLayout emailFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailFormContainer == null) {
        break missingId;
      }

      id = R.id.paramsContainer;
      LinearLayout paramsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paramsContainer == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups have succeeded.
      return new FragmentContactBinding((LinearLayout) rootView, adBaseContent, adDescription,
          adDetails, adPrice, adTitle, alternativeContactsContainer, attachmentInputChooser,
          badgeResponsiveSendMessage, btnSend, edtContent, edtEmail, edtPassword, edtPhoneNr,
          emailFormContainer, paramsContainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding that holds an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
