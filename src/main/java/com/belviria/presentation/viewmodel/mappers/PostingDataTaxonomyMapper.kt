package com.belviria.presentation.viewmodel.mappers

import com.belvibex.domain.posting.AdLocationData
import com.belvibex.domain.posting.PostingTaxonomyAdvert
import com.belvibex.verticals.base.data.NewAdvertPhoto
import com.belvibex.verticals.base.data.PhotoBucket
import com.belvibex.verticals.base.data.PhotoSet
import com.belvibex.verticals.base.data.PhotoSize
import com.belviria.domain.BooleanValue
import com.belviria.domain.Fields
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
 * (a checkbox's "true" or "false" a boolean value, as the i2 form data gives it, else a single
 * value, or a multi value when several are chosen), its title and description (as the
 * i2 FormDataMapper adds them), its photos in their set (a photo's id is "riakKey/slot") and its
 * contacts.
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
                    Characteristic(code, values.singleOrNull()?.code?.toBooleanStrictOrNull()?.let(::BooleanValue)
                        ?: if (entries.size == 1) SingleValue(entries.first()) else MultiValue(entries))
                } + Characteristic(Fields.TITLE, SingleValue(Value.Entry(advert.title, advert.title))) +
                    Characteristic(Fields.DESCRIPTION, SingleValue(Value.Entry(advert.description, advert.description))),
                photoData = PhotoData(
                    riakKey = advert.photos.firstOrNull()?.id?.substringBefore('/'),
                    riakOrderSlots = advert.photos.map { it.id.substringAfter('/').toInt() },
                    photos = advert.photos.mapIndexed { index, photo ->
                        NewAdvertPhoto(localPath = photo.url, serverPath = photo.url, serverSlot = index + 1, imageId = photo.id, adId = advert.adId, sent = true)
                    },
                    photoSet = PhotoSet(ArrayList(advert.photos.map { PhotoBucket(hashMapOf(PhotoSize.LARGE to it.url)) }))
                ),
                createdAt = advert.createdAt
            ),
            locationData = mapLocationData(advert.location),
            status = advert.status
        )

    fun mapLocationData(location: AdLocationData): LocationData =
        LocationData(cityId = location.cityId, districtId = location.districtId, regionId = location.regionId)
}
