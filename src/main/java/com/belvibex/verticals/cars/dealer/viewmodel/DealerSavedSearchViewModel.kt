package com.belvibex.verticals.cars.dealer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.Result
import com.belvibex.infrastructure.runMutation
import com.belvibex.savedsearch.domain.CreateSavedSearchParameter
import com.belvibex.savedsearch.domain.CreateSavedSearchUseCase
import com.belvibex.savedsearch.domain.FindSavedSearchUseCase
import com.belvibex.savedsearch.domain.UpdateSavedSearchCounterUseCase
import com.belvibex.savedsearch.impl.SavedSearchDeleteMutation
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Saves the dealer (or one of its stands) as a search, removes it again, and tells whether it is
 * saved. Every request ends by posting the saved state it leads to on [isSavedSearched].
 */
class DealerSavedSearchViewModel @Inject constructor(
    private val findSavedSearchUseCase: FindSavedSearchUseCase,
    private val createSavedSearchUseCase: CreateSavedSearchUseCase,
    private val apolloClient: ApolloClient,
    private val updateSavedSearchCounterUseCase: UpdateSavedSearchCounterUseCase
) : ViewModel() {

    private val savedSearched = MutableLiveData<Boolean>()
    val isSavedSearched: LiveData<Boolean> = savedSearched

    fun isSavedSearchRequest(filters: List<Pair<String, String>>) {
        viewModelScope.launch {
            savedSearched.value = findSavedSearchUseCase(filters).id.isNotEmpty()
        }
    }

    /**
     * Saves the search unless it is already saved.
     */
    fun savedSearchRequest(isObserved: Boolean, filters: List<Pair<String, String>>) {
        if (isObserved) return
        viewModelScope.launch {
            val created = createSavedSearchUseCase(CreateSavedSearchParameter("", filters, ""))
            if (created.isSuccess) {
                // The list the next find reads from is fetched again, so it holds the new one.
                updateSavedSearchCounterUseCase()
                savedSearched.value = true
            }
        }
    }

    fun removeSavedSearch(filters: List<Pair<String, String>>) {
        viewModelScope.launch {
            val savedSearch = findSavedSearchUseCase(filters)
            if (savedSearch.id.isEmpty()) return@launch
            val result = apolloClient.runMutation(SavedSearchDeleteMutation(savedSearch.id, savedSearch.atlasId))
            if (result is Result.Success && result.data.viewer?.savedSearches?.delete?.success == true) {
                updateSavedSearchCounterUseCase()
                savedSearched.value = false
            }
        }
    }
}
