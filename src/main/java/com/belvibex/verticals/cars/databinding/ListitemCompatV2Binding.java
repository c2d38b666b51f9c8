/*
 * Wraps a FrameLayout cell whose only bound child is an include of listitem_compat_container_v2,
 * exposing that inner binding as includeContainer. inflate inflates detached, attaches by hand if
 * asked, then calls bind. bind finds the include by id, hands it to the container's bind, and
 * throws with the id's name if the include is absent.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class ListitemCompatV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Card views are reached through this nested binding, for example includeContainer.title, since
   * this class stores only the root and the include.
   */
  @NonNull
  public final ListitemCompatContainerV2Binding includeContainer;

  private ListitemCompatV2Binding(@NonNull FrameLayout rootView, @NonNull ListitemCompatContainerV2Binding includeContainer) {
    this.rootView = rootView;
    this.includeContainer = includeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCompatV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemCompatV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_compat_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCompatV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_container;
      // The include's id is applied to the included root, so this finds the container's
      // RelativeLayout that ListitemCompatContainerV2Binding.bind then casts and searches.
      View includeContainer = ViewBindings.findChildViewById(rootView, id);
      if (includeContainer == null) {
        break missingId;
      }
      ListitemCompatContainerV2Binding binding_includeContainer = ListitemCompatContainerV2Binding.bind(includeContainer);

      // The root must be a FrameLayout to match getRoot; other root types throw
      // ClassCastException.
      return new ListitemCompatV2Binding((FrameLayout) rootView, binding_includeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
