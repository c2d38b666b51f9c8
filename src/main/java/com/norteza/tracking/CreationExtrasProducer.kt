/*
 * Supplies view model creation extras from the given producer, falling back to the activity's
 * defaults when no producer is given.
 */
package com.norteza.tracking

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (activity.defaultViewModelCreationExtras)
}
