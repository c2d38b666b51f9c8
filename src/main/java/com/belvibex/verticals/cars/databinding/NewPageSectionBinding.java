/*
 * Inflates the section layout detached, optionally adds its LinearLayout root to a parent, and
 * resolves the three text views from that root. Each inflate path ends in bind, which checks
 * counterTv, subtitleTv and titleTv in that order. It builds the binding only when all three
 * exist, so a layout missing several of them reports counterTv first. Every field of a returned
 * binding is non-null.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

/**
 * Typed handles to new_page_section: the title, subtitle and counter of a section that opens on its own page.
 */
public final class NewPageSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counterTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The parameters arrive in alphabetical order of their ids, matching the order of the lookups in
   * bind.
   */
  private NewPageSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView counterTv,
      @NonNull TextView subtitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.counterTv = counterTv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPageSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPageSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies the root's layout params, because attachToRoot is fixed
    // to false.
    View root = inflater.inflate(R.layout.new_page_section, parent, false);
    if (attachToParent) {
      // Attaching is done here instead; a null parent with attachToParent true throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPageSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its id first, so the code after the block knows which view was
      // missing.
      id = R.id.counterTv;
      TextView counterTv = ViewBindings.findChildViewById(rootView, id);
      if (counterTv == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws a
      // ClassCastException.
      return new NewPageSectionBinding((LinearLayout) rootView, counterTv, subtitleTv, titleTv);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
