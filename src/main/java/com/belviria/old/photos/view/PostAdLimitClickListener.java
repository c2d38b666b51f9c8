/*
 * Sends a click to one of three static PostAdLimitFragment handlers, chosen by the action code
 * fixed at construction, so one listener class can serve several buttons.
 */
package com.belviria.old.photos.view;

import android.view.View;

public final class PostAdLimitClickListener implements View.OnClickListener {
  public final int action;

  public final PostAdLimitFragment fragment;

  public PostAdLimitClickListener(PostAdLimitFragment postAdLimitFragment, int i) {
    this.action = i;
    this.fragment = postAdLimitFragment;
  }

  @Override
  public final void onClick(View it) {
    int i = this.action;
    PostAdLimitFragment postAdLimitFragment = this.fragment;
    // 0 selects the primary handler and 1 the secondary. Any other value, negatives included, goes
    // to the tertiary handler.
    switch (i) {
      case 0:
        PostAdLimitFragment.onPrimaryButtonClick(postAdLimitFragment, it);
        return;
      case 1:
        PostAdLimitFragment.onSecondaryButtonClick(postAdLimitFragment, it);
        return;
      default:
        PostAdLimitFragment.onTertiaryButtonClick(postAdLimitFragment, it);
        return;
    }
  }
}
