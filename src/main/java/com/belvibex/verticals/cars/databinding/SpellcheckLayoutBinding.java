/*
 * Wraps the spellcheck layout's view tree in an object whose final fields hold its root
 * LinearLayout and nine child views, so callers reach them without repeated id lookups. Callers
 * either inflate the layout through one of the two inflate methods, both of which end in bind, or
 * pass a tree they already hold straight to bind. bind looks up every child id in a fixed order.
 * It fails fast with a NullPointerException naming the first id it cannot find, so any binding it
 * returns has every field set. Fields are final and set only in the private constructor, so only
 * bind creates instances.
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

public final class SpellcheckLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView legend;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final LinearLayout spellcheckResultsBanner;

  @NonNull
  public final LinearLayout spellcheckSuggestionBanner;

  @NonNull
  public final TextView spellcheckTextBrand;

  @NonNull
  public final TextView spellcheckTextNumber;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final TextView textResultLegend;

  @NonNull
  public final TextView yesButton;

  private SpellcheckLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView legend,
      @NonNull TextView noButton, @NonNull LinearLayout spellcheckResultsBanner,
      @NonNull LinearLayout spellcheckSuggestionBanner, @NonNull TextView spellcheckTextBrand,
      @NonNull TextView spellcheckTextNumber, @NonNull TextView textResult,
      @NonNull TextView textResultLegend, @NonNull TextView yesButton) {
    this.rootView = rootView;
    this.legend = legend;
    this.noButton = noButton;
    this.spellcheckResultsBanner = spellcheckResultsBanner;
    this.spellcheckSuggestionBanner = spellcheckSuggestionBanner;
    this.spellcheckTextBrand = spellcheckTextBrand;
    this.spellcheckTextNumber = spellcheckTextNumber;
    this.textResult = textResult;
    this.textResultLegend = textResultLegend;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpellcheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the layout file are not resolved
    // against any container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpellcheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to the parent's type, while
    // false stops it from attaching the view now; attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.spellcheck_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpellcheckLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, and lookups stop at the first miss, so a
    // break leaves id naming exactly the view that was absent for the code after this block.
    missingId: {
      id = R.id.legend;
      TextView legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      id = R.id.no_button;
      TextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.spellcheck_results_banner;
      LinearLayout spellcheckResultsBanner = ViewBindings.findChildViewById(rootView, id);
      if (spellcheckResultsBanner == null) {
        break missingId;
      }

      id = R.id.spellcheck_suggestion_banner;
      LinearLayout spellcheckSuggestionBanner = ViewBindings.findChildViewById(rootView, id);
      if (spellcheckSuggestionBanner == null) {
        break missingId;
      }

      id = R.id.spellcheck_text_brand;
      TextView spellcheckTextBrand = ViewBindings.findChildViewById(rootView, id);
      if (spellcheckTextBrand == null) {
        break missingId;
      }

      id = R.id.spellcheck_text_number;
      TextView spellcheckTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (spellcheckTextNumber == null) {
        break missingId;
      }

      id = R.id.text_result;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.text_result_legend;
      TextView textResultLegend = ViewBindings.findChildViewById(rootView, id);
      if (textResultLegend == null) {
        break missingId;
      }

      id = R.id.yes_button;
      TextView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a LinearLayout,
      // rather than the missing-view error.
      return new SpellcheckLayoutBinding((LinearLayout) rootView, legend, noButton,
          spellcheckResultsBanner, spellcheckSuggestionBanner, spellcheckTextBrand,
          spellcheckTextNumber, textResult, textResultLegend, yesButton);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name
    // for the message, and throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
