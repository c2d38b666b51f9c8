package com.dalvivia.ui.domain

import com.belvibex.infrastructure.locations.AutoSuggestionParameter
import com.dalvivia.ui.fragment.LocationContract

/** Loads location suggestions for typed text or the device position. */
interface AutoSuggestionStateUseCase {
    suspend operator fun invoke(parameter: AutoSuggestionParameter): LocationContract.State
}
