/*
 * Gives typed handles to the ad image block: the photo, the add-photo text and the no-photo image.
 * inflate requires a non-null parent, adds the layout's content into it and binds against that
 * parent, so getRoot returns the caller's container rather than a new view. bind checks photo,
 * addphoto and nophoto in that order and throws on the first one absent.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class MyaccountAdImageLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView addphoto;

  @NonNull
  public final ImageView nophoto;

  private MyaccountAdImageLayoutBinding(@NonNull View rootView, @NonNull ImageView photo, @NonNull TextView addphoto, @NonNull ImageView nophoto) {
    this.rootView = rootView;
    this.photo = photo;
    this.addphoto = addphoto;
    this.nophoto = nophoto;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyaccountAdImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an exception naming the parameter, since the
    // annotation does not prevent the call.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so the lookups in bind must run
    // against parent.
    inflater.inflate(R.layout.myaccount_ad_image_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MyaccountAdImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.addphoto;
      TextView addphoto = ViewBindings.findChildViewById(rootView, id);
      if (addphoto == null) {
        break missingId;
      }

      id = R.id.nophoto;
      ImageView nophoto = ViewBindings.findChildViewById(rootView, id);
      if (nophoto == null) {
        break missingId;
      }

      // This point is reached only when all three lookups returned views.
      return new MyaccountAdImageLayoutBinding(rootView, photo, addphoto, nophoto);
    }
    // Reports the first missing id. For example, if photo and addphoto are present but nophoto is
    // not, the message names nophoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
