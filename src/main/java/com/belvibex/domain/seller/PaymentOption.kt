/*
 * Records one payment option, named by its key string, and whether it is selected.
 */
package com.belvibex.domain.seller

data class PaymentOption(
    var isSelected: Boolean,
    var key: String
)
