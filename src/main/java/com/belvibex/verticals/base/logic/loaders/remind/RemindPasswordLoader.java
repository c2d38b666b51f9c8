/*
 * Submits the remind-password form through CarsNetworkFacade on the loader thread; BaseLoader
 * wraps the RemindPasswordResponse, or the exception the call throws, in a TaskResponse and
 * redelivers it on restart.
 */
package com.belvibex.verticals.base.logic.loaders.remind;

import android.content.Context;

import androidx.annotation.Nullable;

import com.belvibex.verticals.base.data.net.responses.RemindPasswordResponse;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.loaders.BaseLoader;

/**
 * Sends the remind-password form (e-mail and the new password twice); the backend mails the link
 * that confirms the new password.
 */
public class RemindPasswordLoader extends BaseLoader<RemindPasswordResponse> {

    private final String email;
    private final String password;
    private final String passwordRetype;
    private final CarsNetworkFacade carsNetworkFacade;

    public RemindPasswordLoader(Context context, String email, String password, String passwordRetype,
                                CarsNetworkFacade carsNetworkFacade) {
        super(context);
        this.email = email;
        this.password = password;
        this.passwordRetype = passwordRetype;
        this.carsNetworkFacade = carsNetworkFacade;
    }

    @Nullable
    @Override
    public RemindPasswordResponse workInBackground() throws Exception {
        // All three values go to the backend as given; no matching or empty-field check is made
        // here before the call.
        return carsNetworkFacade.remindPassword(email, password, passwordRetype);
    }
}
