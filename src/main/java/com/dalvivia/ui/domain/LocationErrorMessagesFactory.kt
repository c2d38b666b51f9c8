/*
 * Builds the error models shown by the location picker. Every public method uses the same title,
 * no-internet message and retry label. They differ only in whether the model carries a data
 * payload: onEmpty and onError wrap the given id and type in a LocationTypeArgument, while
 * onInvalidId attaches nothing. All the work goes through one private builder.
 */
package com.dalvivia.ui.domain

import com.dalvivia.navigation.LocationPickerArg
import com.dalvivia.navigation.LocationPickerType
import com.dalvivia.ui.fragment.LocationContract
import com.dalvivia.ui.fragment.LocationErrorModel
import javax.inject.Inject
import pl.otomoto.R

class LocationErrorMessagesFactory @Inject constructor() {

    private fun buildDefaultErrorMessage(
        data: Pair<String, LocationPickerType>?
    ): LocationErrorModel {
        // Null data leaves dataModel null. Otherwise only id and type carry real values, while
        // name, detail and node are left empty.
        val pair = data?.run {
            val locationPickerArg = LocationPickerArg(
                id = first,
                name = "",
                detail = "",
                type = second,
                node = emptySet()
            )
            LocationContract.Action.LocationTypeArgument(locationPickerArg)
        }

        // These three resources are fixed, so the message does not vary with the cause.
        return LocationErrorModel(
            titleResId = R.string.error,
            messageResId = R.string.error_no_internet,
            buttonLabelResId = R.string.retry,
            dataModel = pair
        )
    }

    fun onEmpty(
        id: String,
        type: LocationPickerType
    ) : LocationErrorModel{
        // This gives the same result as onError for the same arguments.
        return buildDefaultErrorMessage(Pair(id, type))
    }

    fun onError(
        id: String,
        type: LocationPickerType
    ) : LocationErrorModel {
        return buildDefaultErrorMessage(Pair(id, type))
    }

    /**
     * There is no usable id here, so the model's dataModel is null.
     */
    fun onInvalidId() : LocationErrorModel {
        return buildDefaultErrorMessage(null)
    }
}
