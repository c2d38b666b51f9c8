/*
 * Requests the cities of the given region through CarsNetworkFacade on the loader thread;
 * BaseLoader puts the CitiesResponse or the thrown exception into a TaskResponse and redelivers it
 * on restart without another request.
 */
package com.belvibex.verticals.base.logic.loaders.location;

import android.content.Context;

import com.belvibex.infrastructure.locations.service.api.CitiesResponse;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.loaders.BaseLoader;

/**
 * Loads the cities of one region, with the region, from the legacy REST API.
 */
public class CitiesLoader extends BaseLoader<CitiesResponse> {

    private final String regionId;
    private final CarsNetworkFacade carsNetworkFacade;

    public CitiesLoader(Context context, String regionId, CarsNetworkFacade carsNetworkFacade) {
        super(context);
        this.regionId = regionId;
        this.carsNetworkFacade = carsNetworkFacade;
    }

    @Override
    public CitiesResponse workInBackground() throws Exception {
        // The region id string is handed on unchanged.
        return carsNetworkFacade.getCities(regionId);
    }
}
