/*
 * Keeps the state of one picker level in LiveData that the fragment observes: the list state, the
 * search suggestions, and one-shot values for the next level and the final result. invokeAction
 * compares the action's argument with the fragment's own argument to choose between a load, a row
 * pick and a suggestion pick. regionOnly must be set before a row is picked, since onRowPicked
 * reads it.
 */
package com.dalvivia.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvibex.infrastructure.locations.AutoSuggestionParameter
import com.belvibex.verticals.cars.mvvm.viewmodel.OneShotLiveData
import com.dalvivia.data.LocationResultData
import com.dalvivia.navigation.LocationPickerArg
import com.dalvivia.navigation.LocationPickerType
import com.dalvivia.tracking.LocationTracker
import com.dalvivia.ui.domain.AutoSuggestionStateUseCase
import com.dalvivia.ui.domain.CityStateUseCase
import com.dalvivia.ui.domain.DistrictStateUseCase
import com.dalvivia.ui.domain.RegionStateUseCase
import com.dalvivia.ui.mappers.LocationPickerToResultMapper
import com.dalvivia.ui.recycler.LocationDataModelViewType
import com.dalvivia.ui.recycler.LocationViewDataModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One level of the location picker. The fragment's argument names the level shown (its type) and
 * the place it lies in (its id, with the path picked so far in node). The argument itself, or an
 * error's retry (an argument without a path), loads the level; a row of the level (it carries its
 * own place in node) opens the next level, and the last level (or a city without districts, or a
 * suggestion) ends the pick with [locationResult].
 */
class LocationFragmentViewModel @Inject constructor(
    private val regionStateUseCase: RegionStateUseCase,
    private val cityStateUseCase: CityStateUseCase,
    private val districtStateUseCase: DistrictStateUseCase,
    private val autoSuggestionStateUseCase: AutoSuggestionStateUseCase,
    private val resultMapper: LocationPickerToResultMapper,
    private val tracking: LocationTracker
) : ViewModel(), LocationContract {

    /** The pick ends at a region (the picker was opened in region-only mode). */
    var regionOnly = false

    private val _locationState = MutableLiveData<LocationContract.State>()
    override val locationState: LiveData<LocationContract.State> = _locationState

    private val _locationEvent = MutableLiveData<LocationContract.Event>()
    override val locationEvent: LiveData<LocationContract.Event> = _locationEvent

    private val _suggestions = MutableLiveData<List<LocationViewDataModel>>()
    val suggestions: LiveData<List<LocationViewDataModel>> = _suggestions

    private val _openNextLevel = OneShotLiveData<LocationPickerArg>()
    val openNextLevel: LiveData<LocationPickerArg> = _openNextLevel

    private val _locationResult = OneShotLiveData<LocationResultData>()
    val locationResult: LiveData<LocationResultData> = _locationResult

    override fun invokeAction(action: LocationContract.Action, locationPicker: LocationPickerArg) {
        when (action) {
            is LocationContract.Action.LocationTypeArgument -> {
                val picked = action.locationPickerArg
                when {
                    // The branches are checked in order. The fragment's first request sends its
                    // own argument, so it equals locationPicker and loads. An argument with an
                    // empty path also loads, but it loads locationPicker, not the argument it came
                    // with.
                    picked == locationPicker || picked.node.isEmpty() -> load(locationPicker)
                    // The check is by identity against the current suggestion rows' actions. A
                    // suggestion therefore ends the pick even when its type equals the level's, as
                    // a region suggestion at the region level would.
                    _suggestions.value.orEmpty().any { it.action === action } -> onSuggestionPicked(locationPicker, picked)
                    // This is a row of the shown level, such as a region row at the region level.
                    picked.type == locationPicker.type -> onRowPicked(locationPicker, picked)
                    else -> onSuggestionPicked(locationPicker, picked)
                }
            }
            is LocationContract.Action.AskForSuggestion -> askForSuggestion(action.text.orEmpty())
            else -> Unit
        }
    }

    private fun load(level: LocationPickerArg) {
        viewModelScope.launch {
            val state = when (level.type) {
                LocationPickerType.REGION -> regionStateUseCase(level.id)
                LocationPickerType.CITY -> cityStateUseCase(level.id)
                LocationPickerType.DISTRICT -> districtStateUseCase(level.id)
            }
            // True for a success with no rows or only headers; an error state never counts.
            val nothingToList = state is LocationContract.State.LocationSuccess &&
                state.items.none { it.viewType != LocationDataModelViewType.HEADER }
            // Only a district level ends the pick when it is empty. It answers with the level
            // argument itself, whose path already reaches the city; other levels show the
            // header-only state.
            if (level.type == LocationPickerType.DISTRICT && nothingToList) {
                _locationResult.value = resultMapper.map(level)
            } else {
                _locationState.value = state
            }
        }
    }

    private fun onRowPicked(level: LocationPickerArg, picked: LocationPickerArg) {
        tracking.trackLocationClick(level, OpenNextLevelData(picked.id, picked.name, picked.detail, picked.type))
        // The path is the level's path plus the row's own entry; at a city level whose path is
        // {region}, picking a city gives {region, city}.
        val path = level.node + picked.node
        val next = when (level.type) {
            // In region-only mode the region is the last level.
            LocationPickerType.REGION -> LocationPickerType.CITY.takeUnless { regionOnly }
            LocationPickerType.CITY -> LocationPickerType.DISTRICT
            LocationPickerType.DISTRICT -> null
        }
        if (next == null) {
            _locationResult.value = resultMapper.map(picked.copy(node = path))
        } else {
            // The picked row's id becomes the id the next level's use case loads, such as a
            // region's id for its cities.
            _openNextLevel.value = LocationPickerArg(
                id = picked.id,
                name = picked.name,
                detail = picked.detail,
                type = next,
                node = path,
                parentCaller = level.parentCaller
            )
        }
    }

    private fun onSuggestionPicked(level: LocationPickerArg, picked: LocationPickerArg) {
        // The suggestion's own path is used as it is; the mapper already puts a city suggestion's
        // region in it.
        val result = resultMapper.map(picked)
        tracking.trackAutoSuggestionModelClick(level, result)
        _locationResult.value = result
    }

    private var suggestionJob: Job? = null

    private fun askForSuggestion(text: String) {
        // Cancelling the previous query keeps an older, slower answer from replacing newer
        // suggestions.
        suggestionJob?.cancel()
        suggestionJob = viewModelScope.launch {
            val state = autoSuggestionStateUseCase(AutoSuggestionParameter.ByName(text))
            // Any non-success state clears the suggestions to an empty list.
            _suggestions.value = (state as? LocationContract.State.LocationSuccess)?.items.orEmpty()
        }
    }
}
