/*
 * Gives typed access to the post_form_layout resource, whose root is a FormView holding six
 * CollapsibleSection children: body, car details, contact, description, price and VIN. inflate
 * produces the view tree and bind resolves each section by id in declaration order. bind throws
 * with the resource name of the first section it cannot find. formWidget and the root are the same
 * FormView, so callers can use either to reach the form.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

import belvibex.ds.CollapsibleSection;
import belvibex.ds.form.FormView;

/**
 * All fields are final and set once by the private constructor, which only bind calls after every
 * lookup has succeeded.
 */
public final class PostFormLayoutBinding implements ViewBinding {
  @NonNull
  private final FormView rootView;

  @NonNull
  public final CollapsibleSection bodySection;

  @NonNull
  public final CollapsibleSection carDetailsSection;

  @NonNull
  public final CollapsibleSection contactSection;

  @NonNull
  public final CollapsibleSection descriptionSection;

  /**
   * Same instance as getRoot, not a child view.
   */
  @NonNull
  public final FormView formWidget;

  @NonNull
  public final CollapsibleSection priceSection;

  @NonNull
  public final CollapsibleSection vinSection;

  /**
   * The argument order matches the field order, and rootView and formWidget receive the same
   * object from bind.
   */
  private PostFormLayoutBinding(@NonNull FormView rootView, @NonNull CollapsibleSection bodySection,
      @NonNull CollapsibleSection carDetailsSection, @NonNull CollapsibleSection contactSection,
      @NonNull CollapsibleSection descriptionSection, @NonNull FormView formWidget,
      @NonNull CollapsibleSection priceSection, @NonNull CollapsibleSection vinSection) {
    this.rootView = rootView;
    this.bodySection = bodySection;
    this.carDetailsSection = carDetailsSection;
    this.contactSection = contactSection;
    this.descriptionSection = descriptionSection;
    this.formWidget = formWidget;
    this.priceSection = priceSection;
    this.vinSection = vinSection;
  }

  @Override
  @NonNull
  public FormView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps control of attachment here, and the returned View is
    // the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.post_form_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostFormLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first required view that is missing.
    int id;
    // Each section is checked right after its lookup, so bind stops at the first absent id. If
    // bodySection and vinSection were both absent, only bodySection would be reported.
    missingId: {
      id = R.id.bodySection;
      CollapsibleSection bodySection = ViewBindings.findChildViewById(rootView, id);
      if (bodySection == null) {
        break missingId;
      }

      id = R.id.carDetailsSection;
      CollapsibleSection carDetailsSection = ViewBindings.findChildViewById(rootView, id);
      if (carDetailsSection == null) {
        break missingId;
      }

      id = R.id.contactSection;
      CollapsibleSection contactSection = ViewBindings.findChildViewById(rootView, id);
      if (contactSection == null) {
        break missingId;
      }

      id = R.id.descriptionSection;
      CollapsibleSection descriptionSection = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSection == null) {
        break missingId;
      }

      // The root stands in for formWidget without any lookup; a root of another type throws
      // ClassCastException here, after the first four sections have already been found.
      FormView formWidget = (FormView) rootView;

      id = R.id.priceSection;
      CollapsibleSection priceSection = ViewBindings.findChildViewById(rootView, id);
      if (priceSection == null) {
        break missingId;
      }

      id = R.id.vinSection;
      CollapsibleSection vinSection = ViewBindings.findChildViewById(rootView, id);
      if (vinSection == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both arguments point at one FormView.
      return new PostFormLayoutBinding((FormView) rootView, bodySection, carDetailsSection,
          contactSection, descriptionSection, formWidget, priceSection, vinSection);
    }
    // getResourceName needs the id to exist in the resources, which it does because it comes from
    // the R.id constants above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
