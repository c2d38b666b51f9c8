/*
 * Assigns the fourteen views of a MessagesRecyclerAdapter.MessageViewHolder from a list row and
 * clears them again. The constructor stores the holder as target. It then sets each field from
 * butterknife.internal.Utils.a with the source view, an R.id, a field label and the field's
 * declared class. unbind can be used once: it reads target, throws IllegalStateException if target
 * is already null, clears the reference and then nulls every field, so the holder no longer
 * references the row's views.
 */
package com.belvibex.verticals.cars.chat.view.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.belvibex.verticals.base.widgets.BetterTextView;
import com.belvibex.verticals.base.widgets.views.FlipView;

import pl.otomoto.R;

public class MessagesRecyclerAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private MessagesRecyclerAdapter.MessageViewHolder target;

  public MessagesRecyclerAdapter$MessageViewHolder_ViewBinding(MessagesRecyclerAdapter.MessageViewHolder target,
      View source) {
    this.target = target;

    // The class argument follows each field's declared type. It is BetterTextView for the six text
    // fields that the adapter restyles, and TextView for the unread badge.
    target.cardView = butterknife.internal.Utils.a(source, R.id.listitem_card_view, "field 'cardView'", CardView.class);
    target.flipViewUser = butterknife.internal.Utils.a(source, R.id.listitem_message_flip_view, "field 'flipViewUser'", FlipView.class);
    target.imageViewOlx = butterknife.internal.Utils.a(source, R.id.listitem_from_olx_icon, "field 'imageViewOlx'", ImageView.class);
    target.imageViewFavourite = butterknife.internal.Utils.a(source, R.id.listitem_message_favourite, "field 'imageViewFavourite'", ImageView.class);
    target.imageViewAttachment = butterknife.internal.Utils.a(source, R.id.listitem_message_attachment, "field 'imageViewAttachment'", ImageView.class);
    target.imageViewThumbnail = butterknife.internal.Utils.a(source, R.id.listitem_message_thumbnail, "field 'imageViewThumbnail'", ImageView.class);
    target.textViewUnread = butterknife.internal.Utils.a(source, R.id.listitem_message_unread, "field 'textViewUnread'", TextView.class);
    target.textViewReceivers = butterknife.internal.Utils.a(source, R.id.listitem_message_receivers, "field 'textViewReceivers'", BetterTextView.class);
    target.textViewPostDate = butterknife.internal.Utils.a(source, R.id.listitem_message_post_date, "field 'textViewPostDate'", BetterTextView.class);
    target.textViewTitle = butterknife.internal.Utils.a(source, R.id.listitem_message_title, "field 'textViewTitle'", BetterTextView.class);
    target.textViewPrice = butterknife.internal.Utils.a(source, R.id.listitem_message_price, "field 'textViewPrice'", BetterTextView.class);
    target.textViewInactive = butterknife.internal.Utils.a(source, R.id.listitem_message_inactive, "field 'textViewInactive'", BetterTextView.class);
    target.textViewCurrency = butterknife.internal.Utils.a(source, R.id.listitem_message_price_currency, "field 'textViewCurrency'", BetterTextView.class);
    target.firstLineContainer = butterknife.internal.Utils.a(source, R.id.listitem_message_first_line_container, "field 'firstLineContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MessagesRecyclerAdapter.MessageViewHolder target = this.target;
    // The check runs before anything is cleared, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.flipViewUser = null;
    target.imageViewOlx = null;
    target.imageViewFavourite = null;
    target.imageViewAttachment = null;
    target.imageViewThumbnail = null;
    target.textViewUnread = null;
    target.textViewReceivers = null;
    target.textViewPostDate = null;
    target.textViewTitle = null;
    target.textViewPrice = null;
    target.textViewInactive = null;
    target.textViewCurrency = null;
    target.firstLineContainer = null;
  }
}
