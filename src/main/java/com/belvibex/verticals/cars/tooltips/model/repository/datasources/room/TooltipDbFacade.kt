/*
 * Gives static access to the Room tooltip DAO. Each method resolves the DAO from the repository
 * manager's cars database under the name "tooltip", then reads or writes ads and searches. Counts
 * and ad inserts are deferred with Single.fromCallable, while search inserts and the table drop
 * call the DAO at once. Single-record lookups turn an empty result into a default entity.
 */
package com.belvibex.verticals.cars.tooltips.model.repository.datasources.room

import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager
import com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.daos.TooltipDao
import com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.databases.TooltipDatabase
import com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.entities.TooltipAd
import com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.entities.TooltipSearch
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Tooltip database facade.
 */

object TooltipDbFacade {
    /**
     * The DAO is not cached, so every operation calls getRoomDatabase again with the same class
     * and name.
     */
    private fun getTooltipDao(repositoryManager: RepositoryManager): TooltipDao {
        return repositoryManager.getCarsRoomDatabase().getRoomDatabase(TooltipDatabase::class.java,
                "tooltip").tooltipDao()
    }

    fun insertAd(repositoryManager: RepositoryManager, tooltipAd: TooltipAd): Single<Long> {
        return Single.fromCallable { getTooltipDao(repositoryManager).insertAd(tooltipAd) }
    }

    fun insertSearch(repositoryManager: RepositoryManager, tooltipSearch: TooltipSearch) {
        getTooltipDao(repositoryManager).insertSearch(tooltipSearch)
    }

    fun dropTableTooltipSearches(repositoryManager: RepositoryManager) {
        getTooltipDao(repositoryManager).dropTableTooltipsSearches()
    }

    /**
     * defaultIfEmpty makes a missing ad emit a new TooltipAd() instead of completing with nothing,
     * so the Observable emits exactly one item.
     */
    fun getAd(repositoryManager: RepositoryManager, adId: String): Observable<TooltipAd> {
        return getTooltipDao(repositoryManager).getAd(adId)
                .defaultIfEmpty(TooltipAd())
                .flatMapObservable { tooltipAd -> Observable.just(tooltipAd) }
    }

    fun getNumberOfAds(repositoryManager: RepositoryManager): Single<Int> {
        return Single.fromCallable { getTooltipDao(repositoryManager).getNumberOfAds() }
    }

    fun getNumberOfSearches(repositoryManager: RepositoryManager): Single<Int> {
        return Single.fromCallable { getTooltipDao(repositoryManager).getNumberOfSearches() }
    }

    /**
     * Uses the same fallback as getAd: an unknown searchId emits a blank TooltipSearch(), so
     * callers must check its fields rather than expect no emission.
     */
    fun getSearch(repositoryManager: RepositoryManager, searchId: String): Observable<TooltipSearch> {
        return getTooltipDao(repositoryManager).getSearch(searchId)
                .defaultIfEmpty(TooltipSearch())
                .flatMapObservable { tooltipSearch -> Observable.just(tooltipSearch) }
    }
}
