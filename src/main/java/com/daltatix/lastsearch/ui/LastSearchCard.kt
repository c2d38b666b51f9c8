/*
 * Shows the last-search widget as a home-page card by wrapping Compose content in a ComposeView.
 * createView stores that view in binding and composes it, and the event handler later changes the
 * view's visibility. showContent asks the view model to load data for a category. The view model's
 * event value triggers one-off effects such as visibility, snackbar and navigation, while its
 * state value drives rendering, and user actions go back through invokeAction.
 */
package com.daltatix.lastsearch.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.obrovan.MotorsTheme
import com.daltatix.lastsearch.presentation.LastSearchViewModel
import com.daltatix.lastsearch.presentation.udf.LastSearchAction
import com.daltatix.lastsearch.presentation.udf.LastSearchEvent
import com.daltatix.lastsearch.ui.compose.RenderLastSearchComposable
import com.daltatix.legacy.HomePageCard

import javax.inject.Inject

import pl.otomoto.R

class LastSearchCard @Inject constructor(
    private val viewModel: LastSearchViewModel,
    private val destination: LastSearchNavigationDestination
) : HomePageCard {

    private lateinit var binding: ComposeView

    @Composable
    private fun PrepareEvent(
        event: LastSearchEvent?,
        activity: Activity,
        state: SnackbarHostState
    ) {
        // The text is resolved here because stringResource is composable and cannot be called
        // inside the effect's coroutine.
        val error = stringResource(R.string.error)
        // Keyed on the event, so the effect restarts only when a different event arrives. An event
        // equal to the last one does not run again, and a null event reaches the no-op branch.
        LaunchedEffect(key1 = event) {
            when (event) {
                LastSearchEvent.Empty -> {
                    binding.visibility = View.VISIBLE
                }

                is LastSearchEvent.Error -> {
                    // showSnackbar suspends until the snackbar is dismissed, and a new event
                    // cancels it along with the effect.
                    state.showSnackbar(error)
                }

                LastSearchEvent.Hide -> {
                    binding.visibility = View.GONE
                }

                is LastSearchEvent.GoToDestination -> {
                    destination.navigate(activity,event)
                }

                else -> Unit
            }
        }
    }

    // Unwraps context wrappers until the hosting Activity is found.
    private fun Context.findActivity(): Activity {
        var context = this
        // Walks down the baseContext chain. If it reaches a context that is not a wrapper without
        // finding an Activity, error throws an IllegalStateException.
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        error("Permissions should be called in the context of an Activity")
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {

        binding = ComposeView(container.context).apply {
            setContent {
                MotorsTheme {
                    val activity = LocalContext.current.findActivity()
                    val snackbarHostState = remember { SnackbarHostState() }
                    // remember keeps the same holder across recompositions, and only its value is
                    // read on each pass.
                    val stateEvent = remember { viewModel.event }
                    PrepareEvent(stateEvent.value, activity,snackbarHostState)

                    val stateLastSearchModel = remember { viewModel.state }

                    RenderLastSearchComposable(
                        stateLastSearchModel.value,
                        viewModel::invokeAction
                    )
                }
            }
        }

        return binding
    }

    override fun showContent(categoryId: String) {
        viewModel.invokeAction(LastSearchAction.Init(categoryId))
    }
}
