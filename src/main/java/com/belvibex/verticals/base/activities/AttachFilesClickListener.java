/*
 * Routes clicks in the attachment screen to static handlers of AttachFilesActivity by a type code
 * set at construction: 0 means the done button, and any other value means the add-file button.
 */
package com.belvibex.verticals.base.activities;

import android.view.View;

public final class AttachFilesClickListener implements View.OnClickListener {
    public final int type;
    public final AttachFilesActivity activity;

    public AttachFilesClickListener(AttachFilesActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity and clicked view are passed through unchanged; this class holds no state
        // beyond its two final fields.
        switch (this.type) {
            case 0:
                AttachFilesActivity.onDoneClicked(this.activity, view);
                return;
            default:
                AttachFilesActivity.onAddFileClicked(this.activity, view);
                return;
        }
    }
}
