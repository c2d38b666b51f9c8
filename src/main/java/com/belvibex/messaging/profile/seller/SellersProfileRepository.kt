/*
 * Loads a seller's profile by id, giving an AsyncValue.
 */
package com.belvibex.messaging.profile.seller

import com.belvibex.messaging.utils.udf.AsyncValue

interface SellersProfileRepository {
    suspend fun getSellerProfile(id: String): AsyncValue<SellersProfile>
}
