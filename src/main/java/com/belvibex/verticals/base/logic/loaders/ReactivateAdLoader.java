package com.belvibex.verticals.base.logic.loaders;

import android.content.Context;

import androidx.annotation.Nullable;

import com.belvibex.verticals.base.data.net.responses.BaseResponse;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;

/**
 * Puts a removed ad of the user back on the site (the link's ad id; alog is the link's autologin
 * token) and reads the status the site answers.
 */
public class ReactivateAdLoader extends BaseLoader<BaseResponse> {

    private final String adId;
    private final String alog;
    private final CarsNetworkFacade carsNetworkFacade;

    public ReactivateAdLoader(Context context, String adId, String alog, CarsNetworkFacade carsNetworkFacade) {
        super(context);
        this.adId = adId;
        this.alog = alog;
        this.carsNetworkFacade = carsNetworkFacade;
    }

    @Nullable
    @Override
    public BaseResponse workInBackground() throws Exception {
        return carsNetworkFacade.activateAd(adId);
    }
}
