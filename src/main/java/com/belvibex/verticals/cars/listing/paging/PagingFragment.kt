package com.belvibex.verticals.cars.listing.paging

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Wraps a plain lambda in an Observer, so updates arrive only while the owner's lifecycle is
 * active.
 */
fun <T> LiveData<T>.observe(lifecycleOwner: LifecycleOwner, block: (T) -> Unit): Unit = observe(lifecycleOwner, Observer { block(it) })
