/*
 * Adapts an inflated view into its VerificationPageLayoutBinding, so the binder can be passed
 * around as a plain function.
 */
package com.auth.presentation

import android.view.View
import com.belvibex.verticals.cars.databinding.VerificationPageLayoutBinding

private object BindVerificationPageLayout : (View) -> VerificationPageLayoutBinding {

    override fun invoke(view: View) = VerificationPageLayoutBinding.bind(view)
}
