/*
 * Binds a list of message threads, one MyMessage per card, on top of ListRecyclerAdapter, which
 * supplies items, inflater, context and isSelected. Each bind restyles the text fields by whether
 * the thread has unread messages and fills the title, price, receivers and date. It also toggles
 * the attachment, star and source icons and the unread badge, and draws a letter avatar whose flip
 * state follows the selection. Thumbnails load through Picasso after any request still attached to
 * the recycled view is cancelled. Avatar and card taps go to the ItemActionListener given to the
 * constructor; when that listener is null, no click listeners are set.
 */
package com.belvibex.verticals.cars.chat.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvibex.verticals.base.widgets.BetterTextView;
import com.belvibex.verticals.base.widgets.views.FlipView;
import com.belvibex.verticals.base.widgets.views.ListItemDecoration;
import com.belvibex.verticals.cars.chat.view.colors.ColorGenerator;
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyMessage;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import pl.otomoto.R;

@SuppressWarnings ({"WeakerAccess"})
public class MessagesRecyclerAdapter extends ListRecyclerAdapter<MyMessage> {

    // Set only in the constructor, so either every bind sets click listeners or none does.
    private RecyclerLoadableListAdapter.ItemActionListener itemListener;

    // The thumbnail edge in pixels, used as both the width and the height of the Picasso resize.
    private int thumbnailSize;

    // The colours are resolved once: primary for unread text, secondary for read text, and
    // inactiveColor always for the inactive label.
    private int primaryColor;

    private int secondaryColor;

    private int inactiveColor;

    public MessagesRecyclerAdapter(
            Context context, ArrayList<MyMessage> items,
            RecyclerLoadableListAdapter.ItemActionListener itemListener) {
        super(context, items, null);
        thumbnailSize = context.getResources().getDimensionPixelSize(R.dimen.chat_thumbnail_dimension);
        this.itemListener = itemListener;
        primaryColor = ContextCompat.getColor(context, R.color.grey_900);
        secondaryColor = ContextCompat.getColor(context, R.color.grey_600);
        inactiveColor = ContextCompat.getColor(context, R.color.red_600);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new MessageViewHolder(inflater.inflate(R.layout.listitem_message, parent, false));
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MessageViewHolder viewHolder = (MessageViewHolder) holder;

        MyMessage thread = items.get(position);
        viewHolder.position = position;
        viewHolder.itemCount = getItemCount();

        // Any unread count above 0 switches these five fields to bold with the primary colour. A
        // count of 0 restores regular weight and the secondary colour, which recycled holders
        // need.
        applyUnreadStyle(viewHolder.textViewReceivers, thread.getUnreadCount() > 0);
        applyUnreadStyle(viewHolder.textViewPostDate, thread.getUnreadCount() > 0);
        applyUnreadStyle(viewHolder.textViewTitle, thread.getUnreadCount() > 0);
        applyUnreadStyle(viewHolder.textViewPrice, thread.getUnreadCount() > 0);
        applyUnreadStyle(viewHolder.textViewCurrency, thread.getUnreadCount() > 0);
        // The inactive label takes its weight from the same unread test, while its colour never
        // changes.
        applyInactiveStyle(viewHolder.textViewInactive, thread.getUnreadCount() > 0);

        // A non-empty title gets a trailing comma to separate it from the price, so "Sedan"
        // becomes "Sedan,". A null or empty title shows nothing.
        String title = !TextUtils.isEmpty(thread.getAdTitle()) ? thread.getAdTitle() + "," : "";
        viewHolder.textViewTitle.setText(title);
        viewHolder.textViewPrice.setText(thread.getAdPrice());
        viewHolder.textViewCurrency.setText(thread.getAdCurrency());
        viewHolder.textViewReceivers.setText(thread.getReceivers());
        // For example, a label "Monday" is shown as "(Monday)".
        viewHolder.textViewPostDate.setText(String.format("(%s)", thread.getLastPostDateLabel()));
        // INVISIBLE rather than GONE keeps the label's space, so the row layout does not shift
        // between active and inactive ads.
        viewHolder.textViewInactive.setVisibility(thread.getAdInactive() ? View.VISIBLE : View.INVISIBLE);

        viewHolder.imageViewAttachment.setVisibility(thread.isHasAttachments() ? View.VISIBLE : View.GONE);
        viewHolder.imageViewFavourite.setVisibility(thread.getHasStar() ? View.VISIBLE : View.GONE);
        viewHolder.imageViewOlx.setVisibility(thread.isOlx() ? View.VISIBLE : View.GONE);

        // A count of 0 or below hides the badge, and a count of 3 shows "3".
        if (thread.getUnreadCount() < 1) {
            viewHolder.textViewUnread.setVisibility(View.GONE);
        } else {
            viewHolder.textViewUnread.setVisibility(View.VISIBLE);
            viewHolder.textViewUnread.setText(String.valueOf(thread.getUnreadCount()));
        }

        String user = thread.getUser();
        // The fallback guarantees that charAt(0) below has a character. For example, "driver"
        // shows "D" and an empty user shows "A".
        if (TextUtils.isEmpty(user)) {
            user = "Anonymous";
        }
        // The colour lookup receives the same string as the letter, so an empty user gets the
        // colour for the fallback name.
        int color = ColorGenerator.getInstance().getColor(user);
        viewHolder.flipViewUser.setFrontText(String.valueOf(user.charAt(0)).toUpperCase());
        viewHolder.flipViewUser.setFrontBackgroundColor(color);

        // Keep the flip state of the avatar in sync with the selection
        if (isSelected(position)) {
            if (!viewHolder.flipViewUser.isFlipped()) {
                viewHolder.flipViewUser.setFlipped(true);
            }
        } else {
            if (viewHolder.flipViewUser.isFlipped()) {
                viewHolder.flipViewUser.setFlipped(false);
            }
        }

        // Cancelling first stops a request from an earlier bind of this recycled view from
        // finishing later and overwriting the new image or placeholder.
        Picasso.with(context).cancelRequest(viewHolder.imageViewThumbnail);

        if (!TextUtils.isEmpty(thread.getAdUrlThumb())) {
            Picasso.with(context).load(thread.getAdUrlThumb())
                    .tag(viewHolder.imageViewThumbnail.getContext())
                    .placeholder(R.drawable.chat_no_thumbnail)
                    .error(R.drawable.chat_no_thumbnail)
                    .resize(thumbnailSize, thumbnailSize).centerCrop()
                    .into(viewHolder.imageViewThumbnail);
        } else {
            viewHolder.imageViewThumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
            viewHolder.imageViewThumbnail.setImageResource(R.drawable.chat_no_thumbnail);
        }

        if (itemListener != null) {
            // These listeners capture this bind's position, and the next bind replaces them.
            viewHolder.flipViewUser.setOnClickListener(v -> onFlipViewClicked(viewHolder, position, v));

            viewHolder.cardView.setOnClickListener(v -> onCardClicked(position, v));
        }
    }

