/*
 * Loads the regions for an id and turns the repository result into a location picker state. A
 * success becomes one flat list made by the mappers. Each of the three failure variants becomes a
 * LocationError whose model comes from LocationErrorMessagesFactory. For empty and error results,
 * the id and REGION type are passed along.
 */
package com.dalvivia.ui.domain

import com.belvibex.domain.locations.LocationRegionModel
import com.belvibex.domain.locations.model.RegionModel
import com.belvibex.infrastructure.locations.LocationsRepository
import com.dalvivia.navigation.LocationPickerType
import com.dalvivia.ui.fragment.LocationContract
import com.dalvivia.ui.mappers.LocationDataModelMapper
import com.dalvivia.ui.mappers.LocationSectionTranslatorMapper
import com.dalvivia.ui.recycler.LocationViewDataModel
import javax.inject.Inject

class RegionStateUseCase @Inject constructor(
    private val repository: LocationsRepository,
    private val mapper: LocationDataModelMapper,
    private val errorFactory: LocationErrorMessagesFactory,
    private val translatorMapper: LocationSectionTranslatorMapper
) : LocationStateUseCase {

    /**
     * The order is fixed: the section header, then the last-used entries, then all regions. For
     * example, 2 last-used entries and 5 regions give 8 items, with the header at index 0.
     */
    private fun onSuccess(result: RegionModel) : LocationContract.State.LocationSuccess {
        val lastUsedItems = mapper.map(result.lastUsed)
        val regionItems   = mapper.map(result.regions)
        val items = mutableListOf<LocationViewDataModel>()
        items.add(translatorMapper.manageLocationTypeSection(LocationPickerType.REGION))
        items.addAll(lastUsedItems)
        items.addAll(regionItems)
        return LocationContract.State.LocationSuccess(items)
    }

    override suspend operator fun invoke(id: String): LocationContract.State {
        val model = repository.fetchRegions(id)
        // This when is the returned expression and has no else branch, so it must cover every
        // LocationRegionModel variant; a new variant needs its own branch.
        return when(model) {
            is LocationRegionModel.Success -> onSuccess(model.data)
            LocationRegionModel.EmptyRegions -> {
                // The id and the REGION type go into the error so that its data model points back
                // at the same request.
                val error = errorFactory.onEmpty(id, LocationPickerType.REGION)
                LocationContract.State.LocationError(error)
            }
            LocationRegionModel.Error -> {
                val error = errorFactory.onError(id, LocationPickerType.REGION)
                return LocationContract.State.LocationError(error)
            }
            LocationRegionModel.InvalidCountryId -> {
                // This is the only failure path whose error carries no data model.
                val error = errorFactory.onInvalidId()
                return LocationContract.State.LocationError(error)
            }
        }
    }
}
