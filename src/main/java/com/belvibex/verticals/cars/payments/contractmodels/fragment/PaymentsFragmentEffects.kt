package com.belvibex.verticals.cars.payments.contractmodels.fragment

import com.evtavia.udf.BaseEffect

/**
 * The payments fragment has no one-off effects of its own.
 */
sealed class PaymentsFragmentEffects : BaseEffect.Effect()
