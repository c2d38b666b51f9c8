/*
 * Delivers an activity result to a static ConversationFragment handler chosen by the stored route.
 * It casts the untyped result to the type that handler expects.
 */
package com.belvibex.messaging.ui.conversation;

import androidx.activity.result.ActivityResultCallback;

import java.util.List;

public final class ConversationResultCallback implements ActivityResultCallback {
  public final int route;
  public final ConversationFragment fragment;

  public ConversationResultCallback(ConversationFragment conversationFragment, int i) {
    this.route = i;
    this.fragment = conversationFragment;
  }

  @Override
  public final void onActivityResult(Object obj) {
    int i = this.route;
    ConversationFragment conversationFragment = this.fragment;
    // Routes 0 and 1 cast the result to a raw List; every other route casts it to Boolean. The
    // launcher registered with a given route must yield that type, or the cast throws
    // ClassCastException.
    switch (i) {
      case 0:
        ConversationFragment.onFirstListActivityResult(conversationFragment, (List) obj);
        return;
      case 1:
        ConversationFragment.onSecondListActivityResult(conversationFragment, (List) obj);
        return;
      default:
        ConversationFragment.onBooleanActivityResult(conversationFragment, (Boolean) obj);
        return;
    }
  }
}
