/*
 * Lazily yields view-model creation extras for an activity.
 */
package com.belvibex.verticals.cars.payments.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class PaymentsActivityCreationExtras(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : Function0< CreationExtras> {
    override fun invoke(): CreationExtras {
        // Only a null producer triggers the fallback to the activity's default extras, because the
        // producer itself always returns a non-null value.
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}
