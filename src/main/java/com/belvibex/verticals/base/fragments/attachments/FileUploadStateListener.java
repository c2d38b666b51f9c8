/*
 * Callbacks keyed by the file's Uri: queued, started and progress, then an upload or delete
 * outcome that carries an exception and a will-retry flag.
 */
package com.belvibex.verticals.base.fragments.attachments;

import android.net.Uri;

/**
 * Follows the files FileSendFragment uploads and deletes.
 */
public interface FileUploadStateListener {

    void onPhotoWaitingInUploadQueue(Uri uri);

    void onPhotoUploadStart(Uri uri);

    void onPhotoUploadProgressChange(Uri uri, double progress);

    void onPhotoUploaded(Uri uri, Exception exception, boolean willRetry);

    void onPhotoDeleted(Uri uri, Exception exception, boolean willRetry);
}
