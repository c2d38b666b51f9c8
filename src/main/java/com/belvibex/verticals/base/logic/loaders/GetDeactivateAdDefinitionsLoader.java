package com.belvibex.verticals.base.logic.loaders;

import android.content.Context;

import com.belvibex.verticals.base.data.net.responses.TerminationAdReason;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;

import java.util.List;

/**
 * Loads the reasons the user can give for ending an ad; the alog of an autologin link goes along.
 */
public class GetDeactivateAdDefinitionsLoader extends BaseLoader<List<TerminationAdReason>> {

    private final CarsNetworkFacade carsNetworkFacade;
    private String alog;

    public GetDeactivateAdDefinitionsLoader(Context context, CarsNetworkFacade carsNetworkFacade) {
        super(context);
        this.carsNetworkFacade = carsNetworkFacade;
    }

    public void setAlog(String alog) {
        this.alog = alog;
    }

    @Override
    public List<TerminationAdReason> workInBackground() throws Exception {
        return carsNetworkFacade.getDeactivateAdReasons(alog);
    }
}
