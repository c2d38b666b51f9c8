/*
 * Holds a person's name, city, phone and email as non-null strings.
 */
package com.belviria.domain.entities

data class Contacts(
    val personName: String,
    val city: String,
    val phone: String,
    val email: String
)
