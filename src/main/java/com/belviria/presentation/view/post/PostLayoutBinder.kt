/*
 * Function object that binds an already-inflated view to PostLayoutBinding.
 */
package com.belviria.presentation.view.post

import android.view.View
import com.belvibex.verticals.cars.databinding.PostLayoutBinding

internal object PostLayoutBinder : (View) -> PostLayoutBinding {
    override fun invoke(view: View): PostLayoutBinding {
        return PostLayoutBinding.bind(view)
    }
}
