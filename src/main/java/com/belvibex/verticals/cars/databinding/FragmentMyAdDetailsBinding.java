/*
 * Ties the ad-details layout to typed references for its root RelativeLayout and 29 child views.
 * Callers either inflate the layout resource, optionally adding it to a parent, or hand an
 * existing view to bind. Both routes end in bind, which looks up every child by ID and builds the
 * instance through the private constructor. Every lookup is required: the first ID not found, in
 * the order the checks run, aborts binding with a NullPointerException naming that resource, so a
 * constructed instance has no null view field.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

/**
 * Java representation of the XML layout declared in:
 *     fragment_my_ad_details.xml
 */
@SuppressWarnings("ALL")
public final class FragmentMyAdDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as RelativeLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once by the constructor. The NonNull marks hold
   * because bind returns only after every lookup has succeeded.
   */
  @NonNull
  public final Button actionBtnActivate;

  @NonNull
  public final Button actionBtnConfirm;

  @NonNull
  public final Button actionBtnDeactivate;

  @NonNull
  public final Button actionBtnEdit;

  @NonNull
  public final Button actionBtnEnd;

  @NonNull
  public final Button actionBtnHighlight;

  @NonNull
  public final Button actionBtnRefresh;

  @NonNull
  public final LinearLayout actionButtonsContainer;

  @NonNull
  public final BetterTextView categoriesPath;

  @NonNull
  public final BetterTextView fromValue;

  @NonNull
  public final BetterTextView highlightedLabel;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final BetterTextView moderationBtn;

  @NonNull
  public final BetterTextView moderationMessage;

  @NonNull
  public final LinearLayout moderationMessageContainer;

  @NonNull
  public final BetterTextView newAnswersText;

  @NonNull
  public final BetterTextView nophoto;

  @NonNull
  public final LinearLayout parametersContainer;

  @NonNull
  public final BetterTextView phonesCount;

  @NonNull
  public final AppCompatImageView photo;

  @NonNull
  public final BetterTextView price;

  @NonNull
  public final Button showAd;

  @NonNull
  public final FrameLayout showReply;

  @NonNull
  public final BetterTextView title;

  @NonNull
  public final BetterTextView toValue;

  @NonNull
  public final BetterTextView topAdLabel;

  @NonNull
  public final BetterTextView totalAnswersText;

  @NonNull
  public final BetterTextView urgentLabel;

  @NonNull
  public final BetterTextView viewsCount;

  /**
   * Private, so bind is the only caller. It copies references without checking them and relies on
   * bind having already rejected nulls.
   */
  private FragmentMyAdDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button actionBtnActivate, @NonNull Button actionBtnConfirm,
      @NonNull Button actionBtnDeactivate, @NonNull Button actionBtnEdit,
      @NonNull Button actionBtnEnd, @NonNull Button actionBtnHighlight,
      @NonNull Button actionBtnRefresh, @NonNull LinearLayout actionButtonsContainer,
      @NonNull BetterTextView categoriesPath, @NonNull BetterTextView fromValue,
      @NonNull BetterTextView highlightedLabel, @NonNull LinearLayout linearLayout,
      @NonNull BetterTextView moderationBtn, @NonNull BetterTextView moderationMessage,
      @NonNull LinearLayout moderationMessageContainer, @NonNull BetterTextView newAnswersText,
      @NonNull BetterTextView nophoto, @NonNull LinearLayout parametersContainer,
      @NonNull BetterTextView phonesCount, @NonNull AppCompatImageView photo,
      @NonNull BetterTextView price, @NonNull Button showAd, @NonNull FrameLayout showReply,
      @NonNull BetterTextView title, @NonNull BetterTextView toValue,
      @NonNull BetterTextView topAdLabel, @NonNull BetterTextView totalAnswersText,
      @NonNull BetterTextView urgentLabel, @NonNull BetterTextView viewsCount) {
    this.rootView = rootView;
    this.actionBtnActivate = actionBtnActivate;
    this.actionBtnConfirm = actionBtnConfirm;
    this.actionBtnDeactivate = actionBtnDeactivate;
    this.actionBtnEdit = actionBtnEdit;
    this.actionBtnEnd = actionBtnEnd;
    this.actionBtnHighlight = actionBtnHighlight;
    this.actionBtnRefresh = actionBtnRefresh;
    this.actionButtonsContainer = actionButtonsContainer;
    this.categoriesPath = categoriesPath;
    this.fromValue = fromValue;
    this.highlightedLabel = highlightedLabel;
    this.linearLayout = linearLayout;
    this.moderationBtn = moderationBtn;
    this.moderationMessage = moderationMessage;
    this.moderationMessageContainer = moderationMessageContainer;
    this.newAnswersText = newAnswersText;
    this.nophoto = nophoto;
    this.parametersContainer = parametersContainer;
    this.phonesCount = phonesCount;
    this.photo = photo;
    this.price = price;
    this.showAd = showAd;
    this.showReply = showReply;
    this.title = title;
    this.toValue = toValue;
    this.topAdLabel = topAdLabel;
    this.totalAnswersText = totalAnswersText;
    this.urgentLabel = urgentLabel;
    this.viewsCount = viewsCount;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to RelativeLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static FragmentMyAdDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAdDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent is used only to build the
    // root's layout params. The explicit addView below does the attaching, and bind runs on the
    // inflated root itself, not on parent.
    View root = inflater.inflate(R.layout.fragment_my_ad_details, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the ID checks, so a layout missing a child fails here after inflation, and
    // after the root has already been added to parent when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static FragmentMyAdDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. It is assigned before each search so that, after a
    // break, it names the view that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after it, skipping
    // the constructor call.
    missingId: {
      id = R.id.action_btn_activate;
      // findChildViewById searches the views under rootView, and the variable's type sets the
      // cast. A view of another class under this ID therefore raises ClassCastException rather
      // than the missing-ID error.
      Button actionBtnActivate = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnActivate == null) {
        break missingId;
      }

      id = R.id.action_btn_confirm;
      Button actionBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnConfirm == null) {
        break missingId;
      }

      id = R.id.action_btn_deactivate;
      Button actionBtnDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnDeactivate == null) {
        break missingId;
      }

      id = R.id.action_btn_edit;
      Button actionBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnEdit == null) {
        break missingId;
      }

      id = R.id.action_btn_end;
      Button actionBtnEnd = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnEnd == null) {
        break missingId;
      }

      id = R.id.action_btn_highlight;
      Button actionBtnHighlight = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnHighlight == null) {
        break missingId;
      }

      id = R.id.action_btn_refresh;
      Button actionBtnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnRefresh == null) {
        break missingId;
      }

      id = R.id.action_buttons_container;
      // Containers are bound as their layout class, so this lookup succeeds only while the XML
      // declares a LinearLayout, or a subclass, under this ID.
      LinearLayout actionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.categories_path;
      BetterTextView categoriesPath = ViewBindings.findChildViewById(rootView, id);
      if (categoriesPath == null) {
        break missingId;
      }

      id = R.id.fromValue;
      BetterTextView fromValue = ViewBindings.findChildViewById(rootView, id);
      if (fromValue == null) {
        break missingId;
      }

      id = R.id.highlightedLabel;
      BetterTextView highlightedLabel = ViewBindings.findChildViewById(rootView, id);
      if (highlightedLabel == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.moderationBtn;
      // moderationBtn is bound as BetterTextView, not Button, so the lookup holds only if the XML
      // declares that text view class or a subclass.
      BetterTextView moderationBtn = ViewBindings.findChildViewById(rootView, id);
      if (moderationBtn == null) {
        break missingId;
      }

      id = R.id.moderationMessage;
      BetterTextView moderationMessage = ViewBindings.findChildViewById(rootView, id);
      if (moderationMessage == null) {
        break missingId;
      }

      id = R.id.moderationMessageContainer;
      LinearLayout moderationMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (moderationMessageContainer == null) {
        break missingId;
      }

      id = R.id.new_answers_text;
      BetterTextView newAnswersText = ViewBindings.findChildViewById(rootView, id);
      if (newAnswersText == null) {
        break missingId;
      }

      id = R.id.nophoto;
      BetterTextView nophoto = ViewBindings.findChildViewById(rootView, id);
      if (nophoto == null) {
        break missingId;
      }

      id = R.id.parameters_container;
      LinearLayout parametersContainer = ViewBindings.findChildViewById(rootView, id);
      if (parametersContainer == null) {
        break missingId;
      }

      id = R.id.phonesCount;
      BetterTextView phonesCount = ViewBindings.findChildViewById(rootView, id);
      if (phonesCount == null) {
        break missingId;
      }

      id = R.id.photo;
      // photo must be an AppCompatImageView or a subclass for this assignment to hold.
      AppCompatImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.price;
      BetterTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.show_ad;
      Button showAd = ViewBindings.findChildViewById(rootView, id);
      if (showAd == null) {
        break missingId;
      }

      id = R.id.show_reply;
      // show_reply is bound as a FrameLayout, unlike the Button-typed show_ad just before it.
      FrameLayout showReply = ViewBindings.findChildViewById(rootView, id);
      if (showReply == null) {
        break missingId;
      }

      id = R.id.title;
      BetterTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toValue;
      BetterTextView toValue = ViewBindings.findChildViewById(rootView, id);
      if (toValue == null) {
        break missingId;
      }

      id = R.id.topAdLabel;
      BetterTextView topAdLabel = ViewBindings.findChildViewById(rootView, id);
      if (topAdLabel == null) {
        break missingId;
      }

      id = R.id.total_answers_text;
      BetterTextView totalAnswersText = ViewBindings.findChildViewById(rootView, id);
      if (totalAnswersText == null) {
        break missingId;
      }

      id = R.id.urgentLabel;
      BetterTextView urgentLabel = ViewBindings.findChildViewById(rootView, id);
      if (urgentLabel == null) {
        break missingId;
      }

      id = R.id.viewsCount;
      BetterTextView viewsCount = ViewBindings.findChildViewById(rootView, id);
      if (viewsCount == null) {
        break missingId;
      }

      // Reached only when all 29 lookups found a view. The cast of rootView to RelativeLayout
      // throws ClassCastException if bind is given a view of another class.
      return new FragmentMyAdDetailsBinding((RelativeLayout) rootView, actionBtnActivate,
          actionBtnConfirm, actionBtnDeactivate, actionBtnEdit, actionBtnEnd, actionBtnHighlight,
          actionBtnRefresh, actionButtonsContainer, categoriesPath, fromValue, highlightedLabel,
          linearLayout, moderationBtn, moderationMessage, moderationMessageContainer,
          newAnswersText, nophoto, parametersContainer, phonesCount, photo, price, showAd,
          showReply, title, toValue, topAdLabel, totalAnswersText, urgentLabel, viewsCount);
    }
    // Worked case: if every view up to show_ad exists but show_reply does not, id still holds
    // R.id.show_reply. getResourceName then yields its package:id/show_reply form, and the message
    // is Missing required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first missing ID are skipped, so each call reports only the first absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
