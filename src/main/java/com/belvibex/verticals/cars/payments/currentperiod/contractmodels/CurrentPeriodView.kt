/*
 * StateView contract tying the current period screen to its intents, states and effects.
 */
package com.belvibex.verticals.cars.payments.currentperiod.contractmodels

import com.evtavia.udf.StateView

interface CurrentPeriodView : StateView<CurrentPeriodIntents, CurrentPeriodStates, CurrentPeriodEffects>
