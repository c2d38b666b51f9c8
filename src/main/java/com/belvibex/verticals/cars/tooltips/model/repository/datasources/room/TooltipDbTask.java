/*
 * Wraps a blocking count query on the tooltip database as a Callable. Index 0 returns the number
 * of stored searches and any other index the number of stored ads. Both are read through
 * TooltipDbFacade with the given RepositoryManager.
 */
package com.belvibex.verticals.cars.tooltips.model.repository.datasources.room;

import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager;

import java.util.concurrent.Callable;

public final class TooltipDbTask implements Callable {

    public final int caseIndex;
    public final RepositoryManager repositoryManager;

    public TooltipDbTask(RepositoryManager repositoryManager, int i) {
        this.caseIndex = i;
        this.repositoryManager = repositoryManager;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.caseIndex;
        RepositoryManager repositoryManager = this.repositoryManager;
        switch (i) {
            case 0:
                // blockingGet waits on the calling thread until the facade's result is ready.
                return TooltipDbFacade.INSTANCE.getNumberOfSearches(repositoryManager).blockingGet();
            default:
                return TooltipDbFacade.INSTANCE.getNumberOfAds(repositoryManager).blockingGet();
        }
    }
}
