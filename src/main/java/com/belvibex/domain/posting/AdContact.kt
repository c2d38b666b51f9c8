/*
 * Groups the contact person's name, phone and email for an ad.
 */
package com.belvibex.domain.posting

data class AdContact(
    val personName: String,
    val phone: String,
    val email: String
)
