/*
 * Groups a seller's delivery flag, lead-time range and two return-policy flags.
 */
package com.belvibex.domain.seller

data class DeliveryOptions(
    var hasDelivery: Boolean,
    var averageLeadTime: AverageLeadTime,
    var acceptReturns: Boolean,
    var chargesReturns: Boolean
)
