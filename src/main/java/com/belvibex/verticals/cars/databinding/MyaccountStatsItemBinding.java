/*
 * Gives typed handles to one stats entry: a LinearLayout root with a count text and an unread
 * text. inflate always inflates without attaching and, when asked, adds the root to parent
 * afterwards, then binds that root. bind finds count and then unread, and creates the binding only
 * if both exist. A missing view throws an exception naming the id that was not found.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class MyaccountStatsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView unread;

  private MyaccountStatsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView count, @NonNull TextView unread) {
    this.rootView = rootView;
    this.count = count;
    this.unread = unread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyaccountStatsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyaccountStatsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.myaccount_stats_item, parent, false);
    if (attachToParent) {
      // Adds the root to parent only on request; a null parent with true throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyaccountStatsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched first, so a layout lacking both views reports count.
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.unread;
      TextView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws a ClassCastException.
      return new MyaccountStatsItemBinding((LinearLayout) rootView, count, unread);
    }
    // id holds the failing lookup, which is resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
