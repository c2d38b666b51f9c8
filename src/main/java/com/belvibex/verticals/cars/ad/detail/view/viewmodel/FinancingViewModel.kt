/*
 * Holds the state behind a loan financing calculator on an ad detail screen and turns user actions
 * into state changes, tracking events and loan requests. Intents enter through onUserIntent,
 * update period or amount through FinancingCalculator, refresh the button flags in
 * calculatorButtonState, and then request a new monthly instalment. The compose state fields
 * period, amount, monthlyInstalmentValue and interestRate are what the UI reads. Callers must set
 * paramsProvider before any tracking call and currentFinancingPlayerModelInstance before
 * instalments can be fetched.
 */
package com.belvibex.verticals.cars.ad.detail.view.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.common.android.BuildFlavor
import com.belvibex.infrastructure.Logger
import com.belvibex.tracking.implementation.EventTracker
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.ad.detail.financing.domain.FinancingAdUrlBuilder
import com.belvibex.verticals.cars.ad.detail.financing.domain.FinancingCalculator
import com.belvibex.verticals.cars.ad.detail.financing.domain.FinancingConfig
import com.belvibex.verticals.cars.ad.detail.financing.domain.model.FinancingFeatureType
import com.belvibex.verticals.cars.ad.detail.financing.domain.model.FinancingLoanModel
import com.belvibex.verticals.cars.ad.detail.financing.domain.model.FinancingPlayerModel
import com.belvibex.verticals.cars.ad.detail.financing.domain.usecases.GetFinancingLoanUseCase
import com.belvibex.verticals.cars.ad.detail.view.ButtonsState
import com.belvibex.verticals.cars.ad.detail.view.tracking.AdParamsProvider
import com.belvibex.verticals.cars.ad.detail.view.tracking.FinancingCalculatorEvents
import com.belvibex.verticals.cars.ad.detail.view.tracking.track
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The product flavor string picks the URL builder, the initial amount formula and whether loan
 * requests run at all.
 */
