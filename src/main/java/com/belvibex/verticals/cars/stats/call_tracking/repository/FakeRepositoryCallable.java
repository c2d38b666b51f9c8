/*
 * Callable that returns data chosen by kind: dealer fake phone numbers for 0, stand fake phone
 * numbers for 1, and FormDataRepositoryImpl's default stands for any other value.
 */
package com.belvibex.verticals.cars.stats.call_tracking.repository;

import com.belviria.infrastructure.net.atlas.repositories.FormDataRepositoryImpl;

import java.util.concurrent.Callable;

public final class FakeRepositoryCallable implements Callable {

    /** {@code 0} and {@code 1} dealer fake repository. otherwise form data repository */
    public final int kind;

    public FakeRepositoryCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // Kind is read on each call, so the same instance always returns the same source; nothing
        // is cached.
        switch (kind) {
            case 0 : return DealerFakeRepository.fakePhoneNumbersForDealer();
            case 1 : return DealerFakeRepository.fakePhoneNumbersForStand();
            default: return FormDataRepositoryImpl.defaultStands();
        }
    }
}
