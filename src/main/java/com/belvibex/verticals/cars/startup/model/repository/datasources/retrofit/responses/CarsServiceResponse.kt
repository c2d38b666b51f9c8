package com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * A [CarsServiceResponse] is the base type of responses that directly
 * map to a parsable API JSON Object.
 */
@Deprecated("")
@Parcelize
open class CarsServiceResponse(@field:JsonIgnore open val throwable: Throwable?) : Serializable, Parcelable {

    /**
     * Determines whether or not the current model represents a valid response. Subtypes
     * determine if the inferred rules for validity still hold
     * @return a value indicating whether or not this class is properly initialized
     */
    open val isValid: Boolean
        get() = throwable == null
}
