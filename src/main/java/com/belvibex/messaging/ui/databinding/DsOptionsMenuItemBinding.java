/*
 * Wraps the ds_options_menu_item layout, whose root is a single TextView with no child views to
 * resolve, so the holder carries only that root.
 */
package com.belvibex.messaging.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvibex.messaging.ui.R;

public final class DsOptionsMenuItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DsOptionsMenuItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DsOptionsMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsOptionsMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_options_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsOptionsMenuItemBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation besides the cast; a null
    // root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException, so this binding fits only layouts
    // whose root is a TextView.
    return new DsOptionsMenuItemBinding((TextView) rootView);
  }
}
