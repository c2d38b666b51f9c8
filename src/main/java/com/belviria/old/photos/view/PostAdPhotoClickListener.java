/*
 * Sends a click to PostAdPhotoFragment's static primary or secondary handler, chosen by the action
 * code fixed at construction.
 */
package com.belviria.old.photos.view;

import android.view.View;

public final class PostAdPhotoClickListener implements View.OnClickListener {
  public final int action;

  public final PostAdPhotoFragment fragment;

  public PostAdPhotoClickListener(PostAdPhotoFragment postAdPhotoFragment, int i) {
    this.action = i;
    this.fragment = postAdPhotoFragment;
  }

  @Override
  public final void onClick(View it) {
    int i = this.action;
    PostAdPhotoFragment postAdPhotoFragment = this.fragment;
    // 0 selects the primary handler, and every other value, negatives included, selects the
    // secondary one.
    switch (i) {
      case 0:
        PostAdPhotoFragment.onPrimaryButtonClick(postAdPhotoFragment, it);
        return;
      default:
        PostAdPhotoFragment.onSecondaryButtonClick(postAdPhotoFragment, it);
        return;
    }
  }
}