class FinancingViewModel @Inject constructor(
    private val financeCalculator: FinancingCalculator,
    private val eventTracker: EventTracker,
    private val financingAdUrlBuilder: FinancingAdUrlBuilder,
    private val getFinancingLoanUseCase: GetFinancingLoanUseCase,
    @BuildFlavor private val product: String,
) : ViewModel() {

    lateinit var adId: String

    lateinit var paramsProvider: AdParamsProvider

    /**
     * Cleared on the first calculator impression so that event is sent once per ViewModel
     * instance.
     */
    private var trackImpression = true

    /**
     * Cleared after the first requestMonthlyInstallmentValue call, so calculateInitialAmount runs
     * only once.
     */
    private var shouldCalculateAmountValue = true

    /**
     * A null price skips the initial amount calculation and leaves amount at the calculator's
     * value.
     */
    var adPrice: Int? = 0

    private val _calculatorButtonState: MutableStateFlow<ButtonsState> = MutableStateFlow(
        ButtonsState(),
    )
    /**
     * Read-only view of the button flags, rebuilt after every period or amount change.
     */
    val calculatorButtonState: StateFlow<ButtonsState> = _calculatorButtonState

    /**
     * Starts at the configured default and is then always copied from financeCalculator.period,
     * never set directly by the UI.
     */
    var period by mutableStateOf(FinancingConfig.settings.defaultNumberOfInstallments)
    var amount by mutableStateOf(financeCalculator.amount)

    /**
     * These display strings are shown until the first loan response replaces them.
     */
    var monthlyInstalmentValue: String by mutableStateOf("785,15")
    var interestRate: String by mutableStateOf("8.5%")
    val isOtomotoFlavour = product == "otomoto"

    lateinit var currentFinancingPlayerModelInstance: FinancingPlayerModel.ShowFinancing

    val targetUrl = FinancingConfig.featureSettings
        ?.firstOrNull {
            it.financingFeatureType == FinancingFeatureType.CALCULATOR
        }?.targetUrl?.let {
            "https://www.cars.example${it}?platform=mobile"
        }

    /**
     * Each step or typed-value intent updates state first and then asks for a new instalment, so
     * the request sees the new period and amount.
     */
    fun onUserIntent(intent: CalculatorIntents) {
        when (intent) {
            CalculatorIntents.OnAmountDecremented -> {
                onFinanceAmountDecremented()
                requestMonthlyInstallmentValue()
            }
            CalculatorIntents.OnAmountIncremented -> {
                onFinanceAmountIncremented()
                requestMonthlyInstallmentValue()
            }
            CalculatorIntents.OnPeriodDecremented -> {
                onFinancePeriodDecremented()
                requestMonthlyInstallmentValue()
            }
            CalculatorIntents.OnPeriodIncremented -> {
                onFinancePeriodIncremented()
                requestMonthlyInstallmentValue()
            }
            is CalculatorIntents.OnAmountChanged -> {
                updateAmount(intent.value)
                requestMonthlyInstallmentValue()
            }
            is CalculatorIntents.OnPeriodChanged -> {
                updatePeriod(intent.value)
                requestMonthlyInstallmentValue()
            }
            // Only sends a tracking event and does not trigger a recalculation.
            CalculatorIntents.LearnMoreClick -> {
                learnMoreClick()
            }
            CalculatorIntents.InitSettingsAndValues -> {
                requestMonthlyInstallmentValue()
            }
        }
    }

    /**
     * Returns null when building the URL or tracking throws, including when paramsProvider was
     * never set; the failure is logged under the financing domain.
     */
    fun buildSubmitUrl(
        url: String,
        ad: Ad,
    ): String? {
        return try {
            // "otomoto" uses applyQueries and every other product uses applyQueriesAutovit, both
            // with the current amount and period as strings.
            val newUrl = when (product) {
                "otomoto" -> financingAdUrlBuilder
                    .applyQueries(
                        url = url,
                        loanAmount = amount.toString(),
                        loanPeriod = period.toString(),
                        ad = ad,
                    )
                else -> financingAdUrlBuilder
                    .applyQueriesAutovit(
                        url = url,
                        loanAmount = amount.toString(),
                        loanPeriod = period.toString(),
                        ad = ad,
                    )
            }
            // The click is tracked with the final URL, so nothing is tracked when the builder
            // throws.
            track(
                eventTracker,
                FinancingCalculatorEvents.FinanceOffersClick,
                paramsProvider(
                    customDuration = period.toString(),
                    customAmount = amount.toString(),
                    customInstalment = monthlyInstalmentValue,
                    financingTarget = newUrl,
                ),
            )
            return newUrl
        } catch (e: Exception) {
            Logger.logException(e, mapOf("domain" to "financing"))
            null
        }
    }

    fun trackCalculatorImpression() {
        if (trackImpression) {
            trackImpression = false
            track(
                eventTracker,
                FinancingCalculatorEvents.AdvertCalculatorShown,
                paramsProvider(
                    newTouchPointDetail = OTOMOTO_PAY,
                ),
            )
        }
    }

    /**
     * Unlike the calculator impression, this event is sent on every call.
     */
    fun trackFinancingHeaderImpression() {
        track(
            eventTracker,
            FinancingCalculatorEvents.FinanceAnchorImpression,
            paramsProvider(
                newTouchPointDetail = OTOMOTO_PAY,
            ),
        )
    }

    /**
     * On the first call, whatever intent caused it, amount is replaced by the value derived from
     * adPrice, overwriting any amount set just before.
     */
    private fun requestMonthlyInstallmentValue() {
        if (shouldCalculateAmountValue) {
            calculateInitialAmount()
            shouldCalculateAmountValue = false
        }
        // Without a player model, or for any product but "otomoto", the displayed instalment and
        // rate stay as they are.
        if (::currentFinancingPlayerModelInstance.isInitialized.not() ||
            product != "otomoto"
        ) return
        viewModelScope.launch {
            // The player model is copied with the current period, and amount is passed separately,
            // so the stored model is never changed.
            when (val model = getFinancingLoanUseCase(
                amount,
                currentFinancingPlayerModelInstance.copy(
                    period = period,
                ),
            )
            ) {
                is FinancingLoanModel.Success -> {
                    monthlyInstalmentValue = model.installmentValue.toString()
                    interestRate = model.interestRate.toString()
                }

                is FinancingLoanModel.GenericError -> {
                    // On error both fields show dashes instead of keeping an out-of-date value.
                    monthlyInstalmentValue = "------"
                    interestRate = "------"
                }
            }
        }
    }

    /**
     * Each step handler changes the calculator first, copies its value back into the compose
     * state, and then tracks the button as plus or minus.
     */
    private fun onFinancePeriodIncremented() {
        financeCalculator.incrementPeriod()
        updateFinancePeriod()
        trackSliderClick(PLUS)
    }

    private fun onFinancePeriodDecremented() {
        financeCalculator.decrementPeriod()
        updateFinancePeriod()
        trackSliderClick(MINUS)
    }

    private fun onFinanceAmountDecremented() {
        financeCalculator.decrementAmount()
        updateFinanceAmount()
        trackSliderClick(MINUS)
    }

    private fun onFinanceAmountIncremented() {
        financeCalculator.incrementAmount()
        updateFinanceAmount()
        trackSliderClick(PLUS)
    }

    private fun trackSliderClick(touchPointButton: String) {
        track(
            eventTracker,
            FinancingCalculatorEvents.FinanceCalculatorSliderClick,
            paramsProvider(
                newTouchPointDetail = touchPointButton,
            ),
        )
    }

    /**
     * Non-digit characters are stripped, so "36 mies." becomes 36; an empty result becomes 0, and
     * the value read back from the calculator is what gets shown.
     */
    private fun updatePeriod(value: String) {
        val period = prepareValueToBeUpdated(value)
        financeCalculator.period = period.toIntOrNull() ?: 0
        this.period = financeCalculator.period
        updateButtonState()
    }

    private fun updateAmount(value: String) {
        // An empty or too-long digit string makes toIntOrNull return null, which falls back to 0;
        // the typed value is stored as entered.
        val amount = prepareValueToBeUpdated(value).toIntOrNull()
        this.amount = amount ?: 0
        financeCalculator.amount = this.amount
        updateButtonState()
    }

    /**
     * The four flags are passed to copy by position, so their order must match the order of
     * ButtonsState's constructor parameters.
     */
    private fun updateButtonState() {
        _calculatorButtonState.update {
            it.copy(
                financeCalculator.canIncrementPeriod(),
                financeCalculator.canDecrementAmount(),
                financeCalculator.canIncrementAmount(),
                financeCalculator.canDecrementPeriod(),
            )
        }
    }

    /**
     * For "autovit" the amount is multiplied by 5, otherwise by 0.75 and truncated, and both are
     * capped at maxCreditAmount; with a price of 40000 and a higher cap, the results are 200000
     * and 30000.
     */
    private fun calculateCreditAmount(amount: Int): Int =
        if (product == "autovit") {
            minOf(
                FinancingConfig.settings.maxCreditAmount,
                (amount * 5),
            )
        } else {
            minOf(
                FinancingConfig.settings.maxCreditAmount,
                (amount * 0.75f).toInt(),
            )
        }

    private fun updateFinancePeriod() {
        period = financeCalculator.period
        updateButtonState()
    }

    private fun updateFinanceAmount() {
        amount = financeCalculator.amount
        updateButtonState()
    }

    private fun calculateInitialAmount() {
        adPrice?.let {
            // A price of 0 goes through calculateCreditAmount and gives 0 for either product.
            // Other prices give the same result on both branches for non-autovit products.
            amount = if (it == 0 || product == "autovit") {
                calculateCreditAmount(amount = it)
            } else {
                minOf(
                    FinancingConfig.settings.maxCreditAmount,
                    (it * 0.75f).toInt(),
                )
            }
        }
        // The calculator is synced even when adPrice is null, so its later steps start from the
        // shown amount.
        financeCalculator.amount = amount
    }

    /**
     * Keeps only characters for which isDigit is true, in their order; "12 500 zł" gives "12500".
     */
    private fun prepareValueToBeUpdated(value: String): String {
        return buildString {
            value.forEach {
                if (it.isDigit()) {
                    append(it)
                }
            }
        }
    }

    private fun learnMoreClick() {
        track(
            eventTracker,
            FinancingCalculatorEvents.MoreAboutFinancing,
            paramsProvider(),
        )
    }

    /**
     * An out-of-range amount is kept on screen for VALIDATION_DELAY milliseconds and then replaced
     * by the calculator's amount. If the calling coroutine is cancelled during the delay, the
     * value is not replaced.
     */
    suspend fun validateAmount() {
        if (validateIfAmountIsValid()) {
            delay(VALIDATION_DELAY)
            updateFinanceAmount()
        }
    }

    /**
     * Works the same way as validateAmount, but for the number of installments.
     */
    suspend fun validatePeriod() {
        if (validateIfPeriodIsValid()) {
            delay(VALIDATION_DELAY)
            updateFinancePeriod()
        }
    }

    // true when the amount lies outside the configured range
    private fun validateIfAmountIsValid(): Boolean =
        try {
            amount < FinancingConfig.settings.minCreditAmount ||
                amount > FinancingConfig.settings.maxCreditAmount
        } catch (e: Exception) {
            // Any exception while reading the settings counts as in range, so no replacement
            // happens.
            false
        }

    // true when the period lies outside the configured range
    private fun validateIfPeriodIsValid(): Boolean =
        try {
            period < FinancingConfig.settings.minNumberOfInstallments ||
                period > FinancingConfig.settings.maxNumberOfInstallments
        } catch (e: Exception) {
            false
        }

    companion object {
        const val MINUS = "minus"
        const val PLUS = "plus"
        /**
         * Milliseconds, as passed to delay.
         */
        const val VALIDATION_DELAY = 1500L
        /**
         * Sent as the touch-point detail for both impression events.
         */
        const val OTOMOTO_PAY = "otomoto_pay"
    }
}

/**
 * Retries until compareAndSet succeeds with no concurrent change in between, so function may run
 * more than once and should have no side effects.
 */
private inline fun <T> MutableStateFlow<T>.update(function: (T) -> T) {
    while (true) {
        val prevValue = value
        val nextValue = function(prevValue)
        if (compareAndSet(prevValue, nextValue)) {
            return
        }
    }
}
