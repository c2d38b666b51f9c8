/*
 * Binds the contact_reason_message_view layout, a LinearLayout root with seven child views,
 * including a RadioGroup named contactReasonsLayout. Instances come from inflate and then bind.
 * bind checks the children in a fixed order: body, brandLogo, contactReasonsLayout, messageFooter,
 * messageTail, postedAt, text. It stops at the first one absent, so every public field of a
 * returned binding is non-null. All fields are final, so the binding keeps the views it found at
 * bind time.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class ContactReasonMessageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final CardView brandLogo;

  @NonNull
  public final RadioGroup contactReasonsLayout;

  @NonNull
  public final FrameLayout messageFooter;

  @NonNull
  public final AppCompatImageView messageTail;

  @NonNull
  public final TextView postedAt;

  @NonNull
  public final TextView text;

  /**
   * Reached only from bind, after all seven lookups have succeeded.
   */
  private ContactReasonMessageViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout body, @NonNull CardView brandLogo,
      @NonNull RadioGroup contactReasonsLayout, @NonNull FrameLayout messageFooter,
      @NonNull AppCompatImageView messageTail, @NonNull TextView postedAt,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.body = body;
    this.brandLogo = brandLogo;
    this.contactReasonsLayout = contactReasonsLayout;
    this.messageFooter = messageFooter;
    this.messageTail = messageTail;
    this.postedAt = postedAt;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactReasonMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactReasonMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the message layout's own root; a given parent only supplies layout
    // params until addView attaches it. attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.contact_reason_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactReasonMessageViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.brandLogo;
      CardView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.contactReasonsLayout;
      RadioGroup contactReasonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactReasonsLayout == null) {
        break missingId;
      }

      id = R.id.messageFooter;
      FrameLayout messageFooter = ViewBindings.findChildViewById(rootView, id);
      if (messageFooter == null) {
        break missingId;
      }

      id = R.id.messageTail;
      AppCompatImageView messageTail = ViewBindings.findChildViewById(rootView, id);
      if (messageTail == null) {
        break missingId;
      }

      id = R.id.postedAt;
      TextView postedAt = ViewBindings.findChildViewById(rootView, id);
      if (postedAt == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root; any other view type fails this cast with
      // ClassCastException.
      return new ContactReasonMessageViewBinding((LinearLayout) rootView, body, brandLogo,
          contactReasonsLayout, messageFooter, messageTail, postedAt, text);
    }
    // Because lookups run in order, a layout missing both messageTail and text reports messageTail
    // only. Once that is resolved, the next run may report text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
