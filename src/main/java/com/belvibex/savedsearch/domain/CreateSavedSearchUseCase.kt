/*
 * Contract for saving a search from a CreateSavedSearchParameter, answering with a CreatedResult.
 */
package com.belvibex.savedsearch.domain

import com.belvibex.savedsearch.CreatedResult

interface CreateSavedSearchUseCase {
    suspend operator fun invoke(parameter: CreateSavedSearchParameter): CreatedResult
}
