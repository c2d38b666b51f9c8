/*
 * Wraps the post_form_section resource, whose root is a single CollapsibleSection with no children
 * to look up. bind only checks for null and casts, and section and the root are the same object.
 * inflate follows the usual pattern: inflate without attaching, add to the parent when asked, then
 * bind.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvibex.verticals.cars.R;

import belvibex.ds.CollapsibleSection;

public final class PostFormSectionBinding implements ViewBinding {
  @NonNull
  private final CollapsibleSection rootView;

  /**
   * Same instance as getRoot, kept as a named field for callers.
   */
  @NonNull
  public final CollapsibleSection section;

  private PostFormSectionBinding(@NonNull CollapsibleSection rootView,
      @NonNull CollapsibleSection section) {
    this.rootView = rootView;
    this.section = section;
  }

  @Override
  @NonNull
  public CollapsibleSection getRoot() {
    return rootView;
  }

  @NonNull
  public static PostFormSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostFormSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView in the next step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.post_form_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostFormSectionBinding bind(@NonNull View rootView) {
    // An explicit check gives a clear NullPointerException naming rootView, because there are no
    // child lookups to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    CollapsibleSection section = (CollapsibleSection) rootView;

    return new PostFormSectionBinding((CollapsibleSection) rootView, section);
  }
}
