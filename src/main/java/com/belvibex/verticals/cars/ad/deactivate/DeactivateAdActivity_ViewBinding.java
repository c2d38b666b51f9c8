/*
 * Binding that ButterKnife.bind uses for the deactivate-ad activity: it attaches debounced click
 * listeners that call removeAd on both thumb buttons and copies the default error string into
 * errorMessage, while unbind detaches the listeners again.
 */
package com.belvibex.verticals.cars.ad.deactivate;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvibex.verticals.cars.R;

public class DeactivateAdActivity_ViewBinding implements Unbinder {
  private DeactivateAdActivity target;

  private View viewThumbsDown;

  private View viewThumbsUp;

  @UiThread
  public DeactivateAdActivity_ViewBinding(DeactivateAdActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeactivateAdActivity_ViewBinding(final DeactivateAdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming removeAd if the layout lacks the button, rather
    // than leaving the listener unattached.
    view = Utils.findRequiredView(source, R.id.thumbsDown, "method 'removeAd'");
    viewThumbsDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.removeAd(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.thumbsUp, "method 'removeAd'");
    viewThumbsUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.removeAd(clicked);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.errorMessage = res.getString(R.string.error_default);
  }

  /**
   * A second call throws because target is already null; clearing the listeners drops the views'
   * references to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeactivateAdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewThumbsDown.setOnClickListener(null);
    viewThumbsDown = null;
    viewThumbsUp.setOnClickListener(null);
    viewThumbsUp = null;
  }
}
