/*
 * Adapts a single Function0 callback to two listener interfaces: gallery row presses and map
 * clicks. A gallery press goes to one of two view holder classes depending on variant. A map click
 * always goes to LocationsBindings.
 */
package com.telnezo.views.adapters.viewholders;

import com.belvibex.verticals.base.adapters.BaseGalleryRowPagerAdapter;
import com.belvibex.verticals.cars.ad.detail.seller.bindings.LocationsBindings;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.functions.Function0;

public final class GalleryMapClickListener implements
        BaseGalleryRowPagerAdapter.GalleryRowItemListener,
        GoogleMap.OnMapClickListener {

    /**
     * The same callback is shared by both interfaces, so a gallery press and a map click end up
     * invoking the same function through different static helpers.
     */
    public final Function0 callback;
    // 0 selects GalleryFavouriteViewHolder, any other value GalleryFavouriteViewHolderV2
    public final int variant;

    public GalleryMapClickListener(Function0 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onGalleryRowItemPressed(int i) {
        switch (variant) {
            case 0:
                // The pressed index i is passed through unchanged along with the callback.
                GalleryFavouriteViewHolder.onGalleryItemPressed(callback, i);
                break;
            default:
                GalleryFavouriteViewHolderV2.onGalleryItemPressed(callback, i);
                break;
        }
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        // Map clicks ignore variant: every instance forwards the tapped position to the same
        // helper.
        LocationsBindings.onMapLocationClick(callback, latLng);
    }
}
