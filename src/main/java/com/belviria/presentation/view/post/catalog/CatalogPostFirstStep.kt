/*
 * Builds the catalog posting form's first step by creating its presenter and its widget factory,
 * then wiring in the price-warning support. onCreate must assign valuesVm before
 * createPostPresenter runs, because the presenter takes it as a constructor argument. The
 * presenter setup uses viewLifecycleOwner, so it has to run once the fragment's view exists. After
 * creating the catalog presenter, the price-warning presenter is attached to it, and the shared
 * form controller is handed to the price-warning view model.
 */
package com.belviria.presentation.view.post.catalog

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.belviria.presentation.factory.OtoWidgetFactory
import com.belviria.presentation.view.binders.CharacteristicBinder
import com.belviria.presentation.view.binders.ValueBinder
import com.belviria.presentation.view.post.AbsPostingFirstStep
import com.belviria.presentation.viewmodel.CatalogViewModel
import com.belviria.presentation.viewmodel.PostingPriceWarningViewModel
import com.belviria.presentation.viewmodel.ValuesViewModel
import javax.inject.Inject

@FragmentWithArgs
open class CatalogPostFirstStep : AbsPostingFirstStep<OtoWidgetFactory, CatalogPostPresenter<OtoWidgetFactory>>() {

    @Inject
    lateinit var catalogViewModel: CatalogViewModel

    @Inject
    lateinit var postingPriceWarningViewModel: PostingPriceWarningViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ValuesViewModel is scoped to this fragment through the injected factory, so it lives
        // only as long as this step.
        valuesVm = ViewModelProvider(this, factory).get(ValuesViewModel::class.java)
    }

    override fun createPostPresenter(): CatalogPostPresenter<OtoWidgetFactory> {
        return OtoCatalogPostPresenter(
            trackingVm,
            valuesVm,
            postingVm,
            catalogViewModel,
            formController,
            CharacteristicBinder(formController, ValueBinder()),
            postingUserInfoVm
        ).apply {
            vinDecoderFF = isVinDecoderFeatureFlag
            postingGraphQLFeatureFlags = postingGraphQLFF
            taxonomyConditionEngineCapacityFeatureFlag = isTaxonomyConditionEngineCapacityFF
            // The timer runs in the view lifecycle scope, so it is cancelled when the view is
            // destroyed and not held for the whole fragment.
            initPriceWarningTimer(viewLifecycleOwner.lifecycleScope)
            // Passing the presenter that is still being built attaches its price-warning presenter
            // before createPostPresenter returns.
            handlePriceWarningSetup(this)
        }
    }

    override fun createWidgetFactory(): OtoWidgetFactory {
        return OtoWidgetFactory(
            widgetSpecMapper,
            vinFactory,
            mileageFactory,
            enginePowerFactory,
            engineCapacityFactory,
            widgetVm,
            requireContext(),
            childFragmentManager
        )
    }

    fun handlePriceWarningSetup(
        catalogPostPresenter: CatalogPostPresenter<OtoWidgetFactory>
    ) {
        catalogPostPresenter.initPriceWarningPostPresenter(
            OtoPriceWarningPostPresenter(
                postingVm,
                postingPriceWarningViewModel,
                postingUserInfoVm,
                categoriesVm
            )
        )
        // The price-warning view model works on the same form controller as the catalog presenter,
        // so both see the same widgets.
        postingPriceWarningViewModel.setFormController(formController)
    }
}
