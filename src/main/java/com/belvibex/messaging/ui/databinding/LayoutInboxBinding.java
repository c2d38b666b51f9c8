/*
 * Binds the layout_inbox layout, whose root is a FragmentContainerView; the root is also exposed
 * as host, so getRoot and host return the same container.
 */
package com.belvibex.messaging.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.belvibex.messaging.ui.R;

public final class LayoutInboxBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView host;

  private LayoutInboxBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView host) {
    this.rootView = rootView;
    this.host = host;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInboxBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; there are no children to resolve, so this
    // is the only check besides the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // host is the root cast to FragmentContainerView, not a separate child; a root of another type
    // throws ClassCastException.
    FragmentContainerView host = (FragmentContainerView) rootView;

    return new LayoutInboxBinding((FragmentContainerView) rootView, host);
  }
}
