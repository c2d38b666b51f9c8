/*
 * Holds a lead-time range as two mutable integer bounds, from and to.
 */
package com.belvibex.domain.seller

data class AverageLeadTime(
    var from: Int,
    var to: Int
)
