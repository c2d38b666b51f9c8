/*
 * Hosts a Compose free-trial label inside a view-based FrameLayout, so screens built from classic
 * views can show it. Setting freeTrial copies the value into a Compose mutable state, and that
 * change recomposes the content. A null value draws nothing. Subscribe clicks from the composable
 * go to onSubscribeClicked, which is read at click time, so it can be set after construction.
 */
package com.belvibex.messaging.ui.profile.buyer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.belvibex.messaging.ui.databinding.BuyersProfileFreeTrialViewBinding
import com.belvibex.messaging.ui.profile.buyer.BuyersProfileUiData
import com.belvibex.messaging.ui.theme.MessagingTheme

class FreeTrialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var freeTrial: BuyersProfileUiData.TopLabel.FreeTrial? = null
        set(value) {
            field = value
            // The value is copied into the observable state because writing only the backing field
            // would not trigger recomposition.
            freeTrialState.value = value
        }

    /**
     * Invoked when the subscribe action of the composable is clicked.
     *
     * The click is forwarded so that the screen hosting this view
     * doesn't need to handle the specifics of the composables.
     */
    var onSubscribeClicked: (() -> Unit)? = null

    /**
     * Initialised from freeTrial, which is still null here, so the composable starts empty until
     * the setter runs.
     */
    internal var freeTrialState = mutableStateOf(freeTrial)

    private val binding: BuyersProfileFreeTrialViewBinding

    init {
        binding = BuyersProfileFreeTrialViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.composeView.setContent {
            MessagingTheme {
                // remember keeps the first state object it sees. Because freeTrialState is a var,
                // replacing it with a new state object after setContent would not be picked up by
                // the composable.
                val freeTrialLabel = remember { freeTrialState }
                freeTrialLabel.value?.let { state ->
                    FreeTrial(Modifier, state) { onSubscribeClicked?.invoke() }
                }
            }
        }
    }
}
