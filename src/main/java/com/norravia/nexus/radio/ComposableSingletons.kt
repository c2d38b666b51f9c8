/*
 * Preview content for NexusRadioButton: one column with selected and unselected buttons, first at
 * the default enabled value and then with enabled = false, plus a copy of that column placed
 * inside a Surface.
 */
package com.norravia.nexus.radio

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

object ComposableSingletons {

    object NexusRadioButtonKt {
        internal val radioButtonStatesPreview: @Composable () -> Unit = {
            Column {
                NexusRadioButton(selected = true)
                NexusRadioButton(selected = false)
                NexusRadioButton(selected = true, enabled = false)
                NexusRadioButton(selected = false, enabled = false)
            }
        }

        /**
         * Passes the column lambda itself as the Surface content, so both previews stay in step
         * when rows change.
         */
        internal val radioButtonStatesPreviewOnSurface: @Composable () -> Unit = {
            Surface(content = radioButtonStatesPreview)
        }
    }
}
