/*
 * Gives typed handles to an ad's moderation notice: a label and a show-reason text placed inside a
 * caller's container. inflate requires a non-null parent, adds the layout into it and binds to
 * that parent, which becomes the root. bind looks up moderation_label and then show_reason, and
 * returns a binding only when both exist. Otherwise it throws, naming the first id it could not
 * find.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class MyaccountAdModerationViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView moderationLabel;

  @NonNull
  public final TextView showReason;

  private MyaccountAdModerationViewBinding(@NonNull View rootView, @NonNull TextView moderationLabel, @NonNull TextView showReason) {
    this.rootView = rootView;
    this.moderationLabel = moderationLabel;
    this.showReason = showReason;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyaccountAdModerationViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with an exception naming the parameter, because the content cannot be added
    // without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the content directly to parent; the binding root is therefore the caller's view.
    inflater.inflate(R.layout.myaccount_ad_moderation_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MyaccountAdModerationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing both ids reports moderation_label.
      id = R.id.moderation_label;
      TextView moderationLabel = ViewBindings.findChildViewById(rootView, id);
      if (moderationLabel == null) {
        break missingId;
      }

      id = R.id.show_reason;
      TextView showReason = ViewBindings.findChildViewById(rootView, id);
      if (showReason == null) {
        break missingId;
      }

      return new MyaccountAdModerationViewBinding(rootView, moderationLabel, showReason);
    }
    // id still holds whichever lookup failed last, which is the one the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
