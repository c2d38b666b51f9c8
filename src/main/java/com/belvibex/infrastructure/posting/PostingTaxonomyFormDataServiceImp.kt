/*
 * Fetches an ad's edit-form data through the Rx adding service, blocking on its first emission,
 * and maps it into a PostingTaxonomyAdvert. The advert carries the contact, location, category,
 * characteristics, photos and the reformatted creation date. Any exception from the fetch, or an
 * "error" status, gives null. Characteristic values are flattened into lists of
 * PostingParameterTaxonomyValue according to the kind of value.
 */
package com.belvibex.infrastructure.posting

import com.belvibex.domain.posting.AdContact
import com.belvibex.domain.posting.AdLocationData
import com.belvibex.domain.posting.AdPhotoData
import com.belvibex.domain.posting.PostingParameterTaxonomyValue
import com.belvibex.domain.posting.PostingTaxonomyAdvert
import com.belvibex.domain.posting.PostingTaxonomyFormDataService
import com.belvibex.verticals.base.data.PhotoSize
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import com.belviria.domain.BooleanValue
import com.belviria.domain.MultiValue
import com.belviria.domain.SelectTreeValue
import com.belviria.domain.SingleValue
import com.belviria.domain.Value
import com.miratra.convertToDate
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * An existing ad's posting data from its edit form (`adding/edit/{id}`, as WebViewActivity opens
 * it); null when it cannot be read. A photo's id is its set's riak key and its slot ("key/slot").
 */
class PostingTaxonomyFormDataServiceImp @Inject constructor(
    private val carsRx2Services: CarsRx2Services
) : PostingTaxonomyFormDataService {

    override suspend fun getAd(adId: String): PostingTaxonomyAdvert? {
        val adding = try {
            // blockingFirst blocks the current thread until the first item arrives. It throws when
            // the stream errors or ends empty, and the catch turns either case into null.
            carsRx2Services.getAddingDataFromUrl("adding/edit/$adId/?json=1").blockingFirst()
        } catch (e: Exception) {
            return null
        }
        if (adding.status == "error") return null
        val data = adding.addingData
        // Each photo's slot is taken from slotsOrder at the photo's index, falling back to the
        // index itself when slotsOrder is null or shorter. For example, riakKey "k", slotsOrder
        // [3] and two urls give "k/3" and "k/1".
        val photos = data.photos?.getPhotoUrlList(PhotoSize.LARGE).orEmpty().mapIndexed { index, url ->
            AdPhotoData("${data.riakKey}/${data.slotsOrder.orEmpty().getOrElse(index) { index }}", url)
        }
        // A category id that is missing or not numeric becomes 0, while a bad stand id becomes
        // null. Missing text fields become empty strings, and a missing creation date stays null.
        return PostingTaxonomyAdvert(
            adId = adId,
            contact = AdContact(data.personName.orEmpty(), data.phone.orEmpty(), data.emailAddress.orEmpty()),
            location = AdLocationData(data.cityLabel.orEmpty(), data.cityId, data.districtId, data.regionId),
            catId = data.categoryId?.toIntOrNull() ?: 0,
            standId = data.standId?.toIntOrNull(),
            characteristics = data.characteristics.associate { it.id to it.value.entries() },
            photos = photos,
            // The grace period reads a flagged category's date in the GraphQL form, in the device's zone; i2's carries its offset.
            createdAt = data.createdAt?.convertToDate()?.let { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(it) },
            title = data.title.orEmpty(),
            description = data.description.orEmpty(),
            status = adding.status.orEmpty()
        )
    }

    /**
     * Single and select-tree values give one entry each, and multi values give one entry per
     * selection. A boolean gives one entry whose key and label are both "true" or both "false".
     * Any other kind gives no entries, and every entry's third field is empty.
     */
    private fun Value<*>.entries(): List<PostingParameterTaxonomyValue> = when (this) {
        is SingleValue -> listOf(value.toTaxonomyValue())
        is SelectTreeValue -> listOf(value.toTaxonomyValue())
        is MultiValue -> value.map { it.toTaxonomyValue() }
        is BooleanValue -> listOf(PostingParameterTaxonomyValue(value.toString(), value.toString(), ""))
        else -> emptyList()
    }

    private fun Value.Entry.toTaxonomyValue() = PostingParameterTaxonomyValue(key, label, "")
}
