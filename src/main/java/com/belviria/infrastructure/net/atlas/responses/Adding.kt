package com.belviria.infrastructure.net.atlas.responses

import com.belvibex.verticals.base.data.PhotoSet
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer
import com.belviria.domain.entities.Characteristic

/**
 * The posting form data the adding routes answer with: the ad's data, the form limits and the
 * token a later add or edit sends back; status "error" carries a message instead.
 */
class Adding(
    val formData: FormData = FormData(),
    val addingData: AddingData = AddingData(),
    val token: String? = null,
    val status: String? = null,
    val message: String? = null
) {
    class FormData(val maxPhotos: Int = 8)
}

/**
 * The ad part of [Adding]: contact, location, photos and the characteristics filled so far.
 */
class AddingData(
    val id: String? = null,
    val categoryId: String? = null,
    val standId: String? = null,
    val title: String? = null,
    val description: String? = null,
    val newUsed: String? = null,
    val characteristics: MutableList<Characteristic> = mutableListOf(),
    val personName: String? = null,
    val cityLabel: String? = null,
    val phone: String? = null,
    val emailAddress: String? = null,
    val cityId: String? = null,
    val districtId: String? = null,
    val regionId: String? = null,
    val riakKey: String? = null,
    val slotsOrder: List<Int>? = emptyList(),
    val photos: PhotoSet? = null,
    val createdAt: String? = null,
    val stands: List<Dealer.Stand> = emptyList()
)
