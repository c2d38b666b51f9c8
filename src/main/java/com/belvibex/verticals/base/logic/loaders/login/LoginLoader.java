package com.belvibex.verticals.base.logic.loaders.login;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvibex.auth.AuthManagerCallback;
import com.belvibex.auth.exception.AuthManagerException;
import com.belvibex.auth.viewer.Viewer;
import com.belvibex.verticals.base.data.net.responses.LoginResponse;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.loaders.BaseLoader;
import com.belvibex.verticals.cars.application.InjectApplication;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Signs the user in through the app's AuthManager (the hosted login, which asks for the account
 * itself) and answers in the legacy form: status "ok" once a viewer is signed in, otherwise the
 * failure as a form error under "email".
 */
public class LoginLoader extends BaseLoader<LoginResponse> {

    private static final long TIMEOUT_SECONDS = 60;

    public LoginLoader(Context context, String email, String password, CarsNetworkFacade carsNetworkFacade) {
        super(context);
    }

    @Nullable
    @Override
    public LoginResponse workInBackground() throws Exception {
        LoginResponse response = new LoginResponse();
        CountDownLatch done = new CountDownLatch(1);
        InjectApplication.get().getAuthManager().login(getContext(), new AuthManagerCallback<Viewer>() {
            @Override
            public void onSuccess(Viewer viewer) {
                response.status = viewer != null ? LoginResponse.OK : null;
                done.countDown();
            }

            @Override
            public void onError(@NonNull AuthManagerException exception) {
                response.setError(exception.getMessage());
                response.setFormErrors(Collections.singletonMap("email", (Object) String.valueOf(exception.getMessage())));
                done.countDown();
            }
        });
        if (!done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            throw new IllegalStateException("Login timed out");
        }
        return response;
    }
}
