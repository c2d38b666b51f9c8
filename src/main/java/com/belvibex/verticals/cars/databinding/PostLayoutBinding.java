/*
 * Gives typed access to the post_layout resource, the screen that holds the bottom menu, error
 * views, loading indicators, permission view, form and photo containers, and two placeholder
 * shimmer layouts. inflate inflates it and delegates to bind. bind resolves fifteen children by id
 * in a fixed order and throws with the name of the first missing one. The two shimmer children are
 * wrapped in their own bindings, PostShimmerBinding and PostShimmer2StepBinding, so their bind
 * rules also apply. The root must be a FrameLayout and is exposed both through getRoot and the
 * root field.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.views.ErrorView;
import com.belvibex.verticals.cars.R;
import com.evtavia.views.DSErrorView;
import com.belviria.presentation.view.PermissionsView;
import com.belviria.presentation.view.PostBottomMenu;
import com.belviria.presentation.view.PostErrorsCardView;

import belvibex.ds.CollapsibleSection;

/**
 * Construction goes only through bind, so a binding exists only when every required view has been
 * found.
 */
public final class PostLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PostBottomMenu bottomSheet;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final CollapsibleSection categorySection;

  @NonNull
  public final ErrorView errorLayout;

  @NonNull
  public final DSErrorView errorLayoutGeneric;

  @NonNull
  public final PostErrorsCardView errorsCard;

  @NonNull
  public final FrameLayout formContainer;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final PermissionsView permissionView;

  @NonNull
  public final FrameLayout photoFragmentContainer;

  /**
   * A nested binding rather than a view; its getRoot is the child found under this id.
   */
  @NonNull
  public final PostShimmerBinding postLayoutShimmerStepOne;

  /**
   * Nested binding for the second shimmer; its root is the child found under
   * postLayoutShimmerStepTwo.
   */
  @NonNull
  public final PostShimmer2StepBinding postLayoutShimmerStepTwo;

  /**
   * The same FrameLayout as rootView, not a separate child lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ProgressBar topLoadingBar;

  @NonNull
  public final FrameLayout topShadow;

  /**
   * Takes the nested shimmer bindings rather than their views, and receives the root FrameLayout
   * twice, as rootView and root.
   */
  private PostLayoutBinding(@NonNull FrameLayout rootView, @NonNull PostBottomMenu bottomSheet,
      @NonNull View bottomSpace, @NonNull CollapsibleSection categorySection,
      @NonNull ErrorView errorLayout, @NonNull DSErrorView errorLayoutGeneric,
      @NonNull PostErrorsCardView errorsCard, @NonNull FrameLayout formContainer,
      @NonNull ProgressBar loading, @NonNull PermissionsView permissionView,
      @NonNull FrameLayout photoFragmentContainer,
      @NonNull PostShimmerBinding postLayoutShimmerStepOne,
      @NonNull PostShimmer2StepBinding postLayoutShimmerStepTwo, @NonNull FrameLayout root,
      @NonNull ScrollView scrollView, @NonNull ProgressBar topLoadingBar,
      @NonNull FrameLayout topShadow) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSpace = bottomSpace;
    this.categorySection = categorySection;
    this.errorLayout = errorLayout;
    this.errorLayoutGeneric = errorLayoutGeneric;
    this.errorsCard = errorsCard;
    this.formContainer = formContainer;
    this.loading = loading;
    this.permissionView = permissionView;
    this.photoFragmentContainer = photoFragmentContainer;
    this.postLayoutShimmerStepOne = postLayoutShimmerStepOne;
    this.postLayoutShimmerStepTwo = postLayoutShimmerStepTwo;
    this.root = root;
    this.scrollView = scrollView;
    this.topLoadingBar = topLoadingBar;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.post_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first required view that is missing.
    int id;
    // id is reassigned before each of the fifteen lookups, so the catch-all message below always
    // names the view whose lookup failed. For example, if bottomSheet through permissionView all
    // exist but photoFragmentContainer does not, the error names photoFragmentContainer and no
    // later lookups run.
    missingId: {
      id = R.id.bottomSheet;
      PostBottomMenu bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.categorySection;
      CollapsibleSection categorySection = ViewBindings.findChildViewById(rootView, id);
      if (categorySection == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      ErrorView errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorLayoutGeneric;
      DSErrorView errorLayoutGeneric = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutGeneric == null) {
        break missingId;
      }

      id = R.id.errorsCard;
      PostErrorsCardView errorsCard = ViewBindings.findChildViewById(rootView, id);
      if (errorsCard == null) {
        break missingId;
      }

      id = R.id.formContainer;
      FrameLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.permissionView;
      PermissionsView permissionView = ViewBindings.findChildViewById(rootView, id);
      if (permissionView == null) {
        break missingId;
      }

      id = R.id.photoFragmentContainer;
      FrameLayout photoFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoFragmentContainer == null) {
        break missingId;
      }

      id = R.id.postLayoutShimmerStepOne;
      // Taken as a plain View because its type is checked by the nested bind below, not here.
      View postLayoutShimmerStepOne = ViewBindings.findChildViewById(rootView, id);
      if (postLayoutShimmerStepOne == null) {
        break missingId;
      }
      // PostShimmerBinding.bind casts this child to ShimmerFrameLayout, so a child of another type
      // fails with ClassCastException instead of the missing-view error.
      PostShimmerBinding binding_postLayoutShimmerStepOne = PostShimmerBinding.bind(postLayoutShimmerStepOne);

      id = R.id.postLayoutShimmerStepTwo;
      View postLayoutShimmerStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (postLayoutShimmerStepTwo == null) {
        break missingId;
      }
      // Same rule as the first shimmer: PostShimmer2StepBinding.bind requires a
      // ShimmerFrameLayout.
      PostShimmer2StepBinding binding_postLayoutShimmerStepTwo = PostShimmer2StepBinding.bind(postLayoutShimmerStepTwo);

      // The root is reused as the root field, so a non-FrameLayout root fails here after eleven
      // lookups have already succeeded.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topLoadingBar;
      ProgressBar topLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (topLoadingBar == null) {
        break missingId;
      }

      id = R.id.topShadow;
      FrameLayout topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      // The bindings, not the raw shimmer views, are stored in the two shimmer fields.
      return new PostLayoutBinding((FrameLayout) rootView, bottomSheet, bottomSpace,
          categorySection, errorLayout, errorLayoutGeneric, errorsCard, formContainer, loading,
          permissionView, photoFragmentContainer, binding_postLayoutShimmerStepOne,
          binding_postLayoutShimmerStepTwo, root, scrollView, topLoadingBar, topShadow);
    }
    // Shared by every break above; id holds the last lookup attempted, which is the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
