/*
 * A function object that takes a ViewModel and does nothing with it.
 */
package com.miratra

import androidx.lifecycle.ViewModel

internal object ActivityViewModelBlock : (ViewModel) -> Unit {
    override fun invoke(model: ViewModel) {}
}
