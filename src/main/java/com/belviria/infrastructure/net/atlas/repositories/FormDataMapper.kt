/*
 * Turns an Adding response into a FormDataDTO by building contacts, location, photo data and an Ad
 * from its addingData, and takes the stands from StandsMapper on the same Adding. The Ad's
 * characteristics are built in order: the response's own list, then description and new/used
 * entries, then a VERSION rewrite, then a title only if none exists. Null contact fields become
 * empty strings. A null slotsOrder makes convert throw.
 */
package com.belviria.infrastructure.net.atlas.repositories

import com.belvibex.verticals.base.data.PhotoSet
import com.belviria.domain.BooleanValue
import com.belviria.domain.Fields
import com.belviria.domain.FormDataDTO
import com.belviria.domain.SingleValue
import com.belviria.domain.Value
import com.belviria.domain.entities.Ad
import com.belviria.domain.entities.Characteristic
import com.belviria.domain.entities.Contacts
import com.belviria.domain.entities.LocationData
import com.belviria.domain.entities.PhotoData
import com.belviria.infrastructure.net.atlas.responses.Adding
import com.belviria.infrastructure.net.atlas.responses.AddingData
import javax.inject.Inject

class FormDataMapper @Inject constructor(private val standsMapper: StandsMapper) {

    private fun convertDescriptionToCharacteristic(adding: AddingData): Characteristic {
        val description = adding.description.orEmpty()
        return Characteristic(Fields.DESCRIPTION, SingleValue(Value.Entry(description, description)))
    }

    /**
     * True only when the value starts with the lowercase prefix "new". A null value, or any other
     * prefix such as "used" or "New", gives false.
     */
    private fun convertNewUsedToCharacteristic(adding: AddingData) =
        Characteristic(Fields.NEW_USED, BooleanValue((adding.newUsed ?: "").startsWith("new")))

    private fun convertTitleToCharacteristic(adding: AddingData): Characteristic? {
        // Returns null so that convert does not add a second TITLE when the response already
        // carries one.
        if (adding.characteristics.any { it.id == Fields.TITLE }) {
            return null
        }
        val title = adding.title.orEmpty()
        return Characteristic(Fields.TITLE, SingleValue(Value.Entry(title, title)))
    }

    /**
     * Swaps the text into a new VERSION entry. The key comes from the label's label, and the label
     * comes from this entry's key. For example, a VERSION key "v1" and a VERSION_LABEL label
     * "Sport" give Entry(key = "Sport", label = "v1"). Returns null when either value is not a
     * SingleValue.
     */
    private fun Characteristic.replaceVersionKeyWith(versionLabel: Characteristic): Characteristic? {
        val keyValue = value as? SingleValue
        val labelValue = versionLabel.value as? SingleValue
        if (keyValue != null && labelValue != null) {
            val versionKey = keyValue.value.key
            val versionLabelText = labelValue.value.label
            val newValue = SingleValue(Value.Entry(key = versionLabelText, label = versionKey))
            return Characteristic(Fields.VERSION, newValue)
        }
        return null
    }

    /**
     * Rewrites only the first VERSION entry, using the first VERSION_LABEL, and keeps its
     * position. The VERSION_LABEL entry itself stays in the list. If either entry is missing or
     * not single-valued, an unchanged copy is returned.
     */
    private fun List<Characteristic>.unifyParamVersionLabel(): List<Characteristic> {
        val characteristics = toMutableList()
        val versionLabelParam = firstOrNull { it.id == Fields.VERSION_LABEL }
        if (versionLabelParam != null) {
            val maybeVersionParamIndex = indexOfFirst { it.id == Fields.VERSION }
            if (maybeVersionParamIndex != -1) {
                val maybeFixedVersionParam =
                    get(maybeVersionParamIndex).replaceVersionKeyWith(versionLabelParam)
                if (maybeFixedVersionParam != null) {
                    characteristics[maybeVersionParamIndex] = maybeFixedVersionParam
                }
            }
        }
        return characteristics
    }

    fun convert(data: Adding): FormDataDTO {
        val contacts = Contacts(
            data.addingData.personName ?: "",
            data.addingData.cityLabel ?: "",
            data.addingData.phone ?: "",
            data.addingData.emailAddress ?: ""
        )
        val localization = LocationData(
            cityId = data.addingData.cityId,
            districtId = data.addingData.districtId,
            regionId = data.addingData.regionId,
        )
        // The !! throws a NullPointerException when slotsOrder is null. Missing photos become an
        // empty PhotoSet instead.
        val photos = PhotoData(
            riakKey = data.addingData.riakKey,
            maxPhotos = data.formData.maxPhotos,
            riakOrderSlots = data.addingData.slotsOrder!!,
            photoSet = data.addingData.photos ?: PhotoSet(arrayListOf())
        )

        // Description and new/used are appended before unifying. This means they pass through the
        // VERSION rewrite, although only VERSION is changed by it.
        val mappedCharacteristics = data.addingData.characteristics +
            convertDescriptionToCharacteristic(data.addingData) +
            convertNewUsedToCharacteristic(data.addingData)
        val unifiedCharacteristics = mappedCharacteristics.unifyParamVersionLabel()
        // The title is only appended when the characteristics do not already hold one
        val titleCharacteristic = convertTitleToCharacteristic(data.addingData)
        val characteristic = if (titleCharacteristic != null) {
            unifiedCharacteristics + titleCharacteristic
        } else {
            unifiedCharacteristics
        }

        // A null category or stand id falls back to 0.
        val ad = Ad(
            id = data.addingData.id,
            catId = data.addingData?.categoryId?.toInt() ?: 0,
            standId = data.addingData?.standId?.toInt() ?: 0,
            characteristics = characteristic,
            photoData = photos,
            createdAt = data.addingData.createdAt
        )
        val stands = standsMapper.map(data = data)
        return FormDataDTO(
            contacts = contacts,
            locationData = localization,
            ad = ad,
            stands = stands,
            token = data.token
        )
    }
}
