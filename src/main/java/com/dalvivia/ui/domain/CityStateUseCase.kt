/*
 * Fetches a region's cities and turns each repository outcome into a screen state. Success gives
 * rows under a header; every other outcome gives an error screen built with the region id and the
 * CITY level, except for an invalid id.
 */
package com.dalvivia.ui.domain

import com.belvibex.domain.locations.LocationCityModel
import com.belvibex.domain.locations.model.CityModel
import com.belvibex.infrastructure.locations.LocationsRepository
import com.dalvivia.navigation.LocationPickerType
import com.dalvivia.ui.fragment.LocationContract
import com.dalvivia.ui.mappers.LocationDataModelMapper
import com.dalvivia.ui.mappers.LocationSectionTranslatorMapper
import javax.inject.Inject

/**
 * The cities of a region, under the CITY section header.
 */
class CityStateUseCase @Inject constructor(
    private val repository: LocationsRepository,
    private val mapper: LocationDataModelMapper,
    private val errorFactory: LocationErrorMessagesFactory,
    private val translatorMapper: LocationSectionTranslatorMapper
) : LocationStateUseCase {

    /**
     * The header row always comes first; mapper.map gets no level, so each row's level follows the
     * item's kind.
     */
    private fun onSuccess(result: CityModel): LocationContract.State.LocationSuccess =
        LocationContract.State.LocationSuccess(
            listOf(translatorMapper.manageLocationTypeSection(LocationPickerType.CITY)) + mapper.map(result.cities)
        )

    override suspend operator fun invoke(id: String): LocationContract.State =
        when (val model = repository.fetchCities(id)) {
            is LocationCityModel.Success -> onSuccess(model.data)
            is LocationCityModel.EmptyCities ->
                LocationContract.State.LocationError(errorFactory.onEmpty(id, LocationPickerType.CITY))
            LocationCityModel.Error ->
                LocationContract.State.LocationError(errorFactory.onError(id, LocationPickerType.CITY))
            // No id goes into this message.
            LocationCityModel.InvalidRegionId ->
                LocationContract.State.LocationError(errorFactory.onInvalidId())
        }
}
