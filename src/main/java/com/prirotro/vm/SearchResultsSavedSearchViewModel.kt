package com.prirotro.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.Result
import com.belvibex.infrastructure.runMutation
import com.belvibex.infrastructure.search.db.LastSearchAppliedFilterDao
import com.belvibex.infrastructure.search.db.LastSearchAppliedFilterDbEntity
import com.belvibex.savedsearch.domain.CreateSavedSearchParameter
import com.belvibex.savedsearch.domain.CreateSavedSearchUseCase
import com.belvibex.savedsearch.domain.FindSavedSearchUseCase
import com.belvibex.savedsearch.domain.UpdateSavedSearchCounterUseCase
import com.belvibex.savedsearch.impl.SavedSearchDeleteMutation
import com.belvibex.verticals.base.data.observed.ObservedSearch
import com.belvibex.verticals.base.helpers.LegacyFilterToAppliedFilterMapper
import com.daltatix.filters.di.SearchProvider
import com.prirotro.domain.session.SearchSessionHandler
import data.FilterScreen
import data.filters.FiltersKey
import data.session.SearchSession
import domain.RecreateSearchSessionUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The saved-search state of the results screen: whether the shown search is saved, saving or
 * removing it, keeping it as the last search, and turning an opened saved search into the
 * current search session. Each request ends by posting the state it leads to.
 */
class SearchResultsSavedSearchViewModel @Inject constructor(
    private val findSavedSearchUseCase: FindSavedSearchUseCase,
    private val createSavedSearchUseCase: CreateSavedSearchUseCase,
    private val apolloClient: ApolloClient,
    private val lastSearchAppliedFilterDao: LastSearchAppliedFilterDao,
    private val searchSessionHandler: SearchSessionHandler,
    private val updateSavedSearchCounterUseCase: UpdateSavedSearchCounterUseCase,
    private val searchSession: SearchSession,
    private val legacyFilterToAppliedFilterMapper: LegacyFilterToAppliedFilterMapper,
    private val recreateSearchSessionUseCase: RecreateSearchSessionUseCase
) : ViewModel() {

    private val savedSearched = MutableLiveData<Boolean>()
    private val sessionMigrated = MutableLiveData<Boolean>()

    fun isSavedSearched(): LiveData<Boolean> = savedSearched

    fun isSessionMigrated(): LiveData<Boolean> = sessionMigrated

    fun isSavedSearchRequest(filters: List<Pair<String, String>>) {
        viewModelScope.launch {
            savedSearched.value = findSavedSearchUseCase(filters).id.isNotEmpty()
        }
    }

    /**
     * The legacy saved searches are matched by their parameters, in any order.
     */
    fun isSavedSearchRequestForLegacy(filters: List<Pair<String, String>>, savedSearches: List<ObservedSearch>) {
        val wanted = filters.toMap()
        savedSearched.value = savedSearches.any { it.parameters.searchParams == wanted }
    }

    /**
     * Removes the search when it is saved ([isObserved]), saves it otherwise.
     */
    fun savedSearchRequest(isObserved: Boolean, filters: List<Pair<String, String>>) {
        viewModelScope.launch {
            if (isObserved) {
                val savedSearch = findSavedSearchUseCase(filters)
                if (savedSearch.id.isEmpty()) return@launch
                val result = apolloClient.runMutation(SavedSearchDeleteMutation(savedSearch.id, savedSearch.atlasId))
                if (result is Result.Success && result.data.viewer?.savedSearches?.delete?.success == true) {
                    updateSavedSearchCounterUseCase()
                    savedSearched.value = false
                }
            } else {
                val created = createSavedSearchUseCase(CreateSavedSearchParameter("", filters, ""))
                if (created.isSuccess) {
                    // The list the next find reads from is fetched again, so it holds the new one.
                    updateSavedSearchCounterUseCase()
                    savedSearched.value = true
                }
            }
        }
    }

    /**
     * The visited search becomes the last search: its parameters replace the stored ones, under
     * its category.
     */
    fun saveSearchLastSearchVisit(parameters: Map<String, String>) {
        val categoryId = (parameters[CATEGORY_PARAM] ?: parameters[CATEGORY_ID])?.toIntOrNull() ?: return
        val filters = parameters.filterKeys { it != CATEGORY_PARAM && it != CATEGORY_ID }
            .map { LastSearchAppliedFilterDbEntity(filterId = it.key, filterValue = it.value, categoryId = categoryId) }
        viewModelScope.launch {
            lastSearchAppliedFilterDao.replaceFilters(filters)
        }
    }

    fun migrateSearchSession(filtersWithCategory: List<Pair<String, String>>) {
        viewModelScope.launch {
            searchSessionHandler.migrateSearchSession(filtersWithCategory)
            // The new search's results read its own session: the saved filters go there too.
            val category = filtersWithCategory.toMap()[CATEGORY_ID]?.toIntOrNull()
            if (SearchProvider.isNewSearchActive() && category != null) {
                searchSession.categoryId = category
                val key = FiltersKey(category, FilterScreen.LISTING)
                recreateSearchSessionUseCase(key, legacyFilterToAppliedFilterMapper.map(key, filtersWithCategory))
            }
            sessionMigrated.value = true
        }
    }

    private companion object {
        const val CATEGORY_PARAM = "search[category_id]"
        const val CATEGORY_ID = "category_id"
    }
}
