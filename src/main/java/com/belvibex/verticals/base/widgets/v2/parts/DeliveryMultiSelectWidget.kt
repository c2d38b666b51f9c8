/*
 * Turns the delivery facet's options into checkable FieldView rows and stores a list of rows
 * through FilterFacetsRepository. The companion returns an existing ParameterField or builds one
 * from the facet.
 */
package com.belvibex.verticals.base.widgets.v2.parts

import android.content.Context
import android.util.AttributeSet

import com.belvibex.domain.model.carparts.FilterFacets
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.data.fields.ValueParameterField
import com.belvibex.verticals.cars.search.view.fragments.FieldView
import com.selvino.infrastructure.FilterFacetsRepository
import com.selvino.infrastructure.db.mappers.DeliveryFilterOptionsEntityMapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeliveryMultiSelectWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MultiSelectBaseWidget(context, attrs, defStyleAttr) {

    override var KEY_PARAM_NAME: String = "filter_enum_delivery"

    override fun toFieldsToBeDisplay(facets: FilterFacets.Facets): List<FieldView> {
        // A missing delivery facet or options list yields an empty list. An option's value goes
        // through toString, and its count becomes text.
        return facets.delivery?.options?.map {
            FieldView(
                label = it.label,
                name = it.name,
                value = it.value.toString(),
                count = it.count.toString(),
                isChecked = it.selected
            )
        } ?: mutableListOf()
    }

    override suspend fun persist(repository: FilterFacetsRepository, items: List<FieldView>) {
        // Both repository calls run on the IO dispatcher, and the caller suspends until they
        // finish.
        withContext(Dispatchers.IO) {
            // The delete runs before the save, so stored delivery rows are replaced by items
            // rather than added to.
            repository.deleteDeliveryParameters()
            repository.saveDeliveryParameters(DeliveryFilterOptionsEntityMapper.toKeyValueEntity(items))
        }
    }

    companion object {
        /**
         * Returns fields when it is non-null. Otherwise it builds a ValueParameterField from the
         * delivery type (passed twice), the label and an empty string.
         */
        fun acquireOrCreateParameterField(fields: ParameterField?, delivery: FilterFacets.Facets.Delivery): ParameterField =
            fields
                ?: ValueParameterField(
                    delivery.type,
                    delivery.type,
                    delivery.label,
                    ""
                )
    }
}
