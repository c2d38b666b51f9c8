/*
 * Carries the payments fragment's one required flag across navigation, writing it into a Bundle or
 * SavedStateHandle under the key "currentPeriodEnabled" and reading it back through the companion
 * factories. Both readers throw IllegalArgumentException when the key is absent, since the flag
 * has no default, so arguments built by toBundle or toSavedStateHandle read back as an equal
 * instance.
 */
package com.belvibex.verticals.cars.payments.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaymentsFragmentArgs(
    val currentPeriodEnabled: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("currentPeriodEnabled", this.currentPeriodEnabled)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("currentPeriodEnabled", this.currentPeriodEnabled)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentsFragmentArgs {
            bundle.setClassLoader(PaymentsFragmentArgs::class.java.classLoader)
            val _currentPeriodEnabled: Boolean
            // The presence check matters because getBoolean returns false for a missing key, which
            // would pass as a real false.
            if (bundle.containsKey("currentPeriodEnabled")) {
                _currentPeriodEnabled = bundle.getBoolean("currentPeriodEnabled")
            } else {
                throw IllegalArgumentException("Required argument \"currentPeriodEnabled\" is missing and does not have an android:defaultValue")
            }
            return PaymentsFragmentArgs(_currentPeriodEnabled)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentsFragmentArgs {
            val _currentPeriodEnabled : Boolean?
            if (savedStateHandle.contains("currentPeriodEnabled")) {
                _currentPeriodEnabled = savedStateHandle.get<Boolean?>("currentPeriodEnabled")
                // The handle can hold an explicit null under the key, so presence alone is not
                // enough; a null would not fit the non-null Boolean field.
                if (_currentPeriodEnabled == null) {
                    throw IllegalArgumentException("Argument \"currentPeriodEnabled\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentPeriodEnabled\" is missing and does not have an android:defaultValue")
            }
            return PaymentsFragmentArgs(_currentPeriodEnabled)
        }
    }
}
