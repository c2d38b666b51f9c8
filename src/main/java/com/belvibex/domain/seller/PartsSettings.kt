/*
 * Combines the delivery and payment sections into one mutable settings object.
 */
package com.belvibex.domain.seller

data class PartsSettings(
    var deliveries: PartsDeliveries,
    var payments: PartsPayments
)
