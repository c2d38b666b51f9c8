/*
 * Turns an upload response body from JSON into ApolloUploadResponse with Gson, and returns null
 * instead of throwing when parsing fails.
 */
package com.belvibex.infrastructure.media

import com.belvibex.infrastructure.Logger
import com.google.gson.Gson
import javax.inject.Inject

class ApolloUploadResponseMapper @Inject constructor(private val gson: Gson) {
    fun map(dataJSONStr: String): ApolloUploadResponse? {
        return try {
            gson.fromJson(dataJSONStr, ApolloUploadResponse::class.java)
        }catch (e: Exception){
            Logger.logException(
                e,
                mapOf(
                    Pair("domain", "upload"),
                    Pair("reason", "mapper")
                )
            )
            null
        }
    }
}
