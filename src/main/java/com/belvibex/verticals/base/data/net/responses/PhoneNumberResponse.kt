/*
 * Plain holder for a user's phone numbers and contact details.
 */
package com.belvibex.verticals.base.data.net.responses

/**
 * Only id is required; phones default to null, other strings to empty.
 */
data class PhoneNumberResponse(
    val id: String,
    val userId: String? = null,
    val phone1: String? = null,
    val phone2: String? = null,
    val phone3: String? = null,
    val address: String = "",
    val email: String = "",
    val cityId: String = "",
    val name: String = ""
)
