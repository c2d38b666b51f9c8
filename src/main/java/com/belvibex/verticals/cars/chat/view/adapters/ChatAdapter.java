/*
 * Shows the messages of one conversation as chat bubbles in a RecyclerView. onBindViewHolder takes
 * each AdConversationAnswer and sets the bubble's side, padding and background from its type and
 * unread flag. It then fills the attachments row, the message text, the read status and the date
 * label. Holders record their position and the item count so ListItemDecoration can ask whether
 * neighbours exist. Attachment taps go to an optional AttachmentListener registered through
 * setAttachmentListener.
 */
package com.belvibex.verticals.cars.chat.view.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvibex.verticals.base.data.net.responses.conversation.AdConversationAnswer;
import com.belvibex.verticals.base.data.net.responses.conversation.AdConversationAttachment;
import com.belvibex.verticals.base.widgets.views.ListItemDecoration;

import java.util.List;

import pl.otomoto.R;

@SuppressWarnings("WeakerAccess")
public class ChatAdapter extends RecyclerView.Adapter {

    /**
     * The application context is used only for string lookups, so the adapter does not keep the
     * activity alive.
     */
    private Context context;
    private List<AdConversationAnswer> answers;
    private int bubblePadding;
    private int answerIconMinHeight;
    /**
     * The inflater is built from the context passed in, not the application context, so inflated
     * rows keep the caller's theme.
     */
    protected LayoutInflater inflater;
    private AttachmentListener attachmentListener;
    private boolean fromOlx;

    public ChatAdapter(Context context, List<AdConversationAnswer> answers, boolean fromOlx) {
        this.inflater = LayoutInflater.from(context);
        this.answers = answers;
        this.context = context.getApplicationContext();
        // Both dimensions are read once, in pixels, and reused for every bind.
        this.bubblePadding = context.getResources().getDimensionPixelSize(R.dimen.chat_bubble_padding);
        this.answerIconMinHeight = context.getResources().getDimensionPixelSize(R.dimen.chat_answer_icon_container_min_height);
        this.fromOlx = fromOlx;
    }

    public void setAttachmentListener(AttachmentListener attachmentListener) {
        this.attachmentListener = attachmentListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatViewHolder(inflater.inflate(R.layout.chat_item, parent, false));
    }

    @SuppressLint ("RtlHardcoded")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint ("RecyclerView") final int position) {
        // Each branch below sets both states of every property it touches, because recycled
        // holders still carry the values of the item bound before.
        ChatViewHolder chatHolder = (ChatViewHolder) holder;
        chatHolder.position = position;
        chatHolder.itemCount = getItemCount();
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chatHolder.innerLayout.getLayoutParams();
        final AdConversationAnswer answer = answers.get(position);

        // type must be non-null. Any value other than "out" is drawn as the other party's message.
        if (answer.type.equals("out")) {
            chatHolder.innerLayout.setPadding(0, 0, bubblePadding, 0);
            // Outgoing messages sit on the left with padding on the right, and only they show the
            // status icon container.
            params.gravity = Gravity.LEFT;
            chatHolder.innerLayout.setLayoutParams(params);
            chatHolder.mainBubble.setBackgroundResource(R.drawable.chat_my);
            chatHolder.statusIconContainer.setVisibility(View.VISIBLE);
        } else {
            params.gravity = Gravity.RIGHT;
            chatHolder.innerLayout.setLayoutParams(params);
            chatHolder.innerLayout.setPadding(bubblePadding, 0, 0, 0);
            // Unread styling applies only to incoming messages.
            if (answer.unread) {
                chatHolder.mainBubble.setBackgroundResource(R.drawable.chat_yours_unread);
            } else {
                chatHolder.mainBubble.setBackgroundResource(R.drawable.chat_yours);
            }
            chatHolder.statusIconContainer.setVisibility(View.GONE);
        }

        if (answer.attachments != null && !answer.attachments.isEmpty()) {
            chatHolder.attachments.setVisibility(View.VISIBLE);
            // For example, two attachments give the attachments label followed by " (2)".
            String attachmentsText = context.getString(R.string.conversation_attachments) + " (" +
                    String.valueOf(answer.attachments.size()) + ")";
            chatHolder.attachmentsText.setText(attachmentsText);
            // The listener is replaced on every bind so it refers to the current answer. In the
            // empty case the row is hidden, so an old listener cannot be reached.
            chatHolder.attachments.setOnClickListener(v -> onAttachmentClicked(answer, v));
            // The status icon container takes the minimum height only while the attachments row is
            // shown, and drops back to 0 otherwise.
            chatHolder.statusIconContainer.setMinimumHeight(answerIconMinHeight);
        } else {
            chatHolder.attachments.setVisibility(View.GONE);
            chatHolder.statusIconContainer.setMinimumHeight(0);
        }

        chatHolder.message.setText(answer.message);

        // isEmpty treats a null label and an empty label the same way.
        if (TextUtils.isEmpty(answer.whenReadLabel)) {
            chatHolder.wasRead.setVisibility(View.GONE);
            chatHolder.statusIcon.setImageResource(R.drawable.vd_chat_read);
        } else {
            chatHolder.wasRead.setVisibility(View.VISIBLE);
            chatHolder.wasRead.setText(context.getString(R.string.conversation_was_read,
                    answer.whenReadLabel));
            chatHolder.statusIcon.setImageResource(R.drawable.chat_answer_read);
        }

        String dateLabel = answer.dateLabel;
        // When the adapter was created with fromOlx true, a fixed suffix is appended to every date
        // label. Otherwise the label is shown unchanged.
        String dateToShow = fromOlx ? dateLabel + " pelo Olx" : dateLabel;
        chatHolder.date.setText(dateToShow);
    }

    private void onAttachmentClicked(AdConversationAnswer answer, View v) {
        // Taps are ignored until a listener has been set, and the answer's whole attachment list
        // is passed on.
        if (attachmentListener != null) {
            attachmentListener.onAttachmentRowPressed(answer.attachments);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return answers == null || answers.isEmpty() ? 0 : answers.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class ChatViewHolder extends RecyclerView.ViewHolder implements ListItemDecoration.ItemPosition {

        @BindView(R.id.innerLayout)
        View innerLayout;

        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.message)
        TextView message;

        @BindView(R.id.wasRead)
        TextView wasRead;

        @BindView(R.id.mainBubble)
        View mainBubble;

        @BindView(R.id.attachments)
        ViewGroup attachments;

        @BindView(R.id.attachmentsText)
        TextView attachmentsText;

        @BindView(R.id.chat_item_status_icon_container)
        ViewGroup statusIconContainer;

        @BindView(R.id.chat_item_status_icon)
        ImageView statusIcon;

        /**
         * Written on each bind and read by hasItemBefore and hasItemAfter.
         */
        int position;

        int itemCount;

        ChatViewHolder(View v) {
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
            // For example, with itemCount 3, position 2 gives 2 < 2, which is false, so the last
            // item reports no neighbour after it.
            return itemCount > 0 && position < itemCount - 1;
        }
    }

    /**
     * Receives the attachment list of the answer whose attachments row was tapped.
     */
    public interface AttachmentListener {

        void onAttachmentRowPressed(List<AdConversationAttachment> attachments);
    }
}
