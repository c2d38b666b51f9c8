/*
 * Supplies a new single-shot live event for wallet intents on each call; nothing is cached between
 * calls.
 */
package com.belvibex.verticals.cars.payments.wallet.ui

import com.belvibex.verticals.cars.payments.wallet.contractmodels.WalletIntents
import com.belvibex.messaging.utils.udf.SingleLiveEvent

/** Creates a new SingleLiveEvent for [WalletIntents]. */
internal object WalletIntentsLiveEventFactory : () -> SingleLiveEvent<WalletIntents> {
    override fun invoke() = SingleLiveEvent<WalletIntents>()
}
