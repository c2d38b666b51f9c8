/*
 * Binds the positive-replies card layout, a ConstraintLayout root, to typed references for a title
 * and three pairs of text views. Each pair has a percentage view and a text view, numbered one,
 * two and three. Inflation and binding share one route: both inflate overloads end in bind, which
 * looks up all seven views in a fixed order. The binding is built only when every one of them is
 * present. Callers then read the public fields directly and reach the root through getRoot.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class FragmentPositiveRepliesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView positiveRepliesOnePercentage;

  @NonNull
  public final TextView positiveRepliesOneText;

  @NonNull
  public final TextView positiveRepliesThreePercentage;

  @NonNull
  public final TextView positiveRepliesThreeText;

  @NonNull
  public final TextView positiveRepliesTwoPercentage;

  @NonNull
  public final TextView positiveRepliesTwoText;

  /**
   * Takes views that bind has already found. It is private, so no binding can exist with any field
   * left unresolved.
   */
  private FragmentPositiveRepliesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardTitle, @NonNull TextView positiveRepliesOnePercentage,
      @NonNull TextView positiveRepliesOneText, @NonNull TextView positiveRepliesThreePercentage,
      @NonNull TextView positiveRepliesThreeText, @NonNull TextView positiveRepliesTwoPercentage,
      @NonNull TextView positiveRepliesTwoText) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.positiveRepliesOnePercentage = positiveRepliesOnePercentage;
    this.positiveRepliesOneText = positiveRepliesOneText;
    this.positiveRepliesThreePercentage = positiveRepliesThreePercentage;
    this.positiveRepliesThreeText = positiveRepliesThreeText;
    this.positiveRepliesTwoPercentage = positiveRepliesTwoPercentage;
    this.positiveRepliesTwoText = positiveRepliesTwoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPositiveRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller must add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositiveRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root its layout parameters. If
    // attachToParent is true and parent is null, the addView call below throws.
    View root = inflater.inflate(R.layout.fragment_positive_replies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositiveRepliesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by resource name.
    int id;
    // The labeled block gives a single exit. Each failed lookup breaks out with id still set to
    // the ID just tried, and the code after the block turns it into a resource name for the
    // message. For example, if card_title exists but positive_replies_one_percentage does not, id
    // holds the latter and that name is reported.
    missingId: {
      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.positive_replies_one_percentage;
      TextView positiveRepliesOnePercentage = ViewBindings.findChildViewById(rootView, id);
      if (positiveRepliesOnePercentage == null) {
        break missingId;
      }

      id = R.id.positive_replies_one_text;
      TextView positiveRepliesOneText = ViewBindings.findChildViewById(rootView, id);
      if (positiveRepliesOneText == null) {
        break missingId;
      }

      // The three and two pairs are looked up in this order, three before two. When several views
      // are missing, this order decides which one is reported.
      id = R.id.positive_replies_three_percentage;
      TextView positiveRepliesThreePercentage = ViewBindings.findChildViewById(rootView, id);
      if (positiveRepliesThreePercentage == null) {
        break missingId;
      }

      id = R.id.positive_replies_three_text;
      TextView positiveRepliesThreeText = ViewBindings.findChildViewById(rootView, id);
      if (positiveRepliesThreeText == null) {
        break missingId;
      }

      id = R.id.positive_replies_two_percentage;
      TextView positiveRepliesTwoPercentage = ViewBindings.findChildViewById(rootView, id);
      if (positiveRepliesTwoPercentage == null) {
        break missingId;
      }

      id = R.id.positive_replies_two_text;
      TextView positiveRepliesTwoText = ViewBindings.findChildViewById(rootView, id);
      if (positiveRepliesTwoText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentPositiveRepliesBinding((ConstraintLayout) rootView, cardTitle,
          positiveRepliesOnePercentage, positiveRepliesOneText, positiveRepliesThreePercentage,
          positiveRepliesThreeText, positiveRepliesTwoPercentage, positiveRepliesTwoText);
    }
    // getResourceName gives the package-qualified name of the ID, so the message names the layout
    // child instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
