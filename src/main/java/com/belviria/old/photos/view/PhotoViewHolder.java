/*
 * Inflates one photo tile and switches its progress text, indicator badge and background overlay
 * between the queued, sending, percentage, uploaded and failed looks. The constructor resolves the
 * tile's pixel sizes and error color once, and the state methods reuse them. loadPhotoImage fills
 * the image view on its own through a serial executor. updateProgressTextOnPhotoTile changes only
 * the text and drawables of progressText, so setPhotoStartUploading or
 * setPhotoWaitInQueueForUpload must run first to make that view visible.
 */
package com.belviria.old.photos.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvibex.infrastructure.image.ImageRotation;
import com.belvibex.verticals.base.utils.images.LoadImageViewTask;
import com.belvibex.verticals.base.utils.util.TasksUtils;

import pl.otomoto.R;

class PhotoViewHolder {

    public ViewGroup container;
    public ImageView image;
    public TextView progressText;
    public TextView indicatorText;
    public View backgroundOverlay;

    /**
     * Resolved once in the constructor, so state changes that run on every progress tick do no
     * resource lookups.
     */
    private final int photoBoxWidth;
    private final int photoBoxHeight;
    private final float progressTextSize;
    private final int circleIndicatorSize;
    private final int refreshIndicatorSize;
    private final int photoErrorColor;

    public PhotoViewHolder(Context context, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller must add
        // container to a parent itself.
        container = (ViewGroup) LayoutInflater
                .from(context)
                .inflate(R.layout.scrollitem_photo, parent, false);

        image = container.findViewById(utils.R.id.image);
        progressText = container.findViewById(R.id.progress);
        // The progress text stays hidden until a queued or sending state shows it.
        progressText.setVisibility(View.INVISIBLE);
        indicatorText = container.findViewById(R.id.indicator);
        backgroundOverlay = container.findViewById(R.id.background_overlay);
        container.setClickable(true);

        Resources resources = context.getResources();
        photoBoxWidth = resources.getDimensionPixelSize(R.dimen.photo_box_width);
        photoBoxHeight = resources.getDimensionPixelSize(R.dimen.photo_box_height);
        // Read as a float with getDimension, not rounded like the sizes below, because it is
        // passed to setTextSize with COMPLEX_UNIT_PX, which takes float pixels.
        progressTextSize = resources.getDimension(R.dimen.photo_indicator_text_small);
        circleIndicatorSize = resources.getDimensionPixelSize(R.dimen.photo_indicator_circle_width);
        refreshIndicatorSize = resources.getDimensionPixelSize(R.dimen.photo_indicator_refresh_width);
        photoErrorColor = ContextCompat.getColor(context, R.color.red_850_alpha);
    }

    public void loadPhotoImage(String uri, ImageRotation photoOrientation) {
        // The decode is bounded by the photo box dimensions and takes the given orientation.
        LoadImageViewTask loadImageViewTask = new LoadImageViewTask(image, uri, photoBoxWidth,
                photoBoxHeight, photoOrientation);
        // A serial executor runs tile loads one at a time in the order they are submitted. The
        // empty array passes the task no parameters.
        TasksUtils.INSTANCE.executeOnSerialExecutor(loadImageViewTask, new String[0]);
    }

    public void setPhotoStartUploading() {
        progressText.setVisibility(View.VISIBLE);
        indicatorText.setVisibility(View.INVISIBLE);
        backgroundOverlay.setVisibility(View.GONE);
        progressText.setTextSize(1f);
        progressText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        progressText.setCompoundDrawablePadding(0);
        progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, progressTextSize);
        progressText.setText(R.string.photos_sending);
        // Long clicks on the tile are switched off while the photo is sending.
        container.setOnLongClickListener(null);
    }

    public void setPhotoUploadedSuccessfully(int index) {
        indicatorText.setVisibility(View.VISIBLE);
        indicatorText.setWidth(circleIndicatorSize);
        indicatorText.setHeight(circleIndicatorSize);
        progressText.setVisibility(View.INVISIBLE);
        // index is zero-based and the badge is one-based, so index 0 shows "1" and index 4 shows
        // "5".
        indicatorText.setText(String.valueOf(index + 1));
        indicatorText.setTextSize(TypedValue.COMPLEX_UNIT_PX, progressTextSize);
        indicatorText.setBackgroundResource(R.drawable.add_photo_indicator_circle_alpha);
        indicatorText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        indicatorText.setCompoundDrawablePadding(0);
        backgroundOverlay.setVisibility(View.GONE);
        // The tag holds the same one-based number as the badge, so code that gets only the view
        // can read the tile's position from it.
        container.setTag(String.valueOf(index + 1));
    }

    public void setPhotoUploadedWithError(int index) {
        container.setTag(String.valueOf(index + 1));
        // The refresh icon uses its own size instead of the circle badge size from the success
        // state.
        indicatorText.setWidth(refreshIndicatorSize);
        indicatorText.setHeight(refreshIndicatorSize);
        indicatorText.setCompoundDrawablesWithIntrinsicBounds(0, com.belvibex.verticals.cars.R.drawable.refresh, 0, 0);
        indicatorText.setCompoundDrawablePadding(0);
        indicatorText.setTextSize(1f);
        // The text is cleared so only the refresh drawable above it shows.
        indicatorText.setText(null);
        indicatorText.setVisibility(View.VISIBLE);
        // The transparent color replaces the circle background that the success state may have
        // set.
        indicatorText.setBackgroundColor(Color.TRANSPARENT);
        backgroundOverlay.setVisibility(View.VISIBLE);
        // The error tint is drawn over the photo by making the overlay visible.
        backgroundOverlay.setBackgroundColor(photoErrorColor);
    }

    public void setPhotoWaitInQueueForUpload() {
        // Clicks are switched off while the photo waits in the queue.
        container.setOnClickListener(null);
        progressText.setVisibility(View.VISIBLE);
        indicatorText.setVisibility(View.INVISIBLE);
        backgroundOverlay.setVisibility(View.GONE);
        progressText.setText(null);
        progressText.setTextSize(1f);
        // The hourglass is drawn above the empty text as the only visible content.
        progressText.setCompoundDrawablesWithIntrinsicBounds(0, com.belvibex.verticals.cars.R.drawable.hourglass, 0, 0);
        progressText.setCompoundDrawablePadding(0);
    }

    public void updateProgressTextOnPhotoTile(double overallProgress) {
        // Clears the hourglass left by the queued state so only the percentage shows.
        progressText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Takes a fraction and truncates it: 0.456 becomes 45 and shows "45%". An input above 1.0
        // shows more than 100%.
        String progressValue = ((int) (overallProgress * 100)) + "%";
        progressText.setText(progressValue);
        progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, progressTextSize);
    }
}
