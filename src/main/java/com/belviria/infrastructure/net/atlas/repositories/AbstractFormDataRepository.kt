/*
 * Fetches ad form data through the services object and turns a stream of Adding responses into
 * State values. Non-empty URLs get a registration flag before the request. For each non-error
 * response, handlerObservable stores the response in adding, fills in characteristic labels when a
 * category id is present, and then converts the response with the mapper. An "error" status or a
 * failure in the stream becomes an error state.
 */
package com.belviria.infrastructure.net.atlas.repositories

import com.cyvolin.runtime.state.State
import com.cyvolin.runtime.state.success
import com.miratra.stateError
import com.miratra.withIdleResource
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import com.belviria.domain.FormDataDTO
import com.belviria.domain.FormDataRepository
import com.belviria.infrastructure.net.atlas.responses.Adding
import io.reactivex.Observable

abstract class AbstractFormDataRepository (
    private val carsRx2Services: CarsRx2Services,
    private val formDataMapper: FormDataMapper,
    private val hydrator: CharacteristicsHydrator
) {
    /**
     * Holds the latest non-error response seen by handlerObservable, and stays null until one
     * arrives.
     */
    var adding: Adding? = null

    fun changeUrlForDateRegistration(url: String): String {
        // The flag is always joined with "&", so "u?a=1" becomes "u?a=1&registrationAsArray=1". An
        // empty URL is returned unchanged.
        return if (url.isNotEmpty()) "$url&registrationAsArray=1" else url
    }

    fun getAdData(url: String) = carsRx2Services.getAddingDataFromUrl(changeUrlForDateRegistration(url))
    fun getFormDataForNewAd(url: String) = carsRx2Services.getAddingData(changeUrlForDateRegistration(url))

    fun handlerObservable(obs: Observable<Adding>): Observable<State<FormDataDTO>> {
        return obs
                .map {
                    when {
                        it.status == "error" ->  stateError(FormDataRepository.GetFormDataException(it.message))
                        else -> {
                            adding = it
                            // Hydration changes the characteristics list in place before convert
                            // runs, so the mapper sees the updated labels. A null or empty
                            // category id skips it.
                            it.addingData.categoryId?.let { category ->
                                if (category.isNotEmpty()) {
                                    // A non-numeric category id makes toInt throw inside map, and
                                    // onErrorReturn below turns that into an error state.
                                    hydrator.hydrate(category.toInt(), it.addingData.characteristics)
                                }
                            }
                            success(formDataMapper.convert(it))
                        }
                    }
                }
                .onErrorReturn {stateError(it)}
                .withIdleResource()
    }
}
