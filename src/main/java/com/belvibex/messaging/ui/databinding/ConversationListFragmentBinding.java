/*
 * Holds typed references to the FrameLayout root and the eight required child views of the
 * conversation_list_fragment layout, built either by inflating that layout or by wrapping an
 * existing root. Both inflate overloads end in bind, which looks up each child by ID in a fixed
 * order and either builds the holder in one constructor call or throws for the first absent view.
 * All fields are final and set once, so a holder exists only when every view was found.
 */
package com.belvibex.messaging.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.belvibex.messaging.ui.R;
import com.belvibex.messaging.ui.views.ErrorView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ConversationListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeEmptyView;

  @NonNull
  public final ComposeView confirmationDialogView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ComposeView filtersChipGroup;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final FloatingActionButton upIndicator;

  private ConversationListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeEmptyView, @NonNull ComposeView confirmationDialogView,
      @NonNull ErrorView errorView, @NonNull ComposeView filtersChipGroup,
      @NonNull ProgressBar progress, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull FloatingActionButton upIndicator) {
    this.rootView = rootView;
    this.composeEmptyView = composeEmptyView;
    this.confirmationDialogView = confirmationDialogView;
    this.errorView = errorView;
    this.filtersChipGroup = filtersChipGroup;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
    this.upIndicator = upIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root rather than
    // parent, which bind needs; parent still supplies the root's layout params, and attaching
    // happens via addView only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.conversation_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationListFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing child view to report its ID.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id holds exactly the ID that
      // failed; e.g. if composeEmptyView and confirmationDialogView exist but errorView does not,
      // the block exits with id = R.id.errorView and the later views are never searched.
      id = R.id.composeEmptyView;
      ComposeView composeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (composeEmptyView == null) {
        break missingId;
      }

      id = R.id.confirmationDialogView;
      ComposeView confirmationDialogView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDialogView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filtersChipGroup;
      ComposeView filtersChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (filtersChipGroup == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.upIndicator;
      FloatingActionButton upIndicator = ViewBindings.findChildViewById(rootView, id);
      if (upIndicator == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast needs the layout's root to
      // be a FrameLayout, otherwise ClassCastException is thrown here.
      return new ConversationListFragmentBinding((FrameLayout) rootView, composeEmptyView,
          confirmationDialogView, errorView, filtersChipGroup, progress, recyclerView,
          swipeToRefresh, upIndicator);
    }
    // Reached only through a break; getResourceName turns the int ID into a package:type/entry
    // name for the message and throws Resources.NotFoundException for an ID unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
