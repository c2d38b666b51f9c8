/*
 * Binds the four text views of price_view_layout_v2 (gross and net price, each with its currency)
 * to typed fields. inflate adds the layout's views to a parent and then binds against that parent.
 * bind looks each id up under the given root in a fixed order and throws on the first one that is
 * absent, so a binding only exists with all four views present.
 */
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
 * Holds the views of price_view_layout_v2, a merge layout: the root is the parent passed to inflate.
 */
public final class PriceViewLayoutV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final com.belvibex.verticals.base.widgets.BetterTextView grossCurrency;

  @NonNull
  public final com.belvibex.verticals.base.widgets.BetterTextView grossPrice;

  @NonNull
  public final com.belvibex.verticals.base.widgets.BetterTextView netCurrency;

  @NonNull
  public final com.belvibex.verticals.base.widgets.BetterTextView netPrice;

  private PriceViewLayoutV2Binding(@NonNull View rootView, @NonNull com.belvibex.verticals.base.widgets.BetterTextView grossCurrency, @NonNull com.belvibex.verticals.base.widgets.BetterTextView grossPrice, @NonNull com.belvibex.verticals.base.widgets.BetterTextView netCurrency, @NonNull com.belvibex.verticals.base.widgets.BetterTextView netPrice) {
    this.rootView = rootView;
    this.grossCurrency = grossCurrency;
    this.grossPrice = grossPrice;
    this.netCurrency = netCurrency;
    this.netPrice = netPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceViewLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" rather than deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the views to parent, which
    // is why bind is handed parent rather than the return value.
    inflater.inflate(R.layout.price_view_layout_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static PriceViewLayoutV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being looked for, so after a break it names the missing view. When
    // several views are absent, the lookup order grossCurrency, grossPrice, netCurrency, netPrice
    // decides which one is reported.
    missingId: {
      id = R.id.grossCurrency;
      com.belvibex.verticals.base.widgets.BetterTextView grossCurrency = ViewBindings.findChildViewById(rootView, id);
      if (grossCurrency == null) {
        break missingId;
      }

      id = R.id.grossPrice;
      com.belvibex.verticals.base.widgets.BetterTextView grossPrice = ViewBindings.findChildViewById(rootView, id);
      if (grossPrice == null) {
        break missingId;
      }

      id = R.id.netCurrency;
      com.belvibex.verticals.base.widgets.BetterTextView netCurrency = ViewBindings.findChildViewById(rootView, id);
      if (netCurrency == null) {
        break missingId;
      }

      id = R.id.netPrice;
      com.belvibex.verticals.base.widgets.BetterTextView netPrice = ViewBindings.findChildViewById(rootView, id);
      if (netPrice == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new PriceViewLayoutV2Binding(rootView, grossCurrency, grossPrice, netCurrency, netPrice);
    }
    // getResourceName gives the id's full resource name, so with only netPrice absent the message
    // ends in netPrice's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
