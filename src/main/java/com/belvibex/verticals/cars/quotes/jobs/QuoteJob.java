/*
 * Runs one price quote request with its parameters given as a string map. execute stores the
 * callback and starts CarsNetworkFacade.getQuote. The result is kept in answer, answered is set,
 * and deliver hands it over once a callback is present. setCallback attaches a new receiver and
 * delivers at once if a result waits. removeCallback detaches the receiver without stopping the
 * request.
 */
package com.belvibex.verticals.cars.quotes.jobs;

import com.belvibex.verticals.base.data.net.responses.QuoteResponse;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;

import java.io.IOException;
import java.util.Map;

/**
 * Asks the backend for a price quote. An answer that arrives while no callback is set is kept and
 * handed to the next callback; after cancel the answer is dropped.
 */
public class QuoteJob {

    public interface Callback {
        void onQuoteLoaded(QuoteResponse quote);

        void onQuoteFailed(Throwable error);
    }

    private final CarsNetworkFacade facade;
    private Callback callback;
    private boolean cancelled;
    private boolean answered;
    private QuoteResponse answer;

    /**
     * Private, so instances come only from create.
     */
    private QuoteJob(CarsNetworkFacade facade) {
        this.facade = facade;
    }

    public static QuoteJob create(CarsNetworkFacade facade) {
        return new QuoteJob(facade);
    }

    public void execute(Map<String, String> params, Callback callback) {
        this.callback = callback;
        cancelled = false;
        answered = false;
        facade.getQuote(params, result -> {
            if (cancelled) {
                return;
            }
            answered = true;
            // A null result is kept as the answer and later reported through onQuoteFailed with an
            // IOException.
            answer = result;
            deliver();
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
        deliver();
    }

    public void removeCallback() {
        callback = null;
    }

    /**
     * Leaves the facade request running; execute clears cancelled, so the same job can be run
     * again.
     */
    public void cancel() {
        cancelled = true;
        callback = null;
    }

    private void deliver() {
        if (!answered || callback == null) {
            return;
        }
        // Cleared before calling out, so a callback that calls setCallback again does not get the
        // same result twice.
        answered = false;
        if (answer != null) {
            callback.onQuoteLoaded(answer);
        } else {
            callback.onQuoteFailed(new IOException("The quote could not be loaded"));
        }
    }
}
