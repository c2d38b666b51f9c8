/*
 * Internal value pair holding one integer for the buyer and one for the seller.
 */
package com.belvibex.messaging.ui.conversation

internal data class BuyerAndSellerInteractions(
    val buyer: Int,
    val seller: Int
)
