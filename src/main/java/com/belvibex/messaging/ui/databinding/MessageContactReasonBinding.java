/*
 * Binds the message_contact_reason layout, a LinearLayout root with eight required descendants: a
 * body, a CardView logo, a RadioGroup for reasons, two AppCompatImageViews, a footer FrameLayout
 * and two TextViews. Both inflate overloads call bind, which resolves them by ID in a fixed order
 * and returns a holder only when all eight are present. The first absent view ends the search and
 * is reported by resource name; the fields are final and never reassigned after construction.
 */
package com.belvibex.messaging.ui.databinding;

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

import com.belvibex.messaging.ui.R;

public final class MessageContactReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final CardView brandLogo;

  @NonNull
  public final RadioGroup contactReasonsLayout;

  @NonNull
  public final AppCompatImageView marketLogoIv;

  @NonNull
  public final FrameLayout messageFooter;

  @NonNull
  public final AppCompatImageView messageTail;

  @NonNull
  public final TextView postedAt;

  @NonNull
  public final TextView text;

  private MessageContactReasonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
      @NonNull CardView brandLogo, @NonNull RadioGroup contactReasonsLayout,
      @NonNull AppCompatImageView marketLogoIv, @NonNull FrameLayout messageFooter,
      @NonNull AppCompatImageView messageTail, @NonNull TextView postedAt, @NonNull TextView text) {
    this.rootView = rootView;
    this.body = body;
    this.brandLogo = brandLogo;
    this.contactReasonsLayout = contactReasonsLayout;
    this.marketLogoIv = marketLogoIv;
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
  public static MessageContactReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageContactReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the value passed to bind is the LinearLayout root of
    // message_contact_reason; attaching afterwards with addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.message_contact_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageContactReasonBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing child view to report its ID.
    int id;
    missingId: {
      // Lookups run in the order body, brandLogo, contactReasonsLayout, marketLogoIv,
      // messageFooter, messageTail, postedAt, text, with id updated before each; if messageFooter
      // is missing, id is left at R.id.messageFooter and messageTail, postedAt and text are not
      // searched.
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

      id = R.id.marketLogoIv;
      AppCompatImageView marketLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (marketLogoIv == null) {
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

      // Only reached when all eight lookups returned non-null; the cast needs the root to be a
      // LinearLayout or it throws ClassCastException.
      return new MessageContactReasonBinding((LinearLayout) rootView, body, brandLogo,
          contactReasonsLayout, marketLogoIv, messageFooter, messageTail, postedAt, text);
    }
    // Builds the exception message from the last assigned id, e.g. Missing required view with ID:
    // followed by the package-qualified name of messageFooter in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
