/*
 * Gives typed access to the views of a gallery card. Its LinearLayout root holds a photo pager
 * with a position counter, price, title, year, mileage, fuel and call controls, and a nested
 * no-photo section. inflate builds the tree from the layout resource and hands it to bind. bind
 * resolves every child by id in a fixed order, binds the no-photo section through
 * NoPhotoContainerBinding, and fails with a NullPointerException naming the first id it cannot
 * find. The root must be a LinearLayout, because it is cast and stored twice: as the root and as
 * adContainer.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.base.utils.views.pager.FixedViewPager;
import com.belvibex.verticals.base.widgets.views.FuelContainer;
import com.belvibex.verticals.cars.R;
import com.views.AdPriceView;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class ListitemGalleryContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view; bind stores the cast root here instead of looking it up as a
   * child.
   */
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final AppCompatImageView call;

  @NonNull
  public final FuelContainer carFuel;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final LinearLayout counter;

  @NonNull
  public final BetterTextView counterIndex;

  @NonNull
  public final BetterTextView counterSeparator;

  @NonNull
  public final BetterTextView counterTotal;

  @NonNull
  public final FixedViewPager galleryPager;

  @NonNull
  public final BetterTextView loadingPhone;

  @NonNull
  public final BetterTextView mileage;

  /**
   * Nested binding built from the view found under no_photo.
   */
  @NonNull
  public final NoPhotoContainerBinding noPhoto;

  @NonNull
  public final AppCompatImageView observedLayout;

  @NonNull
  public final FrameLayout photoContainer;

  @NonNull
  public final AdPriceView priceView;

  @NonNull
  public final BetterTextView title;

  @NonNull
  public final BetterTextView year;

  private ListitemGalleryContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull AppCompatImageView call,
      @NonNull FuelContainer carFuel, @NonNull FrameLayout cardView, @NonNull LinearLayout counter,
      @NonNull BetterTextView counterIndex, @NonNull BetterTextView counterSeparator,
      @NonNull BetterTextView counterTotal, @NonNull FixedViewPager galleryPager,
      @NonNull BetterTextView loadingPhone, @NonNull BetterTextView mileage,
      @NonNull NoPhotoContainerBinding noPhoto, @NonNull AppCompatImageView observedLayout,
      @NonNull FrameLayout photoContainer, @NonNull AdPriceView priceView,
      @NonNull BetterTextView title, @NonNull BetterTextView year) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.call = call;
    this.carFuel = carFuel;
    this.cardView = cardView;
    this.counter = counter;
    this.counterIndex = counterIndex;
    this.counterSeparator = counterSeparator;
    this.counterTotal = counterTotal;
    this.galleryPager = galleryPager;
    this.loadingPhone = loadingPhone;
    this.mileage = mileage;
    this.noPhoto = noPhoto;
    this.observedLayout = observedLayout;
    this.photoContainer = photoContainer;
    this.priceView = priceView;
    this.title = title;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemGalleryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemGalleryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can compute layout params, and the view is
    // added separately when attachToParent is true. That branch needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.listitem_gallery_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemGalleryContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself serves as adContainer. A root that is not a LinearLayout throws
      // ClassCastException before any lookup runs.
      LinearLayout adContainer = (LinearLayout) rootView;

      // Checks run in this order, so if call and year are both absent, only call is reported: the
      // first failure breaks out while id still equals R.id.call.
      id = R.id.call;
      // findChildViewById returns null when no view beneath rootView has this id. Its result is
      // cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      AppCompatImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.carFuel;
      FuelContainer carFuel = ViewBindings.findChildViewById(rootView, id);
      if (carFuel == null) {
        break missingId;
      }

      id = R.id.cardView;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.counter;
      LinearLayout counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.counter_index;
      BetterTextView counterIndex = ViewBindings.findChildViewById(rootView, id);
      if (counterIndex == null) {
        break missingId;
      }

      id = R.id.counter_separator;
      BetterTextView counterSeparator = ViewBindings.findChildViewById(rootView, id);
      if (counterSeparator == null) {
        break missingId;
      }

      id = R.id.counter_total;
      BetterTextView counterTotal = ViewBindings.findChildViewById(rootView, id);
      if (counterTotal == null) {
        break missingId;
      }

      id = R.id.galleryPager;
      FixedViewPager galleryPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryPager == null) {
        break missingId;
      }

      id = R.id.loading_phone;
      BetterTextView loadingPhone = ViewBindings.findChildViewById(rootView, id);
      if (loadingPhone == null) {
        break missingId;
      }

      id = R.id.mileage;
      BetterTextView mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.no_photo;
      View noPhoto = ViewBindings.findChildViewById(rootView, id);
      if (noPhoto == null) {
        break missingId;
      }
      // The nested binding is created as soon as no_photo is found. An error inside that section
      // therefore comes from NoPhotoContainerBinding.bind before the later ids are checked, and
      // any exception it throws passes out of this method unchanged.
      NoPhotoContainerBinding binding_noPhoto = NoPhotoContainerBinding.bind(noPhoto);

      id = R.id.observedLayout;
      AppCompatImageView observedLayout = ViewBindings.findChildViewById(rootView, id);
      if (observedLayout == null) {
        break missingId;
      }

      id = R.id.photo_container;
      FrameLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.priceView;
      AdPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.title;
      BetterTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.year;
      BetterTextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Argument order must match the constructor's
      // parameter list, because several parameters share the BetterTextView type and a swap would
      // still compile.
      return new ListitemGalleryContainerBinding((LinearLayout) rootView, adContainer, call,
          carFuel, cardView, counter, counterIndex, counterSeparator, counterTotal, galleryPager,
          loadingPhone, mileage, binding_noPhoto, observedLayout, photoContainer, priceView, title,
          year);
    }
    // getResourceName turns the numeric id into its full resource name. For a missing counter
    // view, the message therefore ends in ":id/counter" rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
