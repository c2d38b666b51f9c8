/*
 * Holds the inbox screen's single navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "shouldShowBackArrow". In every direction a missing key becomes
 * false. That differs from InboxFragment, which shows the arrow when its own arguments lack the
 * key.
 */
package com.belvibex.messaging.ui.inbox

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InboxFragmentArgs(
    val shouldShowBackArrow: Boolean = false
) : NavArgs {

    @Suppress("unused", "DEPRECATION")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("shouldShowBackArrow", this.shouldShowBackArrow)
        return result
    }

    @Suppress("unused", "DEPRECATION")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("shouldShowBackArrow", this.shouldShowBackArrow)
        return result
    }

    companion object {

        @JvmStatic
        @Suppress("unused", "DEPRECATION")
        fun fromBundle(bundle: Bundle): InboxFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = InboxFragmentArgs::class.java.classLoader
            val __shouldShowBackArrow : Boolean
            // A bundle without the key yields false. For example, an empty Bundle gives
            // InboxFragmentArgs(false).
            if (bundle.containsKey("shouldShowBackArrow")) {
                __shouldShowBackArrow = bundle.getBoolean("shouldShowBackArrow")
            } else {
                __shouldShowBackArrow = false
            }
            return InboxFragmentArgs(__shouldShowBackArrow)
        }

        @JvmStatic
        @Suppress("unused", "DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InboxFragmentArgs {
            val __shouldShowBackArrow : Boolean?
            if (savedStateHandle.contains("shouldShowBackArrow")) {
                __shouldShowBackArrow = savedStateHandle["shouldShowBackArrow"]
                // A key that is present but holds null is rejected, whereas an absent key falls
                // back to false.
                if (__shouldShowBackArrow == null) {
                    throw IllegalArgumentException("Argument \"shouldShowBackArrow\" of type boolean does not support null values")
                }
            } else {
                __shouldShowBackArrow = false
            }
            return InboxFragmentArgs(__shouldShowBackArrow)
        }
    }
}
