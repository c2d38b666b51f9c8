/*
 * The two kinds of advert tab on the buyer profile.
 */
package com.belvibex.messaging.ui.profile.buyer.view.tabs

enum class BuyerProfileAdvertTabType { FAVOURITES, TRADE_IN }
