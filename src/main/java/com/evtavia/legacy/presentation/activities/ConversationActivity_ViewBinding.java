/*
 * Binds the four toolbar views of ConversationActivity into its fields by id and clears them again
 * on unbind.
 */
package com.evtavia.legacy.presentation.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.otomoto.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so this must run
    // after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or one of another type fails, and the quoted field
    // name appears in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_thumbnail_title, "field 'toolbarTitleTextView'", TextView.class);
    target.toolbarPriceTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_thumbnail_price, "field 'toolbarPriceTextView'", TextView.class);
    target.toolbarThumbnailImageView = Utils.findRequiredViewAsType(source, R.id.toolbar_thumbnail, "field 'toolbarThumbnailImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivity target = this.target;
    // A second unbind fails instead of passing silently; target is cleared first so the binding no
    // longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitleTextView = null;
    target.toolbarPriceTextView = null;
    target.toolbarThumbnailImageView = null;
  }
}
