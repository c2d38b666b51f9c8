/*
 * Binds the search submit button layout, a RelativeLayout root holding a counter text, a
 * ProgressWheel, an image view (magIcon) and a title. Both inflate methods end in bind, which
 * checks the four child ids in order and throws a NullPointerException naming the first one
 * absent. The button is the root itself, so btnSubmit and the private rootView returned by getRoot
 * are the same view.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class SubmitButtonSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnSubmit;

  @NonNull
  public final BetterTextView fragmentSearchBtnCounter;

  @NonNull
  public final ProgressWheel fragmentSearchBtnProgress;

  @NonNull
  public final AppCompatImageView magIcon;

  @NonNull
  public final BetterTextView title;

  private SubmitButtonSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnSubmit, @NonNull BetterTextView fragmentSearchBtnCounter,
      @NonNull ProgressWheel fragmentSearchBtnProgress, @NonNull AppCompatImageView magIcon,
      @NonNull BetterTextView title) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.fragmentSearchBtnCounter = fragmentSearchBtnCounter;
    this.fragmentSearchBtnProgress = fragmentSearchBtnProgress;
    this.magIcon = magIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitButtonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitButtonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are built for parent's type, but attaching waits for the flag below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.submit_button_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitButtonSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before any lookup, so the RelativeLayout cast is the first check made: a root of the
      // wrong type throws ClassCastException before any id is tried.
      RelativeLayout btnSubmit = (RelativeLayout) rootView;

      // Lookups stop at the first miss, and id keeps that miss for the message built after the
      // block.
      id = R.id.fragment_search_btn_counter;
      BetterTextView fragmentSearchBtnCounter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchBtnCounter == null) {
        break missingId;
      }

      id = R.id.fragment_search_btn_progress;
      ProgressWheel fragmentSearchBtnProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchBtnProgress == null) {
        break missingId;
      }

      id = R.id.mag_icon;
      AppCompatImageView magIcon = ViewBindings.findChildViewById(rootView, id);
      if (magIcon == null) {
        break missingId;
      }

      id = R.id.title;
      BetterTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SubmitButtonSearchBinding((RelativeLayout) rootView, btnSubmit,
          fragmentSearchBtnCounter, fragmentSearchBtnProgress, magIcon, title);
    }
    // Only a break reaches this; for example, if the counter and progress wheel are found but
    // magIcon is not, the message names mag_icon's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
