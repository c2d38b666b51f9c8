/*
 * Plain value holder for a stand's id, city reference, name, email and phone.
 */
package com.belviria.domain.entities

data class Stand(
    val id: Int,
    val cityId: String,
    val name: String,
    val email: String,
    val phone: String
)
