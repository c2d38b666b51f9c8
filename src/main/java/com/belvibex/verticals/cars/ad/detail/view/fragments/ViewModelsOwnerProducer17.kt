/*
 * Turns an untyped producer into one returning a ViewModelStoreOwner; invoking throws
 * ClassCastException if the result is not one.
 */
package com.belvibex.verticals.cars.ad.detail.view.fragments

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0

class ViewModelsOwnerProducer17(
        private val ownerProducer: Function0<*>
) : Function0<ViewModelStoreOwner> by { ownerProducer() as ViewModelStoreOwner }
