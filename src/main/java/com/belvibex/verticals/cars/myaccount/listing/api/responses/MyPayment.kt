/*
 * Carries one payment record with an optional nested ad, read by Jackson and passed around as a
 * Parcelable. Every field is nullable, and equality and hashing use only id.
 */
package com.belvibex.verticals.cars.myaccount.listing.api.responses

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MyPayment(

    val id: String? = "",

    val date: String? = "",

    @JsonProperty("date_human")
    val humanDate: String? = "",

    val name: String? = "",

    val price: String? = "",

    val ad: AdPayment? = null

) : Parcelable {

    // Payments are identified by id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val myMessage = other as MyPayment
        return id == myMessage.id
    }

    /**
     * id may be null; Kotlin's hashCode on a nullable value then yields 0, and equals treats two
     * null ids as equal.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
