/*
 * Wraps one ad request so that a screen can detach and reattach while the request runs. fetch
 * stores the callback and starts CarsNetworkFacade.getAd. The response is kept in answer, answered
 * is set, and deliver hands it over once both an answer and a callback exist. setCallback attaches
 * a receiver and delivers at once if an answer is waiting. clearCallback detaches without stopping
 * the request.
 */
package com.belvibex.verticals.cars.quotes.jobs;

import com.belvibex.verticals.base.data.ad.AdItem;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;

import java.io.IOException;

/**
 * Loads one ad by id. An answer that arrives while no callback is set is kept and handed to the
 * next callback; after cancel the answer is dropped.
 */
public class AdFetchJob {

    public interface AdFetchCallback {
        void onFinished(AdItem item);

        void onError(Throwable t);
    }

    private final CarsNetworkFacade facade;
    private AdFetchCallback callback;
    private boolean cancelled;
    /**
     * True only while an answer waits to be handed over; deliver clears it, so each answer reaches
     * one callback once.
     */
    private boolean answered;
    private AdItem answer;

    public AdFetchJob(CarsNetworkFacade facade) {
        this.facade = facade;
    }

    public void fetch(AdFetchCallback callback, String adId) {
        this.callback = callback;
        answered = false;
        cancelled = false;
        facade.getAd(adId, null, ad -> {
            if (cancelled) {
                return;
            }
            answered = true;
            answer = null;
            // A null ad leaves answer null, which deliver reports through onError with an
            // IOException.
            if (ad != null) {
                answer = new AdItem();
                answer.ad = ad;
            }
            deliver();
        });
    }

    public void setCallback(AdFetchCallback callback) {
        this.callback = callback;
        deliver();
    }

    public void clearCallback() {
        callback = null;
    }

    /**
     * The facade request keeps running and its result is ignored; a later fetch clears cancelled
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
        // Cleared before calling out, so a callback that calls setCallback again does not receive
        // the same answer twice.
        answered = false;
        if (answer != null) {
            callback.onFinished(answer);
        } else {
            callback.onError(new IOException("The ad could not be loaded"));
        }
    }
}
