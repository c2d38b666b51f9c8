/*
 * Fetches one ad's details by id through CarsNetworkFacade off the main thread; BaseLoader wraps
 * the response, or whatever the call throws, in a TaskResponse and redelivers it on restart.
 */
package com.belvibex.verticals.base.logic.loaders;

import android.content.Context;

import com.belvibex.verticals.base.data.net.responses.myaccount.MyAdDetailsResponse;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;

/**
 * Loads one of the user's ads with the actions its owner may take.
 */
public class GetMyAdDetailsLoader extends BaseLoader<MyAdDetailsResponse> {

    private final String adId;
    private final CarsNetworkFacade carsNetworkFacade;

    public GetMyAdDetailsLoader(Context context, String adId, CarsNetworkFacade carsNetworkFacade) {
        super(context);
        this.adId = adId;
        this.carsNetworkFacade = carsNetworkFacade;
    }

    @Override
    public MyAdDetailsResponse workInBackground() throws Exception {
        // The id is handed to the facade unchanged.
        return carsNetworkFacade.getMyAdDetails(adId);
    }
}
