/*
 * Holds typed references to every view of the listitem_message layout, so callers can reach the
 * card, thumbnail, text lines, price and status views without repeated id lookups. Either inflate
 * overload loads the layout and hands its root to bind. bind looks up each required child by id,
 * casts the root to FrameLayout and passes everything to the private constructor. If a required
 * child is absent, bind stops at the first gap and throws a NullPointerException naming its
 * resource id, so a returned binding always has every field set. The instance keeps no other
 * state, and its fields are final and fixed at construction.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.base.widgets.views.FlipView;
import com.belvibex.verticals.cars.R;
import com.joooonho.SelectableRoundedImageView;
import com.belvibex.verticals.base.widgets.BetterTextView;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the inflated tree
 * through getRoot.
 */
public final class ListitemMessageBinding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot; bind passes the same object in again as
   * listitemMessageRoot, so the two fields refer to one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView listitemCardView;

  @NonNull
  public final AppCompatImageView listitemFromOlxIcon;

  @NonNull
  public final AppCompatImageView listitemMessageAttachment;

  @NonNull
  public final AppCompatImageView listitemMessageFavourite;

  @NonNull
  public final LinearLayout listitemMessageFirstLineContainer;

  @NonNull
  public final LinearLayout listitemMessageFirstLineSubContainer;

  @NonNull
  public final FlipView listitemMessageFlipView;

  @NonNull
  public final BetterTextView listitemMessageInactive;

  @NonNull
  public final BetterTextView listitemMessagePostDate;

  @NonNull
  public final BetterTextView listitemMessagePrice;

  @NonNull
  public final LinearLayout listitemMessagePriceContainer;

  @NonNull
  public final BetterTextView listitemMessagePriceCurrency;

  @NonNull
  public final FrameLayout listitemMessageReceiverImageContainer;

  @NonNull
  public final BetterTextView listitemMessageReceivers;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout listitemMessageRoot;

  @NonNull
  public final LinearLayout listitemMessageSecondLineContainer;

  @NonNull
  public final SelectableRoundedImageView listitemMessageThumbnail;

  @NonNull
  public final BetterTextView listitemMessageTitle;

  @NonNull
  public final BetterTextView listitemMessageUnread;

  /**
   * Private, so an instance can only be obtained through bind or inflate, which make sure none of
   * the arguments is null.
   */
  private ListitemMessageBinding(@NonNull FrameLayout rootView, @NonNull CardView listitemCardView,
      @NonNull AppCompatImageView listitemFromOlxIcon,
      @NonNull AppCompatImageView listitemMessageAttachment,
      @NonNull AppCompatImageView listitemMessageFavourite,
      @NonNull LinearLayout listitemMessageFirstLineContainer,
      @NonNull LinearLayout listitemMessageFirstLineSubContainer,
      @NonNull FlipView listitemMessageFlipView, @NonNull BetterTextView listitemMessageInactive,
      @NonNull BetterTextView listitemMessagePostDate,
      @NonNull BetterTextView listitemMessagePrice,
      @NonNull LinearLayout listitemMessagePriceContainer,
      @NonNull BetterTextView listitemMessagePriceCurrency,
      @NonNull FrameLayout listitemMessageReceiverImageContainer,
      @NonNull BetterTextView listitemMessageReceivers, @NonNull FrameLayout listitemMessageRoot,
      @NonNull LinearLayout listitemMessageSecondLineContainer,
      @NonNull SelectableRoundedImageView listitemMessageThumbnail,
      @NonNull BetterTextView listitemMessageTitle, @NonNull BetterTextView listitemMessageUnread) {
    this.rootView = rootView;
    this.listitemCardView = listitemCardView;
    this.listitemFromOlxIcon = listitemFromOlxIcon;
    this.listitemMessageAttachment = listitemMessageAttachment;
    this.listitemMessageFavourite = listitemMessageFavourite;
    this.listitemMessageFirstLineContainer = listitemMessageFirstLineContainer;
    this.listitemMessageFirstLineSubContainer = listitemMessageFirstLineSubContainer;
    this.listitemMessageFlipView = listitemMessageFlipView;
    this.listitemMessageInactive = listitemMessageInactive;
    this.listitemMessagePostDate = listitemMessagePostDate;
    this.listitemMessagePrice = listitemMessagePrice;
    this.listitemMessagePriceContainer = listitemMessagePriceContainer;
    this.listitemMessagePriceCurrency = listitemMessagePriceCurrency;
    this.listitemMessageReceiverImageContainer = listitemMessageReceiverImageContainer;
    this.listitemMessageReceivers = listitemMessageReceivers;
    this.listitemMessageRoot = listitemMessageRoot;
    this.listitemMessageSecondLineContainer = listitemMessageSecondLineContainer;
    this.listitemMessageThumbnail = listitemMessageThumbnail;
    this.listitemMessageTitle = listitemMessageTitle;
    this.listitemMessageUnread = listitemMessageUnread;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout is inflated detached, its root's layout attributes are not
   * resolved against any parent, and the caller must attach the root itself.
   */
  @NonNull
  public static ListitemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since the root is then
   * added to it directly.
   */
  @NonNull
  public static ListitemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // suited to the parent without adding the view, so attaching is decided separately below.
    View root = inflater.inflate(R.layout.listitem_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups see the same tree either way.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one from inflate; the root must be a FrameLayout
   * and must contain every id looked up below, otherwise an exception is thrown.
   */
  @NonNull
  public static ListitemMessageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set.
    int id;
    // The labeled block gives all failures a single exit: each lookup assigns id before searching,
    // so when a break leaves the block, id still holds the id that was not found, and the code
    // after the block can report it.
    missingId: {
      // Order matters for error reporting, because the first missing view in this sequence is the
      // one named. For example, if only listitem_message_price is absent, the eight lookups before
      // it succeed, id becomes R.id.listitem_message_price, and the thrown message ends with that
      // id's full resource name, of the form package:id/listitem_message_price.
      id = R.id.listitem_card_view;
      CardView listitemCardView = ViewBindings.findChildViewById(rootView, id);
      if (listitemCardView == null) {
        break missingId;
      }

      id = R.id.listitem_from_olx_icon;
      AppCompatImageView listitemFromOlxIcon = ViewBindings.findChildViewById(rootView, id);
      if (listitemFromOlxIcon == null) {
        break missingId;
      }

      id = R.id.listitem_message_attachment;
      AppCompatImageView listitemMessageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (listitemMessageAttachment == null) {
        break missingId;
      }

      id = R.id.listitem_message_favourite;
      AppCompatImageView listitemMessageFavourite = ViewBindings.findChildViewById(rootView, id);
      if (listitemMessageFavourite == null) {
        break missingId;
      }

      id = R.id.listitem_message_first_line_container;
      LinearLayout listitemMessageFirstLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (listitemMessageFirstLineContainer == null) {
        break missingId;
      }

      id = R.id.listitem_message_first_line_sub_container;
      LinearLayout listitemMessageFirstLineSubContainer = ViewBindings.findChildViewById(rootView, id);
      if (listitemMessageFirstLineSubContainer == null) {
        break missingId;
      }

      id = R.id.listitem_message_flip_view;
      FlipView listitemMessageFlipView = ViewBindings.findChildViewById(rootView, id);
      if (listitemMessageFlipView == null) {
        break missingId;
      }

      id = R.id.listitem_message_inactive;
      BetterTextView listitemMessageInactive = ViewBindings.findChildViewById(rootView, id);
      if (listitemMessageInactive == null) {
        break missingId;
      }

      id = R.id.listitem_message_post_date;
      BetterTextView listitemMessagePostDate = ViewBindings.findChildViewById(rootView, id);
      if (listitemMessagePostDate == null) {
        break missingId;
      }

      id = R.id.listitem_message_price;
      BetterTextView listitemMessagePrice = ViewBindings.findChildViewById(rootView, id);
      if (listitemMessagePrice == null) {
        break missingId;
      }

      id = R.id.listitem_message_price_container;
      LinearLayout listitemMessagePriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (listitemMessagePriceContainer == null) {
        break missingId;
      }

      id = R.id.listitem_message_price_currency;
      BetterTextView listitemMessagePriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (listitemMessagePriceCurrency == null) {
        break missingId;
      }

      id = R.id.listitem_message_receiver_image_container;
      FrameLayout listitemMessageReceiverImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (listitemMessageReceiverImageContainer == null) {
        break missingId;
      }

      id = R.id.listitem_message_receivers;
      BetterTextView listitemMessageReceivers = ViewBindings.findChildViewById(rootView, id);
      if (listitemMessageReceivers == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a FrameLayout fails here
      // with a ClassCastException before the remaining lookups run, instead of with the
      // missing-view exception below.
      FrameLayout listitemMessageRoot = (FrameLayout) rootView;

      id = R.id.listitem_message_second_line_container;
      LinearLayout listitemMessageSecondLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (listitemMessageSecondLineContainer == null) {
        break missingId;
      }

      id = R.id.listitem_message_thumbnail;
      SelectableRoundedImageView listitemMessageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (listitemMessageThumbnail == null) {
        break missingId;
      }

      id = R.id.listitem_message_title;
      BetterTextView listitemMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (listitemMessageTitle == null) {
        break missingId;
      }

      id = R.id.listitem_message_unread;
      BetterTextView listitemMessageUnread = ViewBindings.findChildViewById(rootView, id);
      if (listitemMessageUnread == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null.
      return new ListitemMessageBinding((FrameLayout) rootView, listitemCardView,
          listitemFromOlxIcon, listitemMessageAttachment, listitemMessageFavourite,
          listitemMessageFirstLineContainer, listitemMessageFirstLineSubContainer,
          listitemMessageFlipView, listitemMessageInactive, listitemMessagePostDate,
          listitemMessagePrice, listitemMessagePriceContainer, listitemMessagePriceCurrency,
          listitemMessageReceiverImageContainer, listitemMessageReceivers, listitemMessageRoot,
          listitemMessageSecondLineContainer, listitemMessageThumbnail, listitemMessageTitle,
          listitemMessageUnread);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the NonNull contract of bind for its callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
