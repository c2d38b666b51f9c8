package com.belvibex.messaging.tradein

/**
 * Supplied by the host app: the catalogue, posting parameters and VIN or plate look-up the
 * trade-in form reads its values from.
 */
interface TradeInRepository
