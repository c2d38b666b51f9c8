/*
 * Groups an ad's characteristics and photo data; id and standId are nullable.
 */
package com.belviria.domain.entities

data class Ad(
    val id: String?,
    val catId: Int,
    val standId: Int?,
    val characteristics: List<Characteristic>,
    val photoData: PhotoData,
    val createdAt: String? = ""
)
