/*
 * Binds widget_collapsible_section: an arrow ImageView, a title TextView, a title container and a
 * content LinearLayout under a LinearLayout root. Both inflate overloads inflate detached and hand
 * the root to bind, which finds the four views or throws naming the first absent one.
 */
package com.belvibex.verticals.cars.databinding;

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
import com.belvibex.verticals.cars.R;

/**
 * View binding for widget_collapsible_section. A collapsible section: its title row with an arrow, and its content.
 */
public final class WidgetCollapsibleSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sectionArrow;

  @NonNull
  public final LinearLayout sectionContent;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final LinearLayout sectionTitleContainer;

  private WidgetCollapsibleSectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView sectionArrow, @NonNull LinearLayout sectionContent, @NonNull TextView sectionTitle, @NonNull LinearLayout sectionTitleContainer) {
    this.rootView = rootView;
    this.sectionArrow = sectionArrow;
    this.sectionContent = sectionContent;
    this.sectionTitle = sectionTitle;
    this.sectionTitleContainer = sectionTitleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCollapsibleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached with no parent, so the layout params set on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCollapsibleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. attachToParent true needs a non-null
    // parent for the addView.
    View root = inflater.inflate(R.layout.widget_collapsible_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCollapsibleSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order arrow, content, title, title container, and id always holds the one
    // just tried. So a layout missing both title and content reports content.
    missingId: {
      id = R.id.section_arrow;
      // findChildViewById searches below the root, not the root itself, so the root's own id never
      // matches.
      ImageView sectionArrow = ViewBindings.findChildViewById(rootView, id);
      if (sectionArrow == null) {
        break missingId;
      }

      id = R.id.section_content;
      LinearLayout sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.section_title_container;
      LinearLayout sectionTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WidgetCollapsibleSectionBinding((LinearLayout) rootView, sectionArrow, sectionContent, sectionTitle, sectionTitleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
