/*
 * Supplies the private/business filter to a multi-select widget: facet options become FieldView
 * rows to display, and the chosen rows are written back through FilterFacetsRepository. The
 * companion reuses a given ParameterField or builds one from the facet.
 */
package com.belvibex.verticals.base.widgets.v2.parts

import android.content.Context
import android.util.AttributeSet

import com.belvibex.domain.model.carparts.FilterFacets
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.data.fields.ValueParameterField
import com.belvibex.verticals.cars.search.view.fragments.FieldView
import com.selvino.infrastructure.FilterFacetsRepository
import com.selvino.infrastructure.db.mappers.PrivateBusinessFilterOptionsEntityMapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrivateBusinessMultiSelectWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MultiSelectBaseWidget(context, attrs, defStyleAttr) {

    override var KEY_PARAM_NAME = "private_business"

    override fun toFieldsToBeDisplay(
        facets: FilterFacets.Facets,
    ): List<FieldView> {
        val fieldsToBeDisplay = mutableListOf<FieldView>()
        // A null privateBusiness facet or options list gives an empty list; otherwise there is one
        // row per option, in option order, with its count as text.
        facets.privateBusiness?.options?.forEach {
            fieldsToBeDisplay.add(
                FieldView(
                    label = it.label,
                    value = it.name,
                    name = it.value,
                    count = it.count.toString(),
                    isChecked = it.selected
                )
            )
        }
        return fieldsToBeDisplay
    }

    override suspend fun persist(
        repository: FilterFacetsRepository,
        items: List<FieldView>,
    ) {
        // Both calls run on the IO dispatcher and the caller suspends until they finish; deleting
        // first makes the saved rows replace earlier ones instead of adding to them.
        withContext(Dispatchers.IO) {
            repository.deletePrivateBusinessParameters()
            val list = PrivateBusinessFilterOptionsEntityMapper.toKeyValueEntity(items)
            repository.savePrivateBusinessParameters(list)
        }
    }

    companion object {

        fun acquireOrCreateParameterField(
            fields: ParameterField?,
            partType: FilterFacets.Facets.PrivateBusiness,
        ): ParameterField {
            // A non-null field is returned as is; otherwise the facet type fills the first two
            // arguments and its label the third.
            return fields ?: ValueParameterField(
                partType.type,
                partType.type,
                partType.label,
                "",
            )
        }
    }
}
