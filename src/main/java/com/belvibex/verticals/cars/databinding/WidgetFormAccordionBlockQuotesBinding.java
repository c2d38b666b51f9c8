/*
 * Wraps the views of the widget_form_accordion_block_quotes layout in typed fields, so callers
 * reach the title, the first-field container and the more icon with its frame without doing their
 * own id lookups. Both inflate overloads build the layout and hand the new root to bind, and bind
 * can also be called on a view tree that already exists. bind finds each required child, then
 * builds the holder through the private constructor. All fields are final and set once, so an
 * instance keeps pointing at the view tree it was bound to.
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

public final class WidgetFormAccordionBlockQuotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout widgetFormAccordionBlockContainerFirstField;

  @NonNull
  public final AppCompatImageView widgetFormAccordionBlockMore;

  @NonNull
  public final FrameLayout widgetFormAccordionBlockMoreContainer;

  @NonNull
  public final BetterTextView widgetFormAccordionBlockTitle;

  private WidgetFormAccordionBlockQuotesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout widgetFormAccordionBlockContainerFirstField,
      @NonNull AppCompatImageView widgetFormAccordionBlockMore,
      @NonNull FrameLayout widgetFormAccordionBlockMoreContainer,
      @NonNull BetterTextView widgetFormAccordionBlockTitle) {
    this.rootView = rootView;
    this.widgetFormAccordionBlockContainerFirstField = widgetFormAccordionBlockContainerFirstField;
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
  public static WidgetFormAccordionBlockQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a container, and the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFormAccordionBlockQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using attachToRoot false lets the inflater build layout params
    // that suit parent, and the addView below does the actual attaching; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_form_accordion_block_quotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFormAccordionBlockQuotesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this block leaves id
    // naming the first absent view for the throw below; when several are missing, the lookup order
    // decides which one is reported.
    missingId: {
      id = R.id.widget_form_accordion_block_container_first_field;
      LinearLayout widgetFormAccordionBlockContainerFirstField = ViewBindings.findChildViewById(rootView, id);
      if (widgetFormAccordionBlockContainerFirstField == null) {
        break missingId;
      }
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
      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new WidgetFormAccordionBlockQuotesBinding((LinearLayout) rootView,
          widgetFormAccordionBlockContainerFirstField, widgetFormAccordionBlockMore,
          widgetFormAccordionBlockMoreContainer, widgetFormAccordionBlockTitle);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // exact id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
