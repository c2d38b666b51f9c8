/*
 * Serves ad form data through the AbstractFormDataRepository helpers. Each source Observable is
 * passed through handlerObservable, so callers receive State-wrapped FormDataDTO values.
 */
package com.belviria.infrastructure.net.atlas.repositories

import com.cyvolin.runtime.state.State
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import com.belviria.domain.FormDataDTO
import com.belviria.domain.FormDataRepository
import com.belviria.domain.entities.Stand
import io.reactivex.Observable
import javax.inject.Inject

internal class FormDataRepositoryImpl @Inject constructor(
    private val carsRx2Services: CarsRx2Services,
    formDataMapper: FormDataMapper,
    hydrator: CharacteristicsHydrator
) : AbstractFormDataRepository(carsRx2Services, formDataMapper, hydrator), FormDataRepository {

    /**
     * Emits one empty list on each subscription; no service call is made.
     */
    override fun getStands(): Observable<List<Stand>> = Observable.fromCallable { emptyList<Stand>() }

    override fun duplicateAd(adId: String): Observable<State<FormDataDTO>> =
        handlerObservable(carsRx2Services.getAddingDataDuplicate(adId))

    override fun getFormData(url: String, adId: String?): Observable<State<FormDataDTO>> {
        // A url beginning with "http" is loaded as an existing ad's data through getAdData. Any
        // other value goes to getFormDataForNewAd.
        return if (url.startsWith("http")) {
            handlerObservable(
                getAdData(url)
            )
        } else {
            handlerObservable(
                getFormDataForNewAd(url)
            )
        }
    }
}
