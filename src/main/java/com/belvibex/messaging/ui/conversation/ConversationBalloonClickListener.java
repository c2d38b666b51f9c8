/*
 * Forwards a view click to one of two static ConversationFragment handlers, chosen by the route
 * fixed at construction, together with the stored action and Balloon.
 */
package com.belvibex.messaging.ui.conversation;

import android.view.View;

import com.skydoves.balloon.Balloon;

import kotlin.jvm.functions.Function0;

public final class ConversationBalloonClickListener implements View.OnClickListener {
  public final int route;
  public final Function0 action;
  public final Balloon balloon;

  public ConversationBalloonClickListener(Function0 function0, Balloon balloon, int i) {
    this.route = i;
    this.action = function0;
    this.balloon = balloon;
  }

  @Override
  public final void onClick(View view) {
    int i = this.route;
    Balloon balloon = this.balloon;
    Function0 function0 = this.action;
    // Only route 0 reaches the first handler; any other value, including a negative one, falls to
    // the default handler.
    switch (i) {
      case 0:
        ConversationFragment.onFirstBalloonViewClicked(function0, balloon, view);
        return;
      default:
        ConversationFragment.onDefaultBalloonViewClicked(function0, balloon, view);
        return;
    }
  }
}
