/*
 * The trade-in sheet's view contract over its intents, state and effects.
 */
package com.belvibex.messaging.ui.tradein

import com.belvibex.messaging.utils.udf.StateView

interface TradeInStateView : StateView<TradeInIntent, TradeInState, TradeInEffect>
