/*
 * Lets one object act as both the toolbar's menu-item listener and the keyboard-visibility
 * listener. Each event is forwarded, with the stored fragment, to a static ConversationFragment
 * handler.
 */
package com.belvibex.messaging.ui.conversation;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public final class ConversationToolbarListener implements Toolbar.OnMenuItemClickListener,
    KeyboardVisibilityEventListener {
  public final ConversationFragment fragment;

  public ConversationToolbarListener(ConversationFragment conversationFragment) {
    this.fragment = conversationFragment;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    // The returned boolean tells the toolbar whether the click was handled.
    return ConversationFragment.onToolbarMenuItemClicked(fragment, menuItem);
  }

  @Override
  public final void onVisibilityChanged(boolean z) {
    ConversationFragment.onKeyboardVisibilityChanged(fragment, z);
  }
}
