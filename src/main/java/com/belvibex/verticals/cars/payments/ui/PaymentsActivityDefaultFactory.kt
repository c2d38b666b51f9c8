/*
 * Hands back the activity's default view-model factory on each call, reading it when invoked
 * rather than when the object is built.
 */
package com.belvibex.verticals.cars.payments.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class PaymentsActivityDefaultFactory(private val activity: ComponentActivity) : Function0< ViewModelProvider.Factory > {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
