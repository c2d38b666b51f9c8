package com.belvibex.verticals.cars.firebase.model.datasources.retrofit

import com.belvibex.verticals.base.data.net.responses.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The site's push-token endpoint (an absolute path, so it is taken from the site's root rather
 * than from under the i2 base url).
 */
interface FcmServices {

    @FormUrlEncoded
    @POST("/api/v1/push/token")
    fun bindFCMToken(@Field("token") token: String): Observable<BaseResponse>
}
