package com.priridor.cars.common.rx;

import androidx.annotation.NonNull;

import io.reactivex.Scheduler;

/**
 * The schedulers a use case subscribes on (io) and observes on (main).
 */
public interface AppSchedulers {

    @NonNull
    Scheduler io();

    @NonNull
    Scheduler main();
}
