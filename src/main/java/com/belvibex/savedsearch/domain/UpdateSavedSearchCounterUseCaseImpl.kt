package com.belvibex.savedsearch.domain

import javax.inject.Inject

/**
 * Fetches the first page of saved searches; the list use case stores them in the manager.
 */
class UpdateSavedSearchCounterUseCaseImpl @Inject constructor(
    private val getAllSavedSearchesUseCase: GetAllSavedSearchesUseCase
) : UpdateSavedSearchCounterUseCase {
    override suspend fun invoke() {
        getAllSavedSearchesUseCase(0)
    }
}
