/*
 * Hosts a Compose screen in a fragment. The view is a ComposeView whose content reads the view
 * model's photo list as state and passes it to AdDetailsScreen inside MotorsTheme.
 */
package com.ad.detail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.ad.detail.ui.compose.screen.AdDetailsScreen
import com.ad.detail.ui.viewmodel.AdDetailsViewModel
import com.obrovan.MotorsTheme
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * The ad page drawn in Compose: for now the photo gallery of the view model's photos.
 */
class AdDetailsFragment : DaggerFragment() {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    private val viewModel: AdDetailsViewModel by viewModels { vmFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, so a new
        // composition is built for each new view instead of outliving the old one.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Each value the flow emits recomposes the screen with the new photos.
            val photos by viewModel.dummyPhotos.collectAsState()
            MotorsTheme {
                AdDetailsScreen(photos)
            }
        }
    }
}
