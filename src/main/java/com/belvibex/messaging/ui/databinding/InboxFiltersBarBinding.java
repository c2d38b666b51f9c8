/*
 * Binds the inbox_filters_bar layout: a FrameLayout root containing a horizontally scrolling
 * DSChipGroup and a DSChip. bind resolves the three children by ID and throws for the first
 * missing one; filtersContainer is not searched for but is the root itself, so the holder exposes
 * the same FrameLayout twice, through getRoot and as filtersContainer.
 */
package com.belvibex.messaging.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.messaging.ui.R;

import nexus.DSChip;
import nexus.DSChipGroup;

public final class InboxFiltersBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DSChipGroup contactReasonsContainer;

  @NonNull
  public final HorizontalScrollView contactReasonsScroll;

  @NonNull
  public final DSChip filtersChip;

  @NonNull
  public final FrameLayout filtersContainer;

  private InboxFiltersBarBinding(@NonNull FrameLayout rootView,
      @NonNull DSChipGroup contactReasonsContainer,
      @NonNull HorizontalScrollView contactReasonsScroll, @NonNull DSChip filtersChip,
      @NonNull FrameLayout filtersContainer) {
    this.rootView = rootView;
    this.contactReasonsContainer = contactReasonsContainer;
    this.contactReasonsScroll = contactReasonsScroll;
    this.filtersChip = filtersChip;
    this.filtersContainer = filtersContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxFiltersBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxFiltersBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from the container while
    // keeping the inflated root as the view bind receives; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.inbox_filters_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxFiltersBarBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing child view to report its ID.
    int id;
    missingId: {
      // id always names the lookup in progress, so a break reports e.g. contactReasonsScroll when
      // the chip group was found but the scroll view was not.
      id = R.id.contactReasonsContainer;
      DSChipGroup contactReasonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactReasonsContainer == null) {
        break missingId;
      }

      id = R.id.contactReasonsScroll;
      HorizontalScrollView contactReasonsScroll = ViewBindings.findChildViewById(rootView, id);
      if (contactReasonsScroll == null) {
        break missingId;
      }

      id = R.id.filtersChip;
      DSChip filtersChip = ViewBindings.findChildViewById(rootView, id);
      if (filtersChip == null) {
        break missingId;
      }

      // No lookup can fail from here on; a root that is not a FrameLayout throws
      // ClassCastException before the holder is built.
      FrameLayout filtersContainer = (FrameLayout) rootView;

      return new InboxFiltersBarBinding((FrameLayout) rootView, contactReasonsContainer,
          contactReasonsScroll, filtersChip, filtersContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
