package com.belvibex.infrastructure.auth

import retrofit2.http.POST

/** The site's session endpoints. */
interface AuthApi {
    /** Tells the site that the user signed out, so it ends its own session too. */
    @POST("api/v1/logout")
    suspend fun logout(): LogoutResponse
}
