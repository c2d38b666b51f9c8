/*
 * Connects the five toolbar fields of ConversationActivity to views under a source view, and
 * clears them again later. The constructor assigns each field from butterknife.internal.Utils.a,
 * passing the source view, the view id, a field label and the expected class. unbind may run only
 * once.
 */
package com.belvibex.verticals.cars.chat.view.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import pl.otomoto.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
    this.target = target;

    target.toolbar = butterknife.internal.Utils.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleTextView = butterknife.internal.Utils.a(source, R.id.toolbar_thumbnail_title, "field 'toolbarTitleTextView'", TextView.class);
    target.toolbarPriceTextView = butterknife.internal.Utils.a(source, R.id.toolbar_thumbnail_price, "field 'toolbarPriceTextView'", TextView.class);
    target.toolbarMainTitle = butterknife.internal.Utils.a(source, R.id.toolbar_title, "field 'toolbarMainTitle'", TextView.class);
    target.toolbarThumbnailImageView = butterknife.internal.Utils.a(source, R.id.toolbar_thumbnail, "field 'toolbarThumbnailImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.toolbar = null;
    target.toolbarTitleTextView = null;
    target.toolbarPriceTextView = null;
    target.toolbarMainTitle = null;
    target.toolbarThumbnailImageView = null;
  }
}
