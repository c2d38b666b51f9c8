/*
 * Inflates one photo tile and switches its child views between upload phases: waiting in the
 * queue, upload start, a percentage while sending, success with a position badge, and failure with
 * a refresh icon and a tinted overlay. Every show method records its phase in state and resets the
 * visibility, text, size and drawables of the same shared views, so whichever was called last
 * decides the look. Pixel sizes and the overlay color are read once in the constructor and reused
 * by every later call.
 */
package com.belvibex.verticals.cars.post.view.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvibex.verticals.base.utils.images.ImageLoadTask;
import com.belvibex.verticals.base.utils.images.ImageRotation;
import com.belvibex.verticals.base.utils.util.TaskExecutor;

import pl.otomoto.R;

class PhotoViewHolder {
  public ViewGroup rootView;
  public ImageView imageView;
  public TextView progressView;
  public TextView indicatorView;
  public TextView retryMessageView;
  public View backgroundOverlay;
  /**
   * Last phase shown; it stays None until a show method runs, and each show method overwrites it.
   */
  private ViewHolderState state = ViewHolderState.None;
  private int boxWidth;
  private int boxHeight;
  private float indicatorTextSize;
  private int indicatorCircleWidth;
  private int refreshWidth;
  private int overlayColor;

  /**
   * Inflates with attachToRoot false, so the caller must add rootView to a parent itself; the
   * progress view starts hidden until an upload phase shows it.
   */
  public PhotoViewHolder(final Context context, final ViewGroup parent) {
    rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.scrollitem_photo, parent, false);
    imageView = (ImageView) rootView.findViewById(R.id.image);
    progressView = (TextView) rootView.findViewById(R.id.progress);
    progressView.setVisibility(View.INVISIBLE);
    indicatorView = (TextView) rootView.findViewById(R.id.indicator);
    retryMessageView = (TextView) rootView.findViewById(R.id.retry_message);
    backgroundOverlay = rootView.findViewById(R.id.background_overlay);
    // Makes the whole tile respond to presses, not just its children.
    rootView.setClickable(true);
    final Resources resources = context.getResources();
    boxWidth = resources.getDimensionPixelSize(R.dimen.photo_box_width);
    boxHeight = resources.getDimensionPixelSize(R.dimen.photo_box_height);
    // getDimension keeps fractional pixels for the text size, while widths and heights use
    // getDimensionPixelSize, which rounds to whole pixels.
    indicatorTextSize = resources.getDimension(R.dimen.photo_indicator_text_small);
    indicatorCircleWidth = resources.getDimensionPixelSize(R.dimen.photo_indicator_circle_width);
    refreshWidth = resources.getDimensionPixelSize(R.dimen.photo_indicator_refresh_width);
    overlayColor = ContextCompat.getColor(context, R.color.red_850_alpha);
  }

  /**
   * Gives the target view, path, box size and rotation to an ImageLoadTask and passes it to
   * TaskExecutor with an empty argument array.
   */
  public void loadImage(String path, ImageRotation imageRotation) {
    final ImageLoadTask loadTask = new ImageLoadTask(imageView, path, boxWidth, boxHeight, imageRotation);
    TaskExecutor.INSTANCE.execute(loadTask, new String[0]);
  }

  /**
   * Shows the progress view with the sending text and no drawable, and hides the indicator, retry
   * message and overlay. It also clears any long-click listener so the tile can't be long-pressed
   * while sending.
   */
  public void showUploadStart() {
    state = ViewHolderState.StartUploading;
    progressView.setVisibility(View.VISIBLE);
    indicatorView.setVisibility(View.INVISIBLE);
    retryMessageView.setVisibility(View.GONE);
    backgroundOverlay.setVisibility(View.GONE);
    progressView.setTextSize(1);
    progressView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    progressView.setCompoundDrawablePadding(0);
    // COMPLEX_UNIT_PX is needed because indicatorTextSize is already in pixels; a plain
    // setTextSize would read it as sp.
    progressView.setTextSize(TypedValue.COMPLEX_UNIT_PX, indicatorTextSize);
    progressView.setText(R.string.photos_sending);
    rootView.setOnLongClickListener(null);
  }

  /**
   * Changes text only, not visibility, so it relies on showUploadStart or showWaiting having shown
   * progressView. The progress is a fraction: 0.425 becomes 42.5, and the cast truncates it to 42,
   * giving "42%".
   */
  public void showProgress(double progress) {
    state = ViewHolderState.InProgress;
    progressView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    String progressStr = ((int) (progress * 100.)) + "%";
    progressView.setText(progressStr);
    progressView.setTextSize(TypedValue.COMPLEX_UNIT_PX, indicatorTextSize);
  }

  /**
   * Hides progress and retry, and shows the indicator as a circle of indicatorCircleWidth. The
   * index is zero-based, so index 0 shows "1". It also clears any refresh drawable that
   * showFailure left behind.
   */
  public void showSuccess(int index) {
    state = ViewHolderState.EndSuccessfully;
    retryMessageView.setVisibility(View.GONE);
    indicatorView.setVisibility(View.VISIBLE);
    indicatorView.setWidth(indicatorCircleWidth);
    indicatorView.setHeight(indicatorCircleWidth);
    progressView.setVisibility(View.INVISIBLE);
    indicatorView.setText(String.valueOf(index + 1));
    indicatorView.setTextSize(TypedValue.COMPLEX_UNIT_PX,indicatorTextSize);
    indicatorView.setBackgroundResource(R.drawable.add_photo_indicator_circle_alpha);
    indicatorView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    indicatorView.setCompoundDrawablePadding(0);
    backgroundOverlay.setVisibility(View.GONE);
  }

  /**
   * Turns the indicator into a refresh icon sized refreshWidth, with no text, shows the retry
   * message and tints the overlay with overlayColor.
   */
  public void showFailure() {
    state = ViewHolderState.EndWithFail;
    retryMessageView.setVisibility(View.VISIBLE);
    indicatorView.setWidth(refreshWidth);
    indicatorView.setHeight(refreshWidth);
    indicatorView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.refresh, 0, 0);
    indicatorView.setCompoundDrawablePadding(0);
    indicatorView.setTextSize(1);
    indicatorView.setText(null);
    indicatorView.setVisibility(View.VISIBLE);
    // Color 0 is transparent and replaces the circle background set by showSuccess.
    indicatorView.setBackgroundColor(0);
    backgroundOverlay.setVisibility(View.VISIBLE);
    backgroundOverlay.setBackgroundColor(overlayColor);
  }

  /**
   * Shows an hourglass on the progress view with no text, hides everything else, and clears the
   * root click listener.
   */
  public void showWaiting() {
    state = ViewHolderState.WaitingInQueue;
    rootView.setOnClickListener(null);
    progressView.setVisibility(View.VISIBLE);
    indicatorView.setVisibility(View.INVISIBLE);
    retryMessageView.setVisibility(View.GONE);
    backgroundOverlay.setVisibility(View.GONE);
    progressView.setText(null);
    progressView.setTextSize(1);
    progressView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hourglass, 0, 0);
    progressView.setCompoundDrawablePadding(0);
  }

  protected enum ViewHolderState {
    None, StartUploading, InProgress, WaitingInQueue, EndSuccessfully, EndWithFail
  }
}
