/*
 * Builds a lone price field in a FormView under the price section and hands its controller to
 * PostingPriceWarningViewModel, whose service returns whatever answer currently holds. fetchFees
 * is called once with a discount answer and once with an error. After each call the tip label
 * under the field is polled until it shows or hides.
 */
package com.belviria.presentation.viewmodel

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import belvibex.ds.CollapsibleSection
import belvibex.ds.form.FormView
import belvibex.ds.widgets.freetext.FreeTextWidget
import belvibex.ds.widgets.freetext.FreeTextWidgetFactory
import com.Translator
import com.belvibex.domain.posting.PostingPriceWarningDataResponse
import com.belvibex.domain.posting.PostingPriceWarningInput
import com.belvibex.domain.posting.PostingPriceWarningService
import com.belviria.domain.Fields
import com.belviria.domain.SectionId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** While a price is typed, the fee discount or surcharge shows under the price field. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PostingPriceWarningViewModelTest {

    @Test
    fun feeDiscountShowsUnderThePriceAndAFailedCheckHidesIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.setTheme(pl.otomoto.R.style.Theme_AppCompat_Light)
        val price = FreeTextWidgetFactory.build(context, Fields.PRICE, validator = { _, _ -> true },
            validationStrategy = FreeTextWidget.ValidationStrategy.ON_TYPE)
        val section = CollapsibleSection(context).apply { addWidget(price) }
        val form = FormView(context).apply { addSection(SectionId.PriceSectionId.value, section) }
        // A var read on each service call, so swapping it between the two fetchFees calls changes
        // the answer.
        var answer: PostingPriceWarningDataResponse = PostingPriceWarningDataResponse.SuccessDiscount("100 PLN", "80 PLN")
        val service = object : PostingPriceWarningService {
            override suspend fun getPriceFee(input: PostingPriceWarningInput) = answer
        }
        val vm = PostingPriceWarningViewModel(service, PostingPriceWarningViewDecorator(Translator(context.resources)))
        vm.setFormController(FormView.FormController(form))
        val tip = price.findViewById<TextView>(pl.otomoto.R.id.tipLabel)
        val input = PostingPriceWarningInput(29, "50000", "PLN", null, false)

        vm.fetchFees(input)
        waitUntil { tip.visibility == View.VISIBLE }
        // The message is the string resource formatted with both amounts, "100 PLN" then "80 PLN".
        assertEquals(context.getString(pl.otomoto.R.string.posting_warning_message_android, "100 PLN", "80 PLN"), tip.text.toString())

        answer = PostingPriceWarningDataResponse.Error(Exception("no fee"))
        vm.fetchFees(input)
        // An error answer hides the tip that the discount showed.
        waitUntil { tip.visibility != View.VISIBLE }
    }

    /**
     * Polls every 20 ms, idling the main looper each time so posted UI updates run, and fails with
     * "timed out" after 5000 ms. The condition is checked first, so one that already holds returns
     * at once.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
