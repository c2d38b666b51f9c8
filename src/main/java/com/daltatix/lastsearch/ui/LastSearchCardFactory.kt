/*
 * Adds the last-search card to the home-page card list only when the experiment is on, building it
 * from the injected view model and navigation destination.
 */
package com.daltatix.lastsearch.ui

import com.daltatix.lastsearch.flag.LastSearchExperiment
import com.daltatix.lastsearch.presentation.LastSearchViewModel
import com.daltatix.legacy.HomePageCard

import javax.inject.Inject

class LastSearchCardFactory @Inject constructor(
    private val experiment: LastSearchExperiment,
    private val viewModel: LastSearchViewModel,
    private val destinations: LastSearchNavigationDestination,
) {
    private fun provideCard(): LastSearchCard {
        return LastSearchCard(viewModel, destinations)
    }

    fun addCard(card: MutableList<HomePageCard>) {
        if (experiment.isOn()) {
            // Adding at index 1 shifts later cards down. The list must already hold at least one
            // card, or add throws IndexOutOfBoundsException.
            card.add(CARD_POSITION, provideCard())
        }
    }

    private companion object {
        private const val CARD_POSITION = 1
    }
}
