/*
 * Routes clicks on a file row in the attachment screen to one of two static handlers of
 * AttachFilesActivity. The type code fixed at construction picks the handler, so one listener
 * class serves both the retry-upload and the delete-failed-photo buttons.
 */
package com.belvibex.verticals.base.activities;

import android.view.View;

import com.belvibex.verticals.base.fragments.attachments.FileViewHolder;

public final class AttachFileHolderClickListener implements View.OnClickListener {
    public final int type;
    public final AttachFilesActivity activity;
    public final FileViewHolder holder;

    public AttachFileHolderClickListener(AttachFilesActivity activity, FileViewHolder holder, int type) {
        this.type = type;
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 retries the upload; every other value, not only 1, deletes the failed photo, with
        // the activity, holder and clicked view passed straight through.
        switch (this.type) {
            case 0:
                AttachFilesActivity.onRetryUploadClicked(this.activity, this.holder, view);
                return;
            default:
                AttachFilesActivity.onFailedPhotoDeleteClicked(this.activity, this.holder, view);
                return;
        }
    }
}
