/*
 * LocationFragmentViewModel implements this contract; LocationFragment observes locationState and
 * sends every user action through invokeAction together with the argument of the level it shows.
 */
package com.dalvivia.ui.fragment

import androidx.lifecycle.LiveData
import com.dalvivia.navigation.LocationPickerArg
import com.dalvivia.ui.recycler.LocationViewDataModel

/**
 * What the location screens show (State), what they must do once (Event) and what the user asks
 * for (Action).
 */
interface LocationContract {
    val locationState: LiveData<State>
    val locationEvent: LiveData<Event>

    fun invokeAction(action: Action, locationPicker: LocationPickerArg)

    sealed class State {
        data class LocationSuccess(val items: List<LocationViewDataModel>) : State()
        data class LocationError(val data: LocationErrorModel) : State()
        // LocationFragment only hides its loader for this state.
        object UserLocationInvalid : State()
    }

    sealed class Event {
        object ValidateLocationPermission : Event()
    }

    sealed class Action {
        object LocationPermission : Action()
        data class AskForSuggestion(val text: String?) : Action()
        data class LocationTypeArgument(val locationPickerArg: LocationPickerArg) : Action()
        /**
         * LocationFragmentViewModel ignores this action and LocationPermission; a null suggestion
         * text is sent as an empty query.
         */
        object None : Action()
    }
}
