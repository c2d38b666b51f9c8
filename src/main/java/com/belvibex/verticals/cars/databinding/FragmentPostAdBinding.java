/*
 * Binds the post-ad screen layout, whose root is a FrameLayout, to typed references for seventeen
 * child views. These include text inputs for title and description, a category chooser, a
 * sub-category spinner, LinearLayout containers for parameters, promotion and optional components,
 * a NestedScrollView, and a frame for a photo fragment. There are also error, loading-indicator,
 * permissions and bottom-menu views. Both inflate overloads lead into bind, which resolves every
 * child in a fixed order and only then calls the private constructor. Callers read the public
 * fields and reach the root through getRoot.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.views.ErrorView;
import com.belvibex.verticals.base.fragments.post.ad.view.custom.PostAdBottomMenu;
import com.belvibex.verticals.base.widgets.inputs.CarsInputScrollableText;
import com.belvibex.verticals.base.widgets.inputs.CarsInputTextEdit;
import com.belvibex.verticals.cars.R;
import com.belviria.presentation.view.PermissionsView;
import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentPostAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PostAdBottomMenu bottomSheet;

  /**
   * Declared as plain View, so the lookup accepts whatever view type the layout uses for this ID.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final CarsInputScrollableText categoryChooser;

  @NonNull
  public final LinearLayout categoryChooserContainer;

  @NonNull
  public final LinearLayout dependantCollapsedParametersContainer;

  @NonNull
  public final LinearLayout dependantParametersContainer;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final CarsInputTextEdit descriptionView;

  @NonNull
  public final ErrorView errorLayout;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final LinearLayout optionalComponents;

  @NonNull
  public final PermissionsView permissionView;

  @NonNull
  public final FrameLayout photoFragmentContainer;

  /**
   * A NestedScrollView found among the root's descendants. It is a separate object from the
   * FrameLayout root.
   */
  @NonNull
  public final NestedScrollView postAdContainer;

  @NonNull
  public final LinearLayout promotionContainer;

  @NonNull
  public final AppCompatSpinner subCategorySpinner;

  @NonNull
  public final CarsInputTextEdit titleView;

  /**
   * Private and called only from bind, after every argument has been checked against null.
   */
  private FragmentPostAdBinding(@NonNull FrameLayout rootView,
      @NonNull PostAdBottomMenu bottomSheet, @NonNull View bottomSpace,
      @NonNull CarsInputScrollableText categoryChooser,
      @NonNull LinearLayout categoryChooserContainer,
      @NonNull LinearLayout dependantCollapsedParametersContainer,
      @NonNull LinearLayout dependantParametersContainer,
      @NonNull LinearLayout descriptionContainer, @NonNull CarsInputTextEdit descriptionView,
      @NonNull ErrorView errorLayout, @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull LinearLayout optionalComponents, @NonNull PermissionsView permissionView,
      @NonNull FrameLayout photoFragmentContainer, @NonNull NestedScrollView postAdContainer,
      @NonNull LinearLayout promotionContainer, @NonNull AppCompatSpinner subCategorySpinner,
      @NonNull CarsInputTextEdit titleView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSpace = bottomSpace;
    this.categoryChooser = categoryChooser;
    this.categoryChooserContainer = categoryChooserContainer;
    this.dependantCollapsedParametersContainer = dependantCollapsedParametersContainer;
    this.dependantParametersContainer = dependantParametersContainer;
    this.descriptionContainer = descriptionContainer;
    this.descriptionView = descriptionView;
    this.errorLayout = errorLayout;
    this.loadingIndicator = loadingIndicator;
    this.optionalComponents = optionalComponents;
    this.permissionView = permissionView;
    this.photoFragmentContainer = photoFragmentContainer;
    this.postAdContainer = postAdContainer;
    this.promotionContainer = promotionContainer;
    this.subCategorySpinner = subCategorySpinner;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given. Attaching happens only through the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_post_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostAdBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by resource name.
    int id;
    // Seventeen lookups run inside this labeled block in a fixed order. The first one that returns
    // null breaks out, and only that ID is reported, even if later views are also absent. For
    // example, if both errorLayout and titleView are missing, id holds R.id.errorLayout at the
    // break, because errorLayout is checked earlier.
    missingId: {
      id = R.id.bottomSheet;
      // The generic lookup result is cast to the declared type at each assignment. A layout that
      // uses another view class for one of these IDs throws ClassCastException inside bind, not
      // the missing-view exception.
      PostAdBottomMenu bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.categoryChooser;
      CarsInputScrollableText categoryChooser = ViewBindings.findChildViewById(rootView, id);
      if (categoryChooser == null) {
        break missingId;
      }

      id = R.id.categoryChooserContainer;
      LinearLayout categoryChooserContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryChooserContainer == null) {
        break missingId;
      }

      // The resource ID here uses underscores while the field is camel case. Searching the layout
      // for the field name will not find this view.
      id = R.id.dependant_collapsed_parameters_container;
      LinearLayout dependantCollapsedParametersContainer = ViewBindings.findChildViewById(rootView, id);
      if (dependantCollapsedParametersContainer == null) {
        break missingId;
      }

      id = R.id.dependant_parameters_container;
      LinearLayout dependantParametersContainer = ViewBindings.findChildViewById(rootView, id);
      if (dependantParametersContainer == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      CarsInputTextEdit descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      ErrorView errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      // AVLoadingIndicatorView comes from an outside library. It is resolved like the platform
      // views, by ID under the root.
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.optionalComponents;
      LinearLayout optionalComponents = ViewBindings.findChildViewById(rootView, id);
      if (optionalComponents == null) {
        break missingId;
      }

      id = R.id.permissionView;
      PermissionsView permissionView = ViewBindings.findChildViewById(rootView, id);
      if (permissionView == null) {
        break missingId;
      }

      id = R.id.photoFragmentContainer;
      // A FrameLayout inside the root, distinct from the FrameLayout root that the constructor
      // receives first.
      FrameLayout photoFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoFragmentContainer == null) {
        break missingId;
      }

      id = R.id.postAdContainer;
      NestedScrollView postAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (postAdContainer == null) {
        break missingId;
      }

      id = R.id.promotionContainer;
      LinearLayout promotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionContainer == null) {
        break missingId;
      }

      id = R.id.subCategorySpinner;
      AppCompatSpinner subCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (subCategorySpinner == null) {
        break missingId;
      }

      id = R.id.titleView;
      CarsInputTextEdit titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The root must be a FrameLayout or the cast
      // throws.
      return new FragmentPostAdBinding((FrameLayout) rootView, bottomSheet, bottomSpace,
          categoryChooser, categoryChooserContainer, dependantCollapsedParametersContainer,
          dependantParametersContainer, descriptionContainer, descriptionView, errorLayout,
          loadingIndicator, optionalComponents, permissionView, photoFragmentContainer,
          postAdContainer, promotionContainer, subCategorySpinner, titleView);
    }
    // id still holds the failing lookup's value, because nothing reassigns it after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
