package com.dalvivia.ui.domain

import com.dalvivia.ui.fragment.LocationContract

/** Loads the rows of one location level (regions, cities or districts) for an id. */
interface LocationStateUseCase {
    suspend operator fun invoke(id: String): LocationContract.State
}
