/*
 * Serves as a callback for two unrelated interfaces, and its constructor arguments mean different
 * things depending on which one is used. As a SynchronizationGuard critical section,
 * mTransitionManager and mTextures are cast to Uploader and TransportContext and handed with
 * mVisibility to Uploader.h. As a gallery row listener, mTransitionManager is a gallery holder and
 * mTextures is the Ad. The casts throw ClassCastException if an instance built for one role is
 * driven through the other.
 */
package com.belvibex.verticals.cars.listing.ads.common.view.holders;

import com.belvibex.verticals.base.adapters.CarsListGalleryRowPagerAdapter;
import com.belvibex.verticals.base.data.ad.Ad;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class GalleryRowActionListener implements CarsListGalleryRowPagerAdapter.GalleryRowItemListener, SynchronizationGuard.CriticalSection {
    public final int actionType;
    public final Object mTransitionManager;
    public final Object mTextures;
    public final int mVisibility;

    /**
     * The parameter order (visibility, transitionManager, actionType, textures) differs from the
     * field order, so callers must match this signature rather than the field list.
     */
    public GalleryRowActionListener(int visibility, Object transitionManager, int actionType, Object textures) {
        this.actionType = actionType;
        this.mTransitionManager = transitionManager;
        this.mTextures = textures;
        this.mVisibility = visibility;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // Returns whatever Uploader.h returns, unchanged, to the guard that runs this section.
        return Uploader.h((Uploader) this.mTransitionManager, (TransportContext) this.mTextures, this.mVisibility);
    }

    @Override // com.belvibex.verticals.base.adapters.CarsListGalleryRowPagerAdapter.GalleryRowItemListener
    public void onGalleryRowItemPressed(int position, int photoPosition) {
        int actionType = this.actionType;
        Object textures = this.mTextures;
        Object transitionManager = this.mTransitionManager;
        // actionType 0 dispatches to GalleryViewHolder; any other value dispatches to
        // GalleryViewHolderV2, with the same fields cast to that class. Either way the holder's
        // itemClickListener gets the ad and the pressed photo's position, as the holders' own
        // gallery listeners do.
        switch (actionType) {
            case 0:
                ((GalleryViewHolder) transitionManager).getItemClickListener().invoke((Ad) textures, position);
                return;
            default:
                ((GalleryViewHolderV2) transitionManager).getItemClickListener().invoke((Ad) textures, position);
                return;
        }
    }
}
