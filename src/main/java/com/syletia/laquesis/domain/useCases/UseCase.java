package com.syletia.laquesis.domain.useCases;

import android.os.Handler;
import android.os.Looper;

import com.syletia.laquesis.common.Callback;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A use case answers in two ways: execute(request) on the caller's thread, or execute(request,
 * callback). Use cases that reach the network run the callback form on a worker thread and
 * answer on the main thread (executeInBackground); a null callback drops the answer.
 * DefinitionsDeepLinkUseCase answers on the caller's thread: LaquesisActivityCallbacks starts one.
 */
public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> {

    private static final Executor WORKER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract void execute(Q requestValue, Callback<P> callback);

    public abstract P execute(Q requestValue);

    protected interface Work<P> {
        P run() throws Exception;
    }

    protected void executeInBackground(final Work<P> work, final Callback<P> callback) {
        WORKER.execute(() -> {
            try {
                final P response = work.run();
                if (callback != null) MAIN.post(() -> callback.onSuccess(response));
            } catch (final Exception e) {
                if (callback != null) MAIN.post(() -> callback.onError(e));
            }
        });
    }

    /** Runs on the caller's thread and answers there. */
    protected void executeHere(Work<P> work, Callback<P> callback) {
        P response;
        try {
            response = work.run();
        } catch (Exception e) {
            if (callback != null) callback.onError(e);
            return;
        }
        if (callback != null) callback.onSuccess(response);
    }

    public interface RequestValues {
    }

    public interface ResponseValue {
    }
}
