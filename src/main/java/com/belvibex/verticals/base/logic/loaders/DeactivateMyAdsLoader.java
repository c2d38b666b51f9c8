package com.belvibex.verticals.base.logic.loaders;

import android.content.Context;

import com.belvibex.verticals.base.data.net.responses.DeactivateAdResponse;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;

/**
 * Ends the user's ad with the chosen reason. The end-my-ad call takes the reason only, so the
 * description is not sent.
 */
public class DeactivateMyAdsLoader extends BaseLoader<DeactivateAdResponse> {

    private final String adId;
    private final String reasonId;
    private final CarsNetworkFacade carsNetworkFacade;

    public DeactivateMyAdsLoader(Context context, String adId, String reasonId, String description, CarsNetworkFacade carsNetworkFacade) {
        super(context);
        this.adId = adId;
        this.reasonId = reasonId;
        this.carsNetworkFacade = carsNetworkFacade;
    }

    @Override
    public DeactivateAdResponse workInBackground() throws Exception {
        return carsNetworkFacade.deactivateAd(Integer.parseInt(reasonId), adId);
    }
}
