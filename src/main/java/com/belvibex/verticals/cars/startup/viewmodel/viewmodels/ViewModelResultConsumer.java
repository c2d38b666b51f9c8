/*
 * RxJava Consumer that routes each emitted value, together with the stored Kotlin callback, to one
 * of several static handlers chosen by kind. One class thus serves the startup, stands, stats and
 * tooltips view models.
 */
package com.belvibex.verticals.cars.startup.viewmodel.viewmodels;

import com.belvibex.verticals.cars.stats.call_tracking.StandsViewModel;
import com.belvibex.verticals.cars.stats.common.view.viewmodel.StatsViewModel;
import com.belvibex.verticals.cars.tooltips.viewmodel.usecases.IsSavedSearchesTooltipToShowUseCase;
import com.belvibex.verticals.cars.tooltips.viewmodel.viewmodels.executors.TooltipsViewModelExecutors;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ViewModelResultConsumer implements Consumer {

    /** {@code 0} startup. {@code 1} stands. {@code 2} to {@code 6} stats. {@code 7} saved searches tooltip. otherwise tooltips executors */
    public final int kind;
    /**
     * A raw Function1 passed unchanged to the chosen handler; the argument type it expects depends
     * on kind.
     */
    public final Function1 callback;

    public ViewModelResultConsumer(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object TC) {
        // The value travels as an untyped Object, so pairing a kind with the wrong stream fails
        // only inside the handler. Any kind outside 0 to 7, including negative values, falls
        // through to the tooltips executors.
        switch (kind) {
            case 0 : StartupViewModel.forwardUnsure(TC, callback); break;
            case 1 : StandsViewModel.invokeCallback(TC, callback); break;
            case 2 : StatsViewModel.acceptCallStats(TC, callback); break;
            case 3 : StatsViewModel.acceptPhoneNumbersForDealer(TC, callback); break;
            case 4 : StatsViewModel.acceptPhoneNumbersForStand(TC, callback); break;
            case 5 : StatsViewModel.acceptAccountStats(TC, callback); break;
            case 6 : StatsViewModel.acceptAdStats(TC, callback); break;
            case 7 : IsSavedSearchesTooltipToShowUseCase.forwardResult(TC, callback); break;
            default: TooltipsViewModelExecutors.consume(TC, callback); break;
        }
    }
}
