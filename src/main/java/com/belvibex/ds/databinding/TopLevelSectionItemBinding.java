/*
 * Holds the views of the top_level_section_item layout. Its LinearLayout root is also the
 * collapsible section container, and it holds a circle indicator, a section icon, a counter and a
 * title. inflate creates the layout and hands it to bind. bind looks each child up by id and
 * either builds the holder or throws a NullPointerException naming the first id it could not find.
 */
package com.belvibex.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.ds.R;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class TopLevelSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerCollapsibleSection;

  @NonNull
  public final ImageView imageViewCircleIndicator;

  @NonNull
  public final ImageView sectionIcon;

  @NonNull
  public final TextView textViewCounter;

  @NonNull
  public final TextView title;

  private TopLevelSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerCollapsibleSection,
      @NonNull ImageView imageViewCircleIndicator, @NonNull ImageView sectionIcon,
      @NonNull TextView textViewCounter, @NonNull TextView title) {
    this.rootView = rootView;
    this.containerCollapsibleSection = containerCollapsibleSection;
    this.imageViewCircleIndicator = imageViewCircleIndicator;
    this.sectionIcon = sectionIcon;
    this.textViewCounter = textViewCounter;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopLevelSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopLevelSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so the root's layout params come from
    // parent when one is given. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.top_level_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopLevelSectionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root itself is the collapsible section container, so it needs no lookup.
      LinearLayout containerCollapsibleSection = (LinearLayout) rootView;

      // Each lookup first stores its id, so after a break, id names the view that was missing.
      id = R.id.image_view_circle_indicator;
      ImageView imageViewCircleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCircleIndicator == null) {
        break missingId;
      }

      id = R.id.section_icon;
      ImageView sectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (sectionIcon == null) {
        break missingId;
      }

      id = R.id.text_view_counter;
      TextView textViewCounter = ViewBindings.findChildViewById(rootView, id);
      if (textViewCounter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TopLevelSectionItemBinding((LinearLayout) rootView, containerCollapsibleSection,
          imageViewCircleIndicator, sectionIcon, textViewCounter, title);
    }
    // Example: if section_icon is absent, the indicator lookup has already passed, id holds
    // R.id.section_icon, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
