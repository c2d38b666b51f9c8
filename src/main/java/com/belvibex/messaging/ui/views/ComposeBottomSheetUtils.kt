/*
 * Shows Compose content as a modal bottom sheet laid over the host's android.R.id.content
 * container. Each showAsBottomSheet call attaches a new ComposeView hosting BottomSheetWrapper,
 * which opens the sheet expanded, passes its state to the caller's content, and detaches the view
 * once the sheet is hidden.
 */
package com.belvibex.messaging.ui.views

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BottomSheetWrapper(
    parent: ViewGroup,
    composeView: ComposeView,
    onStateChange: (ModalBottomSheetValue) -> Boolean,
    content: @Composable (ModalBottomSheetState) -> Unit
) {
    // Starts true because the sheet opens Expanded, so the first transition to Hidden is treated
    // as a dismissal rather than a request to reopen.
    var isSheetOpened by remember { mutableStateOf(true) }

    val coroutineScope = rememberCoroutineScope()

    // onStateChange becomes confirmValueChange, so returning false blocks that transition;
    // skipping half-expanded leaves only Hidden and Expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        confirmValueChange = onStateChange,
        skipHalfExpanded = true
    )

    content(bottomSheetState)

    // Back presses animate the sheet closed instead of reaching the host, and the effect below
    // then removes the view.
    BackHandler {
        coroutineScope.launch {
            bottomSheetState.hide()
        }
    }

    // Once hidden: remove the view if the sheet was open, otherwise show it again
    LaunchedEffect(bottomSheetState.currentValue) {
        if (bottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            if (isSheetOpened) {
                isSheetOpened = false
                parent.removeView(composeView)
            } else {
                isSheetOpened = true
                bottomSheetState.show()
            }
        }
    }
}

private fun addContentToView(
    viewGroup: ViewGroup,
    onStateChange: (ModalBottomSheetValue) -> Boolean,
    content: @Composable (ModalBottomSheetState) -> Unit
) {
    // The ComposeView is passed into its own content so the wrapper can later remove exactly this
    // view.
    ComposeView(viewGroup.context).also { composeView ->
        composeView.setContent {
            BottomSheetWrapper(viewGroup, composeView, onStateChange, content)
        }
    }.also {
        viewGroup.addView(it)
    }
}

fun Activity.showAsBottomSheet(
    onStateChange: (ModalBottomSheetValue) -> Boolean = { true },
    content: @Composable (ModalBottomSheetState) -> Unit
) = addContentToView(findViewById<View>(android.R.id.content) as ViewGroup, onStateChange, content)

/**
 * Does nothing if the content view is not a ViewGroup.
 */
fun Fragment.showAsBottomSheet(
    onStateChange: (ModalBottomSheetValue) -> Boolean = { true },
    content: @Composable (ModalBottomSheetState) -> Unit
) {
    (requireActivity().findViewById<View>(android.R.id.content) as? ViewGroup)?.let {
        addContentToView(it, onStateChange, content)
    }
}
