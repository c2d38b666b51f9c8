/*
 * Pairs delivery options with a hasData flag; values is non-null either way.
 */
package com.belvibex.domain.seller

data class PartsDeliveries(
    var hasData: Boolean,
    var values: DeliveryOptions
)
