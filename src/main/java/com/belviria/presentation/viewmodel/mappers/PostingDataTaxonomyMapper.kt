package com.belviria.presentation.viewmodel.mappers

import com.belvibex.domain.posting.AdLocationData
import com.belvibex.domain.posting.PostingTaxonomyAdvert
import com.belvibex.verticals.base.data.NewAdvertPhoto
import com.belviria.domain.FormDataDTO
import com.belviria.domain.MultiValue
import com.belviria.domain.SingleValue
import com.belviria.domain.Value
import com.belviria.domain.entities.Ad
import com.belviria.domain.entities.Characteristic
import com.belviria.domain.entities.Contacts
import com.belviria.domain.entities.LocationData
import com.belviria.domain.entities.PhotoData
import javax.inject.Inject

/**
 * Maps an ad loaded over GraphQL to the posting form's data: one characteristic per parameter
 * (a single value, or a multi value when several are chosen), its photos and its contacts.
 */
class PostingDataTaxonomyMapper @Inject constructor() {

    fun map(advert: PostingTaxonomyAdvert): FormDataDTO =
        FormDataDTO(
            contacts = Contacts(
                personName = advert.contact.personName,
                city = advert.location.cityName,
                phone = advert.contact.phone,
                email = advert.contact.email
            ),
            ad = Ad(
                id = advert.adId,
                catId = advert.catId,
                standId = advert.standId,
                characteristics = advert.characteristics.map { (code, values) ->
                    val entries = values.map { Value.Entry(it.label, it.code) }
                    Characteristic(code, if (entries.size == 1) SingleValue(entries.first()) else MultiValue(entries))
                },
                photoData = PhotoData(
                    photos = advert.photos.mapIndexed { index, photo ->
                        NewAdvertPhoto(localPath = photo.url, serverPath = photo.url, serverSlot = index + 1, imageId = photo.id, adId = advert.adId, sent = true)
                    }
                ),
                createdAt = advert.createdAt
            ),
            locationData = mapLocationData(advert.location),
            status = advert.status
        )

    fun mapLocationData(location: AdLocationData): LocationData =
        LocationData(cityId = location.cityId, districtId = location.districtId, regionId = location.regionId)
}
