/*
 * Holds typed references to the views of the listitem_mosaic layout: the car image, name, price,
 * currency, year, mileage and fuel views, the border images, the overlay, and the header and
 * bottom bars. Inflation and binding follow the same path as the message list-item binding:
 * inflate loads the layout, and bind finds each required child by id and throws a
 * NullPointerException naming the first one missing. The nophoto child differs because it is
 * wrapped in its own NoPhotoContainerBinding instead of being kept as a raw view. The root must be
 * a RelativeLayout, and it is stored both as rootView and as container.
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

import com.belvibex.verticals.base.widgets.views.FuelContainer;
import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class ListitemMosaicBinding implements ViewBinding {
  /**
   * Root of the inflated tree returned by getRoot; the same object is also exposed publicly
   * through container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final BetterTextView carCurrency;

  @NonNull
  public final FuelContainer carFuel;

  @NonNull
  public final AppCompatImageView carImage;

  @NonNull
  public final BetterTextView carMileage;

  @NonNull
  public final BetterTextView carName;

  @NonNull
  public final BetterTextView carPrice;

  @NonNull
  public final BetterTextView carYear;

  /**
   * Not found by id: bind sets it to the root view cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final AppCompatImageView listitemMosaicDefaultBorder;

  @NonNull
  public final AppCompatImageView listitemMosaicHighlightBorder;

  @NonNull
  public final BetterTextView loadingPhone;

  /**
   * Holds the binding that bind builds from the view with id nophoto, not that view itself.
   */
  @NonNull
  public final NoPhotoContainerBinding nophoto;

  @NonNull
  public final AppCompatImageView observedLayout;

  /**
   * Typed as plain View, so any view class carrying the overlay id satisfies the lookup.
   */
  @NonNull
  public final View overlay;

  private ListitemMosaicBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomBar,
      @NonNull BetterTextView carCurrency, @NonNull FuelContainer carFuel,
      @NonNull AppCompatImageView carImage, @NonNull BetterTextView carMileage,
      @NonNull BetterTextView carName, @NonNull BetterTextView carPrice,
      @NonNull BetterTextView carYear, @NonNull RelativeLayout container,
      @NonNull RelativeLayout headerContainer,
      @NonNull AppCompatImageView listitemMosaicDefaultBorder,
      @NonNull AppCompatImageView listitemMosaicHighlightBorder,
      @NonNull BetterTextView loadingPhone, @NonNull NoPhotoContainerBinding nophoto,
      @NonNull AppCompatImageView observedLayout, @NonNull View overlay) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.carCurrency = carCurrency;
    this.carFuel = carFuel;
    this.carImage = carImage;
    this.carMileage = carMileage;
    this.carName = carName;
    this.carPrice = carPrice;
    this.carYear = carYear;
    this.container = container;
    this.headerContainer = headerContainer;
    this.listitemMosaicDefaultBorder = listitemMosaicDefaultBorder;
    this.listitemMosaicHighlightBorder = listitemMosaicHighlightBorder;
    this.loadingPhone = loadingPhone;
    this.nophoto = nophoto;
    this.observedLayout = observedLayout;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMosaicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the no-parent overload pair, parent must be non-null when attachToParent is true. It is
   * used during inflation only to build layout params, because attachToRoot is forced to false.
   */
  @NonNull
  public static ListitemMosaicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_mosaic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the first missing id in lookup order, or with a
   * ClassCastException if the root is not a RelativeLayout.
   */
  @NonNull
  public static ListitemMosaicBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set.
    int id;
    // id is assigned before each search, so a break leaves it pointing at the view that was not
    // found.
    missingId: {
      id = R.id.bottomBar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.carCurrency;
      BetterTextView carCurrency = ViewBindings.findChildViewById(rootView, id);
      if (carCurrency == null) {
        break missingId;
      }

      id = R.id.carFuel;
      FuelContainer carFuel = ViewBindings.findChildViewById(rootView, id);
      if (carFuel == null) {
        break missingId;
      }

      id = R.id.carImage;
      AppCompatImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.carMileage;
      BetterTextView carMileage = ViewBindings.findChildViewById(rootView, id);
      if (carMileage == null) {
        break missingId;
      }

      id = R.id.carName;
      BetterTextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.carPrice;
      BetterTextView carPrice = ViewBindings.findChildViewById(rootView, id);
      if (carPrice == null) {
        break missingId;
      }

      id = R.id.carYear;
      BetterTextView carYear = ViewBindings.findChildViewById(rootView, id);
      if (carYear == null) {
        break missingId;
      }

      // The cast happens mid-sequence, so a root that is not a RelativeLayout throws here only
      // after bottomBar through carYear have been found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.headerContainer;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.listitem_mosaic_default_border;
      AppCompatImageView listitemMosaicDefaultBorder = ViewBindings.findChildViewById(rootView, id);
      if (listitemMosaicDefaultBorder == null) {
        break missingId;
      }

      id = R.id.listitem_mosaic_highlight_border;
      AppCompatImageView listitemMosaicHighlightBorder = ViewBindings.findChildViewById(rootView, id);
      if (listitemMosaicHighlightBorder == null) {
        break missingId;
      }

      id = R.id.loading_phone;
      BetterTextView loadingPhone = ViewBindings.findChildViewById(rootView, id);
      if (loadingPhone == null) {
        break missingId;
      }

      id = R.id.nophoto;
      View nophoto = ViewBindings.findChildViewById(rootView, id);
      if (nophoto == null) {
        break missingId;
      }
      // The included view is bound right after it is found, so whatever the nested bind does with
      // its own children happens before the later lookups, such as observedLayout.
      NoPhotoContainerBinding binding_nophoto = NoPhotoContainerBinding.bind(nophoto);

      id = R.id.observedLayout;
      AppCompatImageView observedLayout = ViewBindings.findChildViewById(rootView, id);
      if (observedLayout == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // Passes binding_nophoto rather than the nophoto view, to match the field's type.
      return new ListitemMosaicBinding((RelativeLayout) rootView, bottomBar, carCurrency, carFuel,
          carImage, carMileage, carName, carPrice, carYear, container, headerContainer,
          listitemMosaicDefaultBorder, listitemMosaicHighlightBorder, loadingPhone, binding_nophoto,
          observedLayout, overlay);
    }
    // Example: if the layout has no overlay, every earlier lookup succeeds, id is R.id.overlay at
    // the break, and the message ends with that id's resource name, of the form
    // package:id/overlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
