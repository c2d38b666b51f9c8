package utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import utils.R;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of price_view_layout, a merge layout: the root is the parent passed to inflate.
 */
public final class PriceViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final com.belvibex.verticals.base.widgets.BetterTextView price;

  @NonNull
  public final com.belvibex.verticals.base.widgets.BetterTextView priceCurrency;

  private PriceViewLayoutBinding(@NonNull View rootView, @NonNull com.belvibex.verticals.base.widgets.BetterTextView price, @NonNull com.belvibex.verticals.base.widgets.BetterTextView priceCurrency) {
    this.rootView = rootView;
    this.price = price;
    this.priceCurrency = priceCurrency;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.price_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PriceViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.price;
      com.belvibex.verticals.base.widgets.BetterTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceCurrency;
      com.belvibex.verticals.base.widgets.BetterTextView priceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrency == null) {
        break missingId;
      }

      return new PriceViewLayoutBinding(rootView, price, priceCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
