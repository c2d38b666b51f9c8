/*
 * Fetches the price fee for a posting off the main thread, then shows or hides a blue tip on the
 * form's price field. setFormController must be called first: until then formController is null,
 * so showing and hiding do nothing. Success variants are decorated into text and shown on the Main
 * dispatcher. Any other result hides the tip, and so does an exception from the fee request,
 * through the exception handler.
 */
package com.belviria.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.belvibex.domain.posting.PostingPriceWarningDataResponse
import com.belvibex.domain.posting.PostingPriceWarningInput
import com.belvibex.domain.posting.PostingPriceWarningService
import com.belviria.domain.Fields
import com.belvibex.adapter_livedata.AutoDisposeViewModel
import belvibex.ds.form.FormView
import belvibex.ds.widgets.freetext.FreeTextWidget
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostingPriceWarningViewModel @Inject constructor(
    private val postingPriceWarningService: PostingPriceWarningService,
    private val decorator: PostingPriceWarningViewDecorator
) : AutoDisposeViewModel() {

    /**
     * Held so that the price widget can be looked up each time a result arrives; it is null until
     * setFormController runs.
     */
    private var formController: FormView.FormController? = null

    // On a failed fee request the warning is hidden
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        hidePriceWarningMessage()
    }

    fun setFormController(formController: FormView.FormController) {
        this.formController = formController
    }

    fun fetchFees(input: PostingPriceWarningInput) {
        viewModelScope.launch(exceptionHandler) {
            // The service call runs on the IO dispatcher, and show and hide switch back to Main
            // themselves before touching the widget.
            withContext(Dispatchers.IO) {
                val result = postingPriceWarningService.getPriceFee(input)
                handleResult(result)
            }
        }
    }

    private suspend fun handleResult(result: PostingPriceWarningDataResponse) {
        when (result) {
            is PostingPriceWarningDataResponse.SuccessDiscount,
            is PostingPriceWarningDataResponse.SuccessSubCharge ->
                show(result)
            else ->
                hide()
        }
    }

    /**
     * If the price widget is missing or is not a FreeTextWidget, the as? cast yields null and no
     * tip is shown.
     */
    private suspend fun show(warningResult: PostingPriceWarningDataResponse) =
        withContext(Dispatchers.Main) {
            (formController?.formView?.getWidget(Fields.PRICE) as? FreeTextWidget)?.run {
                showTipWithTextColorBlue(decorator.decorate(warningResult))
            }
        }

    private suspend fun hide() = withContext(Dispatchers.Main) {
        hidePriceWarningMessage()
    }

    /**
     * Called directly by the exception handler, and through hide() for non-success results.
     */
    fun hidePriceWarningMessage() {
        (formController?.formView?.getWidget(Fields.PRICE) as? FreeTextWidget)?.apply {
            hideTip()
        }
    }
}
