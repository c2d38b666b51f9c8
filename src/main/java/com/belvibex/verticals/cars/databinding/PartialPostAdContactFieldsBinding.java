/*
 * Binds the partial_post_ad_contact_fields layout: contact person, email and phone inputs, a
 * location chooser, three checkboxes and two link texts. inflate builds the views and passes the
 * root to bind, which finds nine children by id in a fixed order and builds one holder whose
 * fields never change. The first child not found ends binding with a NullPointerException naming
 * its id. personalInfoContainer is not a separate child: it is the root LinearLayout itself. Code
 * that adds to or clears it therefore changes the same view that getRoot returns.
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

import com.belvibex.verticals.base.widgets.inputs.CarsInputCheckbox;
import com.belvibex.verticals.base.widgets.inputs.CarsInputChooser;
import com.belvibex.verticals.base.widgets.inputs.CarsInputTextEdit;
import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class PartialPostAdContactFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CarsInputTextEdit contactPersonView;

  @NonNull
  public final CarsInputTextEdit emailView;

  @NonNull
  public final BetterTextView legalLink;

  @NonNull
  public final CarsInputChooser locationChooser;

  @NonNull
  public final CarsInputCheckbox newsletterCheckbox;

  /**
   * Set by bind to the root view itself, with no id lookup, so it is always the same object as
   * rootView and can never be reported as missing.
   */
  @NonNull
  public final LinearLayout personalInfoContainer;

  @NonNull
  public final CarsInputTextEdit phoneNumberView;

  @NonNull
  public final CarsInputCheckbox rejectEmailCheckbox;

  /**
   * The spelling rulesAggrementCheckbox matches the layout id R.id.rulesAggrementCheckbox, so
   * renaming the field also means changing that id.
   */
  @NonNull
  public final CarsInputCheckbox rulesAggrementCheckbox;

  @NonNull
  public final BetterTextView rulesLink;

  private PartialPostAdContactFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull CarsInputTextEdit contactPersonView, @NonNull CarsInputTextEdit emailView,
      @NonNull BetterTextView legalLink, @NonNull CarsInputChooser locationChooser,
      @NonNull CarsInputCheckbox newsletterCheckbox,
      @NonNull LinearLayout personalInfoContainer,
      @NonNull CarsInputTextEdit phoneNumberView, @NonNull CarsInputCheckbox rejectEmailCheckbox,
      @NonNull CarsInputCheckbox rulesAggrementCheckbox, @NonNull BetterTextView rulesLink) {
    this.rootView = rootView;
    this.contactPersonView = contactPersonView;
    this.emailView = emailView;
    this.legalLink = legalLink;
    this.locationChooser = locationChooser;
    this.newsletterCheckbox = newsletterCheckbox;
    this.personalInfoContainer = personalInfoContainer;
    this.phoneNumberView = phoneNumberView;
    this.rejectEmailCheckbox = rejectEmailCheckbox;
    this.rulesAggrementCheckbox = rulesAggrementCheckbox;
    this.rulesLink = rulesLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialPostAdContactFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root that has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialPostAdContactFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; the parent, if given, only supplies layout
    // params. Attaching happens through addView below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.partial_post_ad_contact_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialPostAdContactFieldsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      // The nine lookups run in the order shown and stop at the first miss. For example, if
      // emailView and rulesLink are both absent, the error names only emailView.
      id = R.id.contactPersonView;
      CarsInputTextEdit contactPersonView = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonView == null) {
        break missingId;
      }

      id = R.id.emailView;
      CarsInputTextEdit emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.legalLink;
      BetterTextView legalLink = ViewBindings.findChildViewById(rootView, id);
      if (legalLink == null) {
        break missingId;
      }

      id = R.id.locationChooser;
      CarsInputChooser locationChooser = ViewBindings.findChildViewById(rootView, id);
      if (locationChooser == null) {
        break missingId;
      }

      id = R.id.newsletterCheckbox;
      CarsInputCheckbox newsletterCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (newsletterCheckbox == null) {
        break missingId;
      }

      // The container is taken from the root by a cast instead of a lookup. A root that is not a
      // LinearLayout throws ClassCastException here, after the first five children are found and
      // before the remaining four are checked.
      LinearLayout personalInfoContainer = (LinearLayout) rootView;

      id = R.id.phoneNumberView;
      CarsInputTextEdit phoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberView == null) {
        break missingId;
      }

      id = R.id.rejectEmailCheckbox;
      CarsInputCheckbox rejectEmailCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rejectEmailCheckbox == null) {
        break missingId;
      }

      id = R.id.rulesAggrementCheckbox;
      CarsInputCheckbox rulesAggrementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rulesAggrementCheckbox == null) {
        break missingId;
      }

      id = R.id.rulesLink;
      BetterTextView rulesLink = ViewBindings.findChildViewById(rootView, id);
      if (rulesLink == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root is passed twice, once as rootView and
      // once as personalInfoContainer.
      return new PartialPostAdContactFieldsBinding((LinearLayout) rootView, contactPersonView,
          emailView, legalLink, locationChooser, newsletterCheckbox, personalInfoContainer,
          phoneNumberView, rejectEmailCheckbox, rulesAggrementCheckbox, rulesLink);
    }
    // id is left at the failing lookup by the break, so the message always names the first missing
    // child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
