/*
 * Fetches a city's districts and turns the outcome into a screen state. An empty result is a
 * success with no rows at all, not even the header. LocationFragmentViewModel's load takes that as
 * nothing to list and ends the pick at the city.
 */
package com.dalvivia.ui.domain

import com.belvibex.domain.locations.LocationDistrictModel
import com.belvibex.domain.locations.model.DistrictModel
import com.belvibex.infrastructure.locations.LocationsRepository
import com.dalvivia.navigation.LocationPickerType
import com.dalvivia.ui.fragment.LocationContract
import com.dalvivia.ui.mappers.LocationDataModelMapper
import com.dalvivia.ui.mappers.LocationSectionTranslatorMapper
import javax.inject.Inject

/**
 * The districts of a city, under the DISTRICT section header. A city without districts gives an
 * empty list: the city itself is the pick.
 */
class DistrictStateUseCase @Inject constructor(
    private val repository: LocationsRepository,
    private val mapper: LocationDataModelMapper,
    private val errorFactory: LocationErrorMessagesFactory,
    private val translatorMapper: LocationSectionTranslatorMapper
) : LocationStateUseCase {

    /**
     * The DISTRICT level is passed explicitly so each row's action carries the DISTRICT type,
     * which the view model matches against the level's type to treat a tap as a row pick.
     */
    private fun onSuccess(result: DistrictModel): LocationContract.State.LocationSuccess =
        LocationContract.State.LocationSuccess(
            listOf(translatorMapper.manageLocationTypeSection(LocationPickerType.DISTRICT)) +
                mapper.map(result.districts, LocationPickerType.DISTRICT)
        )

    override suspend operator fun invoke(id: String): LocationContract.State =
        when (val model = repository.fetchDistricts(id)) {
            is LocationDistrictModel.Success -> onSuccess(model.data)
            is LocationDistrictModel.EmptyDistricts -> LocationContract.State.LocationSuccess(emptyList())
            LocationDistrictModel.Error ->
                LocationContract.State.LocationError(errorFactory.onError(id, LocationPickerType.DISTRICT))
            // No id goes into this message.
            LocationDistrictModel.InvalidCityId ->
                LocationContract.State.LocationError(errorFactory.onInvalidId())
        }
}
