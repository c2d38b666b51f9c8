/*
 * Assigns the nine views of a ChatAdapter.ChatViewHolder from an item view and clears them on
 * unbind. Each assignment passes butterknife.internal.Utils.a the source view, an R.id and a field
 * label, plus the class for typed fields. unbind works only once: it drops the target reference
 * first, so a repeated call finds null and throws IllegalStateException.
 */
package com.belvibex.verticals.cars.chat.view.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import pl.otomoto.R;

public class ChatAdapter$ChatViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.ChatViewHolder target;

  public ChatAdapter$ChatViewHolder_ViewBinding(ChatAdapter.ChatViewHolder target, View source) {
    this.target = target;

    // innerLayout and mainBubble pass no class argument because the holder declares them as plain
    // View.
    target.innerLayout = butterknife.internal.Utils.a(source, R.id.innerLayout, "field 'innerLayout'");
    target.date = butterknife.internal.Utils.a(source, R.id.date, "field 'date'", TextView.class);
    target.message = butterknife.internal.Utils.a(source, R.id.message, "field 'message'", TextView.class);
    target.wasRead = butterknife.internal.Utils.a(source, R.id.wasRead, "field 'wasRead'", TextView.class);
    target.mainBubble = butterknife.internal.Utils.a(source, R.id.mainBubble, "field 'mainBubble'");
    target.attachments = butterknife.internal.Utils.a(source, R.id.attachments, "field 'attachments'", ViewGroup.class);
    target.attachmentsText = butterknife.internal.Utils.a(source, R.id.attachmentsText, "field 'attachmentsText'", TextView.class);
    target.statusIconContainer = butterknife.internal.Utils.a(source, R.id.chat_item_status_icon_container, "field 'statusIconContainer'", ViewGroup.class);
    target.statusIcon = butterknife.internal.Utils.a(source, R.id.chat_item_status_icon, "field 'statusIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.ChatViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's fields are null, and onBindViewHolder dereferences them, so the
    // holder cannot be bound again until its views are assigned again.
    target.innerLayout = null;
    target.date = null;
    target.message = null;
    target.wasRead = null;
    target.mainBubble = null;
    target.attachments = null;
    target.attachmentsText = null;
    target.statusIconContainer = null;
    target.statusIcon = null;
  }
}
