package com.belvibex.verticals.base.fragments.attachments;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pl.otomoto.R;

/**
 * The row of one attached file: its name, the upload state text, and the retry and delete
 * buttons, whose clicks the activity sets for each state.
 */
public class FileViewHolder {

    public final ViewGroup container;
    public final View retryBtn;
    public final View deleteBtn;
    public Uri fileUri;

    private final TextView fileNameText;
    private final TextView stateText;

    public FileViewHolder(Context context, ViewGroup parent) {
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.attachment_file_row, parent, false);
        fileNameText = container.findViewById(R.id.attachmentFileName);
        stateText = container.findViewById(R.id.attachmentState);
        retryBtn = container.findViewById(R.id.attachmentRetry);
        deleteBtn = container.findViewById(R.id.attachmentDelete);
    }

    public void loadPhotoImage(Uri uri, String fileName) {
        fileUri = uri;
        fileNameText.setText(fileName);
    }

    public void setPhotoWaitInQueueForUpload() {
        showState(R.string.photos_waiting, false, false);
    }

    public void setPhotoStartUploading() {
        showState(R.string.photos_sending, false, false);
    }

    /**
     * The fraction as a truncated percentage: 0.456 shows "45%".
     */
    public void updateProgressTextOnPhotoTile(double progress) {
        stateText.setVisibility(View.VISIBLE);
        stateText.setText(((int) (progress * 100)) + "%");
    }

    public void setPhotoUploadedSuccessfully() {
        stateText.setVisibility(View.GONE);
        retryBtn.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.VISIBLE);
    }

    public void setPhotoUploadedWithError() {
        showState(R.string.error_default, true, true);
    }

    /**
     * A file over the limit cannot be sent again, so only delete is offered.
     */
    public void setPhotoUploadedWithErrorDueToFileSizeOverLimitException() {
        showState(R.string.attachments_file_size_to_big, false, true);
    }

    private void showState(int textRes, boolean retryVisible, boolean deleteVisible) {
        stateText.setVisibility(View.VISIBLE);
        stateText.setText(textRes);
        retryBtn.setVisibility(retryVisible ? View.VISIBLE : View.GONE);
        deleteBtn.setVisibility(deleteVisible ? View.VISIBLE : View.GONE);
    }
}
