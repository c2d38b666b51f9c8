/*
 * Binds one Ad into a list row with a title, a price label, two parameter texts and a promoted
 * badge. The constructor looks up the child views once. Each bind call then overwrites every one
 * of those views, so a recycled row keeps nothing from its previous ad. The public setFuel and
 * setClickListenerInView are not called from bind and are left to callers. A click is forwarded to
 * the item click listener inherited from BaseViewHolder.
 */
package com.belvibex.verticals.cars.listing.ads.common.view.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.belvibex.verticals.base.data.ad.Ad;
import com.belvibex.verticals.base.utils.util.CarsStringUtils;
import com.belvibex.verticals.base.widgets.views.FuelContainer;
import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.application.DI;
import com.views.AdPriceView;
import com.belvibex.verticals.base.widgets.BetterTextView;

public class CommonViewHolder extends BaseViewHolder<Ad> {
    public FuelContainer carFuel;
    public ImageView observedLayout;
    public TextView year;
    public TextView mileage;
    public BetterTextView title;
    public AdPriceView priceView;
    public ImageView photo;
    private View promotedView;

    /**
     * Child views are resolved once here and reused on every rebind; title is null-checked in
     * bind, so layouts without R.id.title are tolerated there.
     */
    public CommonViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        priceView = itemView.findViewById(R.id.priceView);
        carFuel = itemView.findViewById(R.id.carFuel);
        observedLayout = itemView.findViewById(R.id.observedLayout);
        year = itemView.findViewById(R.id.year);
        mileage = itemView.findViewById(R.id.mileage);
        promotedView = itemView.findViewById(R.id.promotedView);
    }

    private void onItemClick(@NonNull Ad item, int position, @NonNull View view) {
        getItemClickListener().invoke(item, position);
    }

    /**
     * Takes element [1] of the first two listing params, so the year comes from the first entry
     * and the mileage from the second. A null list counts as empty, and each blank slot is reset
     * to "" so a recycled row shows no old text.
     */
    private void setParams(Ad item) {
        int params = item.getListingParams() == null ? 0 : item.getListingParams().size();
        if (params == 0) {
            year.setText("");
            mileage.setText("");
        }

        if (params == 1) {
            year.setText(item.getListingParams().get(0)[1].trim());
            mileage.setText("");
        }

        if (params == 2) {
            year.setText(item.getListingParams().get(0)[1].trim());
            mileage.setText(item.getListingParams().get(1)[1]);
        }

        if (params > 2) {
            year.setText(item.getListingParams().get(0)[1].trim());
            mileage.setText(item.getListingParams().get(1)[1]);
        }
    }

    private void setPrice(@NonNull Ad item) {
        priceView.setPrice(item.getLabel() != null ? item.getLabel() : "");
    }

    /**
     * The lambda captures item and position at call time, so the listener must be set again after
     * each rebind or it reports the old ad.
     */
    public void setClickListenerInView(@NonNull View view, @NonNull Ad item, int position) {
        view.setOnClickListener(v -> onItemClick(item, position, v));
    }

    /**
     * A null fuel type hides the fuel view with GONE, which also frees its layout space; otherwise
     * the app config resolves the fuel definition before it is drawn.
     */
    public void setFuel(Ad item, @ColorInt int titleColor, boolean shouldColor) {
        if (item.getFuelType() != null) {
            carFuel.setVisibility(View.VISIBLE);
            carFuel.setFuelType(FuelContainer.getFuelDefinition(item.getFuelType(), DI.get().provideAppConfig()), titleColor, shouldColor);
        } else {
            carFuel.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(@NonNull Ad ad, int position) {
        // The tag lets code holding only the row view recover the bound ad.
        itemView.setTag(ad);
        if (title != null) {
            title.setText(CarsStringUtils.fromHtml(ad.getTitle()));
        }
        setPrice(ad);
        setParams(ad);
        promotedView.setVisibility(ad.isPromoted() ? View.VISIBLE : View.GONE);
    }
}
