/*
 * View contract for the make-offer sheet, covering its intents, state and effects.
 */
package com.belvibex.messaging.ui.conversation.offer

import com.belvibex.messaging.utils.udf.StateView

interface MakeOfferStateView : StateView<MakeOfferIntent, MakeOfferState, MakeOfferEffect>
