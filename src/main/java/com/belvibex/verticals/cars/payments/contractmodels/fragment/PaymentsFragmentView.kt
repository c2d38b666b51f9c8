/*
 * StateView contract of the payments fragment: its intents, states and effects.
 */
package com.belvibex.verticals.cars.payments.contractmodels.fragment

import com.evtavia.udf.StateView

interface PaymentsFragmentView : StateView<PaymentsFragmentIntents, PaymentsFragmentStates, PaymentsFragmentEffects>