    // The avatar tap flips the view and reports a long click, so tapping the avatar acts like
    // long-pressing the row.
    private void onFlipViewClicked(MessageViewHolder viewHolder, int position, View v) {
        viewHolder.flipViewUser.onClick(v);
        itemListener.onItemLongClick(position);
    }

    private void onCardClicked(int position, View v) {
        // A card tap reports a plain click at the bound position.
        itemListener.onItemClick(position);
    }

    // Weight and colour are both set every time, so switching between unread and read fully resets
    // the view.
    private void applyUnreadStyle(BetterTextView textView, boolean unread) {
        textView.setRobotoWeight(unread ? BetterTextView.RobotoWeight.Bold : BetterTextView.RobotoWeight.Regular);
        textView.setTextColor(unread ? primaryColor : secondaryColor);
    }

    private void applyInactiveStyle(BetterTextView textView, boolean inactive) {
        textView.setRobotoWeight(inactive ? BetterTextView.RobotoWeight.Bold : BetterTextView.RobotoWeight.Regular);
        textView.setTextColor(inactiveColor);
    }

    @Override
    protected int getFooterLayoutId() {
        // Supplies the base adapter with the card-style footer layout.
        return R.layout.listitem_ad_list_footer_for_card;
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder implements ListItemDecoration.ItemPosition {

        @BindView(R.id.listitem_message_first_line_container)
        ViewGroup firstLineContainer;

        @BindView(R.id.listitem_message_thumbnail)
        ImageView imageViewThumbnail;

        @BindView(R.id.listitem_message_flip_view)
        FlipView flipViewUser;

        @BindView(R.id.listitem_message_attachment)
        ImageView imageViewAttachment;

        @BindView(R.id.listitem_message_favourite)
        ImageView imageViewFavourite;

        @BindView(R.id.listitem_from_olx_icon)
        ImageView imageViewOlx;

        @BindView(R.id.listitem_message_receivers)
        BetterTextView textViewReceivers;

        @BindView(R.id.listitem_message_post_date)
        BetterTextView textViewPostDate;

        @BindView(R.id.listitem_message_title)
        BetterTextView textViewTitle;

        @BindView(R.id.listitem_message_price)
        BetterTextView textViewPrice;

        @BindView(R.id.listitem_message_price_currency)
        BetterTextView textViewCurrency;

        @BindView(R.id.listitem_message_inactive)
        BetterTextView textViewInactive;

        @BindView(R.id.listitem_message_unread)
        TextView textViewUnread;

        @BindView(R.id.listitem_card_view)
        CardView cardView;

        /**
         * Filled on each bind and read by the ListItemDecoration.ItemPosition checks below.
         */
        int position;

        int itemCount;

        MessageViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        // True when this item is not the first one of the list
        @Override
        public boolean hasItemBefore() {
            return itemCount > 0 && position > 0;
        }

        // True when this item is not the last one of the list
        @Override
        public boolean hasItemAfter() {
            // With itemCount 0 both checks return false, whatever position holds.
            return itemCount > 0 && position < itemCount - 1;
        }
    }

}
