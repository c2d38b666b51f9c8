/*
 * One listener class serves several clicks on the conversation screen. Each instance stores a
 * fragment and a route number, and onClick passes the fragment and the clicked view to the static
 * handler for that route.
 */
package com.belvibex.messaging.ui.conversation;

import android.view.View;

/** Routes view clicks to the matching fragment handler by route index. */
public final class ConversationClickRouter implements View.OnClickListener {
  public final int route;
  public final ConversationFragment fragment;

  public ConversationClickRouter(ConversationFragment conversationFragment, int i) {
    this.route = i;
    this.fragment = conversationFragment;
  }

  @Override
  public final void onClick(View view) {
    int i = this.route;
    ConversationFragment conversationFragment = this.fragment;
    // Routes 0 through 5 each have their own handler. Any other value, such as 6 or -1, goes to
    // onDefaultViewClicked, so adding a route means adding a case before the default.
    switch (i) {
      case 0:
        ConversationFragment.onFirstViewClicked(conversationFragment, view);
        return;
      case 1:
        ConversationFragment.onSecondViewClicked(conversationFragment, view);
        return;
      case 2:
        ConversationFragment.onThirdViewClicked(conversationFragment, view);
        return;
      case 3:
        ConversationFragment.onFourthViewClicked(conversationFragment, view);
        return;
      case 4:
        ConversationFragment.onFifthViewClicked(conversationFragment, view);
        return;
      case 5:
        ConversationFragment.onSixthViewClicked(conversationFragment, view);
        return;
      default:
        ConversationFragment.onDefaultViewClicked(conversationFragment, view);
        return;
    }
  }
}
