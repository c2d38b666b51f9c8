/*
 * Declares the data-binding holder for the message_header layout: it keeps the MessageHeaderView
 * child and a bindable MessageListItem.Header item, while setItem is left abstract for a concrete
 * subclass. The non-deprecated inflate and bind overloads forward to the component-taking ones
 * with DataBindingUtil.getDefaultComponent(), and those go through ViewDataBinding's own inflate
 * and bind paths using the message_header layout ID.
 */
package com.belvibex.messaging.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvibex.messaging.message.MessageListItem;
import com.belvibex.messaging.ui.R;
import com.belvibex.messaging.ui.conversation.views.MessageHeaderView;

public abstract class MessageHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MessageHeaderView messageView;

  @Bindable
  protected MessageListItem.Header mItem;

  public MessageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MessageHeaderView messageView) {
    // _localFieldCount is handed to ViewDataBinding unchanged; the subclass that calls this
    // constructor supplies it along with the resolved messageView.
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
  }

  public abstract void setItem(@Nullable MessageListItem.Header item);

  @Nullable
  public MessageListItem.Header getItem() {
    return mItem;
  }

  @NonNull
  public static MessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MessageHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MessageHeaderBinding>inflateInternal(inflater, R.layout.message_header, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageHeaderBinding>inflateInternal(inflater, R.layout.message_header, null, false, component);
  }

  @Deprecated
  public static MessageHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for this view and layout ID is a MessageHeaderBinding.
    return (MessageHeaderBinding)bind(component, view, R.layout.message_header);
  }
}
