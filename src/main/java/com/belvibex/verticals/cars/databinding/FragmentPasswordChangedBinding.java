/*
 * Binds the fragment_password_changed layout, whose root is a ScrollView, to typed fields: two
 * Buttons, an error container with its text and a success container with its text. inflate builds
 * the tree and hands it to bind, which checks six ids in order and either builds the binding or
 * throws, naming the first id not found. Both the error and the success branches are required, so
 * the layout must hold both for bind to succeed.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class FragmentPasswordChangedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button backToHomePage;

  @NonNull
  public final Button backToMyOlx;

  /**
   * Required just like the success container below; a layout that lacks either branch fails in
   * bind.
   */
  @NonNull
  public final LinearLayout fragmentChangedError;

  @NonNull
  public final BetterTextView fragmentChangedErrorText;

  @NonNull
  public final LinearLayout fragmentChangedSuccess;

  @NonNull
  public final BetterTextView fragmentChangedSuccessText;

  /**
   * Private, so every instance comes from bind with all six views found.
   */
  private FragmentPasswordChangedBinding(@NonNull ScrollView rootView, @NonNull Button backToHomePage,
      @NonNull Button backToMyOlx, @NonNull LinearLayout fragmentChangedError,
      @NonNull BetterTextView fragmentChangedErrorText, @NonNull LinearLayout fragmentChangedSuccess,
      @NonNull BetterTextView fragmentChangedSuccessText) {
    this.rootView = rootView;
    this.backToHomePage = backToHomePage;
    this.backToMyOlx = backToMyOlx;
    this.fragmentChangedError = fragmentChangedError;
    this.fragmentChangedErrorText = fragmentChangedErrorText;
    this.fragmentChangedSuccess = fragmentChangedSuccess;
    this.fragmentChangedSuccessText = fragmentChangedSuccessText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the ScrollView's layout_ attributes have no parent to build params
   * from, and the tree stays detached.
   */
  @NonNull
  public static FragmentPasswordChangedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; this method adds the root to parent itself, so attachToParent
   * true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentPasswordChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_password_changed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordChangedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // findChildViewById searches every descendant of the root but never the root itself; the
      // buttons are checked first, so a missing button is reported before any missing container.
      id = R.id.backToHomePage;
      Button backToHomePage = ViewBindings.findChildViewById(rootView, id);
      if (backToHomePage == null) {
        break missingId;
      }

      id = R.id.backToMyOlx;
      Button backToMyOlx = ViewBindings.findChildViewById(rootView, id);
      if (backToMyOlx == null) {
        break missingId;
      }

      id = R.id.fragment_changed_error;
      LinearLayout fragmentChangedError = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangedError == null) {
        break missingId;
      }

      id = R.id.fragment_changed_error_text;
      BetterTextView fragmentChangedErrorText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangedErrorText == null) {
        break missingId;
      }

      id = R.id.fragment_changed_success;
      LinearLayout fragmentChangedSuccess = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangedSuccess == null) {
        break missingId;
      }

      id = R.id.fragment_changed_success_text;
      BetterTextView fragmentChangedSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangedSuccessText == null) {
        break missingId;
      }

      // The ScrollView cast comes only after all six lookups pass, so a wrong root type shows up
      // as ClassCastException only when no child is missing.
      return new FragmentPasswordChangedBinding((ScrollView) rootView, backToHomePage, backToMyOlx,
          fragmentChangedError, fragmentChangedErrorText, fragmentChangedSuccess,
          fragmentChangedSuccessText);
    }
    // Converts the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
