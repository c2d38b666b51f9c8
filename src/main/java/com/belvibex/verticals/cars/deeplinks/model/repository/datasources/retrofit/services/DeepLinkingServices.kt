package com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.services

import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses.DeepLinkingResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The i2 link translation: the link itself, moved under /i2, is the address asked.
 */
interface DeepLinkingServices {

    @GET
    fun getDeepLinkingData(@Url url: String): Observable<DeepLinkingResponse>
}
