/*
 * Turns the AuthManager's asynchronous logout into a blocking call on the loader thread: a latch
 * waits up to 30 seconds for either callback, and the outcome becomes a LoaderResult. The session
 * cookies are cleared only when no error was recorded. deliverResult caches the result,
 * onStartLoading redelivers it instead of logging out again, and onReset cancels and clears it.
 */
package com.belvibex.verticals.base.logic.loaders.logout;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.loader.content.AsyncTaskLoader;

import com.belvibex.auth.AuthManager;
import com.belvibex.auth.AuthManagerCallback;
import com.belvibex.auth.exception.AuthManagerException;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.result.LoaderResult;
import com.belvibex.verticals.cars.application.InjectApplication;

import java.net.CookieManager;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Logs the user out through the app's AuthManager (which also tells the backend) and drops the
 * cookies of the old session. The data is true once the logout went through; a failure is the error.
 */
public class LogoutLoader extends AsyncTaskLoader<LoaderResult<Boolean>> {

    private static final long TIMEOUT_SECONDS = 30;

    private final CookieManager cookieManager;
    private LoaderResult<Boolean> result;

    public LogoutLoader(Context context, CookieManager cookieManager, CarsNetworkFacade carsNetworkFacade) {
        super(context);
        this.cookieManager = cookieManager;
    }

    @Override
    public LoaderResult<Boolean> loadInBackground() {
        LoaderResult<Boolean> loaderResult = new LoaderResult<>();
        // A count of one lets whichever callback runs first release the waiting thread; each
        // callback counts down once.
        CountDownLatch done = new CountDownLatch(1);
        AuthManager authManager = InjectApplication.get().getAuthManager();
        authManager.logout(getContext(), new AuthManagerCallback<Unit>() {
            @Override
            public void onSuccess(@NonNull Unit data) {
                loaderResult.setData(true);
                done.countDown();
            }

            @Override
            public void onError(@NonNull AuthManagerException exception) {
                loaderResult.setError(exception);
                done.countDown();
            }
        });
        try {
            // await returns false when 30 seconds pass with no callback, and the load then ends
            // with a timeout error instead of blocking.
            if (!done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                loaderResult.setError(new IllegalStateException("Logout timed out"));
            }
        } catch (InterruptedException e) {
            // An interrupted wait is reported as the error too, so no cookies are removed.
            loaderResult.setError(e);
        }
        // Cookies go only after a confirmed logout; a null CookieManager skips this step without
        // failing.
        if (loaderResult.getError() == null && cookieManager != null) {
            cookieManager.getCookieStore().removeAll();
        }
        return loaderResult;
    }

    @Override
    public void deliverResult(LoaderResult<Boolean> data) {
        result = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (result != null) {
            deliverResult(result);
        } else {
            forceLoad();
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        cancelLoad();
        result = null;
    }
}
