/*
 * Joins the street address, postal code and region name into one line, skipping null or empty
 * parts.
 */
package com.belvibex.infrastructure.seller.mapper

import com.belvibex.graphql.SellerByAdvertIdQuery
import javax.inject.Inject

class MapSellerAddressLocation @Inject constructor() {

    fun mapFrom(
        sellerAddress: SellerByAdvertIdQuery.Address?,
        location: SellerByAdvertIdQuery.Location?
    ): String {
        val address = sellerAddress?.address ?: ""
        val postalCode = sellerAddress?.postalCode ?: ""
        val regionName = location?.region?.name ?: ""
        return with(StringBuilder(address)) {
            // A comma is added only when something follows the street, so "Main St 1", "1000",
            // "North" gives "Main St 1, 1000 North"; with no street the result starts ", 1000".
            if (postalCode.isNotEmpty() || regionName.isNotEmpty()) append(",")
            if (postalCode.isNotEmpty()) append(" $postalCode")
            if (regionName.isNotEmpty()) append(" $regionName")
            toString()
        }
    }
}
