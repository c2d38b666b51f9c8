/*
 * Lifecycle observer that passes each emitted value to one of three PostAdPhotoSendFragment
 * handlers, chosen by the action code fixed at construction. It casts the untyped value to the
 * type that handler takes.
 */
package com.belviria.old.photos.view;

import androidx.lifecycle.Observer;

import com.belvibex.infrastructure.media.MediaService;

import java.util.List;

public final class PostAdPhotoSendObserver implements Observer {
  public final int action;

  public final PostAdPhotoSendFragment fragment;

  public PostAdPhotoSendObserver(PostAdPhotoSendFragment postAdPhotoSendFragment, int i) {
    this.action = i;
    this.fragment = postAdPhotoSendFragment;
  }

  @Override
  public final void onChanged(Object it) {
    int i = this.action;
    PostAdPhotoSendFragment postAdPhotoSendFragment = this.fragment;
    // 0 expects an UploadStatus, 1 the photo list, and any other code the uploaded photo list. A
    // value of the wrong type throws ClassCastException here.
    switch (i) {
      case 0:
        PostAdPhotoSendFragment.onUploadStatusChanged(postAdPhotoSendFragment, (MediaService.UploadStatus) it);
        return;
      case 1:
        PostAdPhotoSendFragment.onPhotosChanged(postAdPhotoSendFragment, (List) it);
        return;
      default:
        PostAdPhotoSendFragment.onUploadedPhotosChanged(postAdPhotoSendFragment, (List) it);
        return;
    }
  }
}
