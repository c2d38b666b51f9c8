/*
 * Fetches the given URL as a byte stream through CarsNetworkFacade on the loader thread and parses
 * the body with Jackson into a BaseResponse; BaseLoader turns a network or parse exception into
 * the TaskResponse error.
 */
package com.belvibex.verticals.base.logic.loaders;

import android.content.Context;

import androidx.annotation.Nullable;

import com.belvibex.verticals.base.data.net.responses.BaseResponse;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.InputStream;

/**
 * Opens a confirmation link (ad, password or e-mail change) and reads the status the site answers.
 */
public class ConfirmAdLoader extends BaseLoader<BaseResponse> {

    private final String url;
    private final CarsNetworkFacade carsNetworkFacade;

    public ConfirmAdLoader(Context context, String url, CarsNetworkFacade carsNetworkFacade) {
        super(context);
        this.url = url;
        this.carsNetworkFacade = carsNetworkFacade;
    }

    @Nullable
    @Override
    public BaseResponse workInBackground() throws Exception {
        // The stream is closed whether parsing succeeds or throws, and any exception still reaches
        // BaseLoader as the load's error.
        try (InputStream stream = carsNetworkFacade.getByteStream(url)) {
            return new ObjectMapper().readValue(stream, BaseResponse.class);
        }
    }
}
