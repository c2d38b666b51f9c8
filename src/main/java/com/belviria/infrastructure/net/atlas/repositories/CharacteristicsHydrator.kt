/*
 * Replaces the labels of characteristic values with labels stored locally for a category, field
 * and selected key. hydrate loads value maps for every field except model in one query, then walks
 * the list. Model labels are looked up by the make's key, generation labels by the model's key,
 * and other single or multi values by the loaded maps. Values are changed in place, and a default
 * version characteristic may be appended.
 */
package com.belviria.infrastructure.net.atlas.repositories

import com.Translator
import com.belviria.domain.MultiValue
import com.belviria.domain.SingleValue
import com.belviria.domain.Value
import com.belviria.domain.entities.Characteristic
import com.belviria.domain.Fields
import com.belviria.infrastructure.db.ValueEntity
import com.belviria.infrastructure.db.dao.ValuesDao
import javax.inject.Inject
import pl.otomoto.R

class CharacteristicsHydrator @Inject constructor(private val valuesDao: ValuesDao,
                                                  private val translator: Translator) {

    private fun getValues(field: String, catId: Int, key: String): ValueEntity? {
        return valuesDao.getValues(field, catId, key)
    }

    /**
     * The generation lookup row is keyed by the model's selected key, and nothing happens when
     * there is no model characteristic.
     */
    private fun hydrateGeneration(catId: Int, model: Characteristic?, generation: Characteristic) {
        model?.let {
            // Both casts throw ClassCastException if either value is not a SingleValue.
            val genValue = (generation.value as SingleValue).value.key
            val modelValue = (model.value as SingleValue).value.key
            val values = getValues(Fields.GENERATION, catId, modelValue)
            values?.values?.get(genValue)?.let {
                (generation.value as SingleValue).value = Value.Entry(it, genValue)
            }
        }

    }

    /**
     * Hydrate the current [model] with the relationship results from [make]
     */
    private fun hydrateModel(catId: Int, model: Characteristic, make: Characteristic) {
        val modelValue = (model.value as SingleValue)
        val makeValue = (make.value as SingleValue).value.key
        val values = getValues(Fields.MODEL, catId, makeValue)
        // For make key "m", the MODEL row for "m" is read and then the label for the model's key.
        // If the row or the label is missing, the value stays unchanged.
        values?.values?.get(modelValue.value.key)?.let {
            modelValue.value = Value.Entry(it, modelValue.value.key)
        }
    }

    /**
     * Hydrate the [value] with the associated values and [id]
     */
    private fun hydrateMultiValue(id: String, value: MultiValue, dbValues: Map<String, Map<String, String>>) {
        dbValues[id]?.let { values ->
            value.value = value.value.map {
                // A key missing from the stored map keeps the key itself as its label.
                Value.Entry(values[it.key] ?: it.key, it.key)
            }
        }
    }

    /**
     * Hydrate the [value] with associated and [valuesMap] [id] values
     */
    private fun hydrateSingleValue(id: String, value: SingleValue, valuesMap: Map<String, Map<String, String>>) {
        val selectedValue = value.value.key
        // The value stays unchanged when the field or the selected key has no stored label.
        valuesMap[id]?.get(selectedValue)?.let {
            value.value = Value.Entry(it, selectedValue)
        }
    }

    /**
     * Makes sure that the version characteristic is present. If there's no version value
     * include a default one like "can not see my version"
     */
    private fun hydrateVersion(characteristics: MutableList<Characteristic>) {
        // A version characteristic that already exists is left as it is, and only an absent one is
        // added.
        val current = characteristics.firstOrNull { it.id == Fields.VERSION }
        if(current == null) {
            Characteristic(Fields.VERSION, SingleValue(Value.Entry(translator.getString(R.string.cant_see_my_version),
                    Fields.CAN_NOT_SEE_MY_VERSION))).let {
                characteristics.add(it)
            }
        }
    }

    /**
     * Complete [characteristics] dropped by the back-end with the local values for [categoryId]
     */
    fun hydrate(categoryId: Int, characteristics: MutableList<Characteristic>) {
        val characteristicFieldsIds = characteristics.map { it.id }
        val allFieldIds = characteristicFieldsIds
                .filter {
                    // Model labels depend on the make, so the bulk query cannot supply them.
                    it !=  Fields.MODEL
                } // Must be hydrated leave it for later.
                .toList()
        val allValues = mutableMapOf<String, Map<String, String>>()
        valuesDao.getValuesForCharacteristics(categoryId, allFieldIds).forEach {
            // If two rows share a name, the later row overwrites the earlier one.
            allValues[it.name] = it.values
        }
        characteristics.forEach { field ->
            when {
                field.id == Fields.MODEL -> {
                    val make = characteristics.firstOrNull { it.id ==  Fields.MAKE }
                    // A model characteristic needs a make in the same list, otherwise !! throws
                    // NullPointerException.
                    hydrateModel(categoryId, field, make!!)
                }
                field.id == Fields.GENERATION -> {
                    val model = characteristics.firstOrNull { it.id == Fields.MODEL }
                    // Model hydration changes only the label, never the key, so the generation
                    // lookup works whatever the list order.
                    hydrateGeneration(categoryId, model, field)
                }
                field.value is SingleValue -> {
                    hydrateSingleValue(field.id, field.value, allValues)
                }
                field.value is MultiValue -> {
                    hydrateMultiValue(field.id, field.value, allValues)
                }
            }
        }

        // The default version is added only when some characteristic has the
        // can-not-see-my-version id, and hydrateVersion then adds it only if no version
        // characteristic exists.
        if(characteristicFieldsIds.any { it ==  Fields.CAN_NOT_SEE_MY_VERSION }) {
            hydrateVersion(characteristics)
        }
    }
}
