/*
 * Carries the homepage fragment's single navigation argument, hasToolbar, and converts it to and
 * from a Bundle or a SavedStateHandle. Whenever the key is absent, the value defaults to true.
 */
package com.daltatix.legacy

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HomepageFragmentArgs(
    val hasToolbar: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("hasToolbar", this.hasToolbar)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["hasToolbar"] = hasToolbar
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomepageFragmentArgs {
            // The bundle gets this class's loader before any value is read from it.
            bundle.classLoader = HomepageFragmentArgs::class.java.classLoader

            return HomepageFragmentArgs(
                if (bundle.containsKey("hasToolbar")) bundle.getBoolean("hasToolbar") else true
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomepageFragmentArgs {
            return HomepageFragmentArgs(
                if (savedStateHandle.contains("hasToolbar")) {
                    savedStateHandle.get<Boolean>("hasToolbar") ?: throw IllegalArgumentException("Argument \"hasToolbar\" of type boolean does not support null values")
                } else {
                    true
                }
            )
        }

    }
}
