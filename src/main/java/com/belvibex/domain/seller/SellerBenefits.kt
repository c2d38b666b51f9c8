/*
 * Holds an entry with an id, a name and a list of benefit strings.
 */
package com.belvibex.domain.seller

data class SellerBenefits(
    var id: String,
    var name: String,
    var benefits: List<String>
)
