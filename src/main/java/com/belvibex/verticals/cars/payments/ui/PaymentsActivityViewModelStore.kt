/*
 * Gives the activity's view-model store when invoked, so the store is looked up at call time
 * rather than captured at construction.
 */
package com.belvibex.verticals.cars.payments.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class PaymentsActivityViewModelStore(private val activity: ComponentActivity) : Function0< ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
