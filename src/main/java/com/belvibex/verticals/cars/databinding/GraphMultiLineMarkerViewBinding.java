/*
 * Binds graph_multi_line_marker_view, whose views are inflated straight into a given parent that
 * then serves as the root. bind looks up the container and the title beneath that root and throws,
 * naming the missing id, if either is absent.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belvibex.verticals.cars.R;

public final class GraphMultiLineMarkerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleTv;

  private GraphMultiLineMarkerViewBinding(@NonNull View rootView, @NonNull LinearLayout container, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.container = container;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphMultiLineMarkerViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is added to the parent itself, so a parent is required; a null parent fails here
    // with a clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind searches the parent
    // rather than a new root.
    inflater.inflate(R.layout.graph_multi_line_marker_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GraphMultiLineMarkerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the first view not
    // found.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new GraphMultiLineMarkerViewBinding(rootView, container, titleTv);
    }
    // getResourceName turns that numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
