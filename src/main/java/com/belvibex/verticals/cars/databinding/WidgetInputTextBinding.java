/*
 * Gives typed access to the text input widget: an input container, the edit field, clear and
 * search icons, an error or helper text view and a title. The inflate overloads load
 * R.layout.widget_input_text and delegate to bind. bind finds the six children by ID in a fixed
 * order and uses the RelativeLayout root for both getRoot and widgetInputText. A missing child
 * ends the search with an exception naming its resource.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class WidgetInputTextBinding implements ViewBinding {
  /**
   * Top view of the layout; the same object is also published as widgetInputText.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerInput;

  @NonNull
  public final EditText etTextValue;

  @NonNull
  public final AppCompatImageView ivClearText;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final TextView tvErrorHelperText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout widgetInputText;

  /**
   * Only bind calls this, after each child has been found non-null.
   */
  private WidgetInputTextBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerInput, @NonNull EditText etTextValue,
      @NonNull AppCompatImageView ivClearText, @NonNull AppCompatImageView ivSearch,
      @NonNull TextView tvErrorHelperText, @NonNull TextView tvTitle,
      @NonNull RelativeLayout widgetInputText) {
    this.rootView = rootView;
    this.containerInput = containerInput;
    this.etTextValue = etTextValue;
    this.ivClearText = ivClearText;
    this.ivSearch = ivSearch;
    this.tvErrorHelperText = tvErrorHelperText;
    this.tvTitle = tvTitle;
    this.widgetInputText = widgetInputText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout parameters taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters only; attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInputTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Suppose every view up to iv_search is found but tv_error_helper_text is absent. The block is
    // then left with id set to R.id.tv_error_helper_text, and tv_title is never looked up.
    missingId: {
      id = R.id.container_input;
      LinearLayout containerInput = ViewBindings.findChildViewById(rootView, id);
      if (containerInput == null) {
        break missingId;
      }

      id = R.id.et_text_value;
      EditText etTextValue = ViewBindings.findChildViewById(rootView, id);
      if (etTextValue == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      AppCompatImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_error_helper_text;
      TextView tvErrorHelperText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHelperText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast after all six lookups, so a missing child is reported before a wrong root
      // type could raise ClassCastException.
      RelativeLayout widgetInputText = (RelativeLayout) rootView;

      return new WidgetInputTextBinding((RelativeLayout) rootView, containerInput, etTextValue,
          ivClearText, ivSearch, tvErrorHelperText, tvTitle, widgetInputText);
    }
    // Runs only after a break, converting the id that was not found into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
