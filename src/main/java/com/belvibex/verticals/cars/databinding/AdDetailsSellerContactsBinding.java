/*
 * Binds the seller contacts layout: a message row wrapped in its own binding, and a RecyclerView
 * for the contact list. bind checks each required view in turn and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belvibex.verticals.cars.R;

/**
 * View binding for ad_details_seller_contacts. The direct contacts section: phone numbers and a message row.
 */
public final class AdDetailsSellerContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the message row, already bound when this object is built.
   */
  @NonNull
  public final ItemContactSellerMessageBinding itemContactSellerMessage;

  @NonNull
  public final RecyclerView sellerContactsList;

  private AdDetailsSellerContactsBinding(@NonNull LinearLayout rootView, @NonNull ItemContactSellerMessageBinding itemContactSellerMessage, @NonNull RecyclerView sellerContactsList) {
    this.rootView = rootView;
    this.itemContactSellerMessage = itemContactSellerMessage;
    this.sellerContactsList = sellerContactsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdDetailsSellerContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdDetailsSellerContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is added to it below when asked.
    View root = inflater.inflate(R.layout.ad_details_seller_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDetailsSellerContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_contact_seller_message;
      // Found as a plain View because the row is handed to ItemContactSellerMessageBinding.bind.
      // That call builds the nested binding before the list is looked up.
      View itemContactSellerMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemContactSellerMessage == null) {
        break missingId;
      }
      ItemContactSellerMessageBinding binding_itemContactSellerMessage = ItemContactSellerMessageBinding.bind(itemContactSellerMessage);

      id = R.id.seller_contacts_list;
      RecyclerView sellerContactsList = ViewBindings.findChildViewById(rootView, id);
      if (sellerContactsList == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a different root type throws
      // ClassCastException.
      return new AdDetailsSellerContactsBinding((LinearLayout) rootView, binding_itemContactSellerMessage, sellerContactsList);
    }
    // Reached only through a break. getResourceName turns the last tried id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
