/*
 * First posting step for a new ad, wiring OtoPostPresenter and OtoWidgetFactory from the base
 * fragment's dependencies.
 */
package com.belviria.presentation.view.post

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.belviria.presentation.factory.OtoWidgetFactory

@FragmentWithArgs
open class PostFirstStep : AbsPostingFirstStep<OtoWidgetFactory, OtoPostPresenter>() {
    open override fun createPostPresenter(): OtoPostPresenter {
        return OtoPostPresenter(formController, valuesVm, standsVm, postingVm, trackingVm)
    }

    override fun createWidgetFactory(): OtoWidgetFactory {
        // requireContext throws when the fragment is detached.
        return OtoWidgetFactory(widgetSpecMapper,vinFactory, mileageFactory, enginePowerFactory, engineCapacityFactory, widgetVm, requireContext(), childFragmentManager)
    }
}
