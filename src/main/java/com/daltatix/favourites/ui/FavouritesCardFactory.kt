/*
 * Inserts a favourites card into the home page card list, but only when the experiment is on and
 * the user is logged in.
 */
package com.daltatix.favourites.ui

import com.auth.usecase.IsUserLoggedUseCase
import com.daltatix.favourites.HomeFavouritesExperiment
import com.daltatix.favourites.HomeFavouritesViewModel
import com.daltatix.legacy.HomePageCard
import javax.inject.Inject

internal class FavouritesCardFactory @Inject constructor(
    private val viewModel: HomeFavouritesViewModel,
    private val experiment: HomeFavouritesExperiment,
    private val userSession: IsUserLoggedUseCase
) {

    private fun provideCard() = FavouritesCard(viewModel)

    fun addCard(card: MutableList<HomePageCard>) {
        // Inserting at index 0 shifts existing cards down. Each call builds a new FavouritesCard,
        // yet all share the one injected view model.
        if (experiment.isOn() && userSession.invoke()) card.add(CARD_POSITION, provideCard())
    }

    companion object {
        // always put it on top
        private const val CARD_POSITION = 0
    }
}
