/*
 * Wraps the network call that deactivates an ad as an RxJava Observable. Callers set RequestValues
 * first, then subscribe to execute, which makes the call on the io scheduler.
 */
package com.belvibex.verticals.cars.ad.deactivate;

import com.belvibex.verticals.base.data.net.responses.DeactivateAdResponse;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import javax.inject.Inject;

public class DeactivateAdUseCase {
    private CarsNetworkFacade carsNetworkFacade;
    /**
     * Read only when the Observable runs, not when execute is called, so the values current at
     * subscription are sent; if never set, the subscription fails with a NullPointerException
     * delivered as an error.
     */
    private RequestValues requestValues;

    @Inject
    public DeactivateAdUseCase(CarsNetworkFacade carsNetworkFacade) {
        this.carsNetworkFacade = carsNetworkFacade;
    }

    private Callable<DeactivateAdResponse> deactivateAd() {
        return () -> callDeactivateAd();
    }

    private DeactivateAdResponse callDeactivateAd() throws Exception {
        // Arguments go to the facade reason first, then ad id.
        return carsNetworkFacade.deactivateAd(requestValues.getReasonId(), requestValues.getAdId());
    }

    public Observable<DeactivateAdResponse> execute() {
        return Observable.fromCallable(deactivateAd())
                .subscribeOn(Schedulers.io());
    }

    public void setRequestValues(RequestValues requestValues) {
        this.requestValues = requestValues;
    }

    public static class RequestValues {

        private String adId;
        private int reasonId;

        public RequestValues(String adId, int reasonId) {
            this.adId = adId;
            this.reasonId = reasonId;
        }

        public String getAdId() {
            return adId;
        }

        public int getReasonId() {
            return reasonId;
        }
    }
}
