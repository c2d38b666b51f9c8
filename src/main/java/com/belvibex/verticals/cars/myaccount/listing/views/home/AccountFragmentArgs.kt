/*
 * Holds the single navigation argument shouldShowBackArrow and converts it to and from a Bundle or
 * a SavedStateHandle under the same key. Both readers fall back to false when the key is absent,
 * matching the constructor default. An empty Bundle therefore yields shouldShowBackArrow = false.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AccountFragmentArgs(val shouldShowBackArrow: Boolean = false) : NavArgs {
    @Suppress("CanBeVal")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("shouldShowBackArrow", this.shouldShowBackArrow)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("shouldShowBackArrow", this.shouldShowBackArrow)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = AccountFragmentArgs::class.java.classLoader
            val __shouldShowBackArrow : Boolean
            // An absent key gives false instead of failing.
            if (bundle.containsKey("shouldShowBackArrow")) {
                __shouldShowBackArrow = bundle.getBoolean("shouldShowBackArrow")
            } else {
                __shouldShowBackArrow = false
            }
            return AccountFragmentArgs(__shouldShowBackArrow)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AccountFragmentArgs {
            val __shouldShowBackArrow : Boolean?
            if (savedStateHandle.contains("shouldShowBackArrow")) {
                // A SavedStateHandle can hold null under a present key. That case throws
                // IllegalArgumentException, whereas an absent key gives false.
                __shouldShowBackArrow = savedStateHandle["shouldShowBackArrow"]
                if (__shouldShowBackArrow == null) {
                    throw IllegalArgumentException("Argument \"shouldShowBackArrow\" of type boolean does not support null values")
                }
            } else {
                __shouldShowBackArrow = false
            }
            return AccountFragmentArgs(__shouldShowBackArrow)
        }
    }
}
