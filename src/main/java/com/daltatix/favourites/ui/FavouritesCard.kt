/*
 * Renders a home page card whose Compose content follows the view model's state and turns its
 * one-off events into activity launches. The host must call createView before showContent, because
 * createView sets up the ComposeView that showContent fills. showContent asks the view model to
 * initialise the section, then sets composable content. That content collects events while the
 * screen is started and shows or hides the view according to the current state.
 */
package com.daltatix.favourites.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obrovan.MotorsTheme
import com.belvibex.verticals.cars.ad.detail.view.activities.SingleAdActivity
import com.belvibex.verticals.cars.favourites.view.activities.FavouritesActivity
import com.daltatix.favourites.FavouritesAction
import com.daltatix.favourites.HomeFavouritesEvent
import com.daltatix.favourites.HomeFavouritesState
import com.daltatix.favourites.HomeFavouritesViewModel
import com.daltatix.legacy.HomePageCard
import javax.inject.Inject

internal class FavouritesCard @Inject constructor(private val viewModel: HomeFavouritesViewModel) : HomePageCard {

    /**
     * Assigned in createView; calling showContent first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ComposeView

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = ComposeView(container.context)
        return binding
    }

    override fun showContent(categoryId: String) {
        // Sent on every showContent call, before any content is composed.
        viewModel.invokeAction(FavouritesAction.InitFavouritesSection)
        binding.setContent {
            MotorsTheme {
                // The cast fails with ClassCastException if the container's context is not an
                // Activity.
                val activity = LocalContext.current as Activity
                val lifecycleOwner = LocalLifecycleOwner.current
                // Handle one-off events only while the screen is at least started
                LaunchedEffect(viewModel) {
                    // repeatOnLifecycle cancels the collection when the lifecycle drops below
                    // STARTED and restarts it on return, so events are not handled while stopped.
                    // The effect is keyed on viewModel, so recomposition does not relaunch it.
                    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        viewModel.event.collect { event ->
                            when (event) {
                                is HomeFavouritesEvent.OnClick -> {
                                    SingleAdActivity.startSingleAdActivityForId(
                                        context = activity,
                                        adId = event.ad.id,
                                        isMyOwn = false
                                    )
                                }
                                HomeFavouritesEvent.OnSeeAll -> FavouritesActivity.startForResult(
                                    activity = activity,
                                    startInSavedSearches = false
                                )
                                HomeFavouritesEvent.Default -> {
                                }
                            }
                        }
                    }
                }
                viewModel.state.collectAsState().value.let {
                    // Hide and Loading both set the view to GONE, so the card takes no space. Any
                    // other non-Show state leaves visibility as it was and draws nothing.
                    if (it == HomeFavouritesState.Hide || it == HomeFavouritesState.Loading) {
                        binding.visibility = View.GONE
                    } else if (it is HomeFavouritesState.Show) {
                        binding.visibility = View.VISIBLE
                        // Actions from the section are passed to the view model unchanged.
                        HomeFavouritesSection(list = it.list) { action ->
                            viewModel.invokeAction(action)
                        }
                    }
                }
            }
        }
    }
}
