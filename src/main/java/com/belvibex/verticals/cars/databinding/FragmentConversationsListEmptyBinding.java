/*
 * Binds the empty-conversations layout. Its root RelativeLayout is exposed both through getRoot
 * and as itemsListEmpty, next to one required BetterTextView named message. inflate loads
 * R.layout.fragment_conversations_list_empty and delegates to bind, which throws if message is
 * absent.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class FragmentConversationsListEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final RelativeLayout itemsListEmpty;

  @NonNull
  public final BetterTextView message;

  private FragmentConversationsListEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemsListEmpty, @NonNull BetterTextView message) {
    this.rootView = rootView;
    this.itemsListEmpty = itemsListEmpty;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationsListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationsListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the view only when asked; in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_conversations_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationsListEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // The root itself serves as itemsListEmpty, so it is cast rather than looked up; a root that
      // is not a RelativeLayout throws ClassCastException before the message lookup runs.
      RelativeLayout itemsListEmpty = (RelativeLayout) rootView;

      id = R.id.message;
      BetterTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new FragmentConversationsListEmptyBinding(itemsListEmpty, itemsListEmpty, message);
    }
    // Reached only when message is missing, so the error always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
