package com.belvibex.infrastructure.notifications

import com.belvibex.infrastructure.Logger
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Registers the device's push token with the site, so pushes for the signed-in user reach it.
 */
class FirebaseService(private val fcmApi: FcmApi) {

    interface FcmApi {
        @FormUrlEncoded
        @POST("api/v1/push/token")
        suspend fun registerToken(@Field("token") token: String)
    }

    /** A missing token is skipped; a failed call is logged, never thrown. */
    suspend fun sendTokenToBackend(token: String?) {
        if (token.isNullOrBlank()) return
        try {
            fcmApi.registerToken(token)
        } catch (exception: Exception) {
            Logger.logException(exception)
        }
    }
}
