package com.belviria.domain

import com.belviria.domain.entities.Stand
import com.cyvolin.runtime.state.State
import io.reactivex.Observable

/**
 * The data of the posting form: an existing ad to edit or duplicate, and the dealer's stands.
 */
interface FormDataRepository {

    /** The backend answered the form data request with an error and this message. */
    class GetFormDataException(message: String?) : Exception(message)

    fun getFormData(url: String, adId: String?): Observable<State<FormDataDTO>>

    fun duplicateAd(adId: String): Observable<State<FormDataDTO>>

    fun getStands(): Observable<List<Stand>>
}
