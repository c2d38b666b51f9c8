/*
 * Binds the widget_form_accordion_block_search layout: bind looks up the container, the more icon,
 * its frame and the title beneath the given root, and stores them in final fields. The root itself
 * is exposed twice, through getRoot and through the public root field. Both inflate overloads end
 * in bind, so every path runs the same required-view checks. If a layout change drops or renames
 * one of the looked-up ids, bind throws a NullPointerException naming it.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class WidgetFormAccordionBlockSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Same object as rootView, the layout root cast to LinearLayout; it is taken directly rather
   * than looked up by id, so it can never cause the missing-view error.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView widgetFormAccordionBlockMore;

  @NonNull
  public final FrameLayout widgetFormAccordionBlockMoreContainer;

  @NonNull
  public final BetterTextView widgetFormAccordionBlockTitle;

  private WidgetFormAccordionBlockSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout root,
      @NonNull AppCompatImageView widgetFormAccordionBlockMore,
      @NonNull FrameLayout widgetFormAccordionBlockMoreContainer,
      @NonNull BetterTextView widgetFormAccordionBlockTitle) {
    this.rootView = rootView;
    this.container = container;
    this.root = root;
    this.widgetFormAccordionBlockMore = widgetFormAccordionBlockMore;
    this.widgetFormAccordionBlockMoreContainer = widgetFormAccordionBlockMoreContainer;
    this.widgetFormAccordionBlockTitle = widgetFormAccordionBlockTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFormAccordionBlockSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFormAccordionBlockSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only to size the layout params; the view joins parent solely
    // through the addView call, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_form_accordion_block_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFormAccordionBlockSearchBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so breaking out jumps to the throw with the name of
    // the first child that was not found.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // There is no null check here, because this is the root itself; the cast throws
      // ClassCastException if the root is not a LinearLayout, and that happens only after the
      // container lookup has succeeded.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.widget_form_accordion_block_more;
      AppCompatImageView widgetFormAccordionBlockMore = ViewBindings.findChildViewById(rootView, id);
      if (widgetFormAccordionBlockMore == null) {
        break missingId;
      }

      id = R.id.widget_form_accordion_block_more_container;
      FrameLayout widgetFormAccordionBlockMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetFormAccordionBlockMoreContainer == null) {
        break missingId;
      }

      id = R.id.widget_form_accordion_block_title;
      BetterTextView widgetFormAccordionBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetFormAccordionBlockTitle == null) {
        break missingId;
      }

      return new WidgetFormAccordionBlockSearchBinding((LinearLayout) rootView, container, root,
          widgetFormAccordionBlockMore, widgetFormAccordionBlockMoreContainer,
          widgetFormAccordionBlockTitle);
    }
    // The resource name in the message points straight at the id to look for in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
