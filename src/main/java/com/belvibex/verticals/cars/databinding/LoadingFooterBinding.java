/*
 * Wraps a loading footer layout: a LinearLayout root that is also exposed as footerContent, plus a
 * progress wheel found by id. inflate creates the layout and bind fills the holder, throwing with
 * the id's name when the wheel is missing.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class LoadingFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footerContent;

  @NonNull
  public final ProgressWheel progressBar;

  private LoadingFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout footerContent,
      @NonNull ProgressWheel progressBar) {
    this.rootView = rootView;
    this.footerContent = footerContent;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached footer; no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.loading_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingFooterBinding bind(@NonNull View rootView) {
    // footerContent is the root itself, taken by cast because findChildViewById searches only
    // below the root and would never return it.
    LinearLayout footerContent = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.progressBar;
      // A missing progress wheel ends the block and leads to the exception below.
      ProgressWheel progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView and footerContent end up as the same object, so either field reaches the root.
      return new LoadingFooterBinding((LinearLayout) rootView, footerContent, progressBar);
    }
    // Reached only through the break; it reports the progress bar id by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
