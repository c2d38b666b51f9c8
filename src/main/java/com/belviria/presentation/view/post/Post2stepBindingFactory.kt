/*
 * Wraps Post2stepLayoutBinding.bind as a function object that turns an inflated view into its
 * generated binding.
 */
package com.belviria.presentation.view.post

import android.view.View
import com.belvibex.verticals.cars.databinding.Post2stepLayoutBinding

internal object Post2stepBindingFactory : (View) -> Post2stepLayoutBinding {

    override fun invoke(view: View): Post2stepLayoutBinding {
        return Post2stepLayoutBinding.bind(view)
    }

}
