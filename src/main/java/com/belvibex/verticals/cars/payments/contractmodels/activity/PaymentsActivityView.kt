/*
 * Ties the payments activity's StateView to its navigation intents, state and effects.
 */
package com.belvibex.verticals.cars.payments.contractmodels.activity

import com.evtavia.udf.StateView

interface PaymentsActivityView : StateView<PaymentNavigationIntents, PaymentsActivityState, PaymentsActivityEffects>
