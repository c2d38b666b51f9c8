/*
 * Ties the wallet intent, state and effect types into one StateView contract.
 */
package com.belvibex.verticals.cars.payments.wallet.contractmodels

import com.evtavia.udf.StateView

interface WalletView : StateView<WalletIntents, WalletStates, WalletEffects>
