/*
 * RxJava Action that runs one of two cleanup calls on the object it holds. Kind 0 passes it, as a
 * CompositeDisposable, to GoogleAdvertisingId.disposeSubscription; any other kind passes it, as a
 * TooltipsSavedSearchesModel, to burnSavedSearchesFeature.
 */
package com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.trackers;

import com.belvibex.verticals.cars.tooltips.model.models.TooltipsSavedSearchesModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

public final class DisposableCleanupAction implements Action {

    /** {@code 0} advertising id subscriptions, other saved searches tooltip model */
    public final int kind;
    /**
     * The cast happens only when run() fires, so a target whose type does not match kind throws a
     * ClassCastException there and not at construction.
     */
    public final Object target;

    public DisposableCleanupAction(Object dis, int kind) {
        this.kind = kind;
        this.target = dis;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 : GoogleAdvertisingId.disposeSubscription((CompositeDisposable) target); break;
            default : TooltipsSavedSearchesModel.burnSavedSearchesFeature((TooltipsSavedSearchesModel) target); break;
        }
    }
}
