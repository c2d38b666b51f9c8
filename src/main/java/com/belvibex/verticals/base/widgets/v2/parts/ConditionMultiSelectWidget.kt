/*
 * Turns the new/used facet's options into checkable FieldView rows and stores a list of rows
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
import com.selvino.infrastructure.db.mappers.NewUsedFilterOptionsEntityMapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConditionMultiSelectWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MultiSelectBaseWidget(context, attrs, defStyleAttr) {

    override var KEY_PARAM_NAME: String = "new_used"

    override fun toFieldsToBeDisplay(facets: FilterFacets.Facets): List<FieldView> {
        // A missing newUsed facet or options list yields an empty list, not null. Each option's
        // selected flag becomes isChecked, and its count becomes text.
        return facets.newUsed?.options?.map {
            FieldView(
                label = it.label,
                name = it.name,
                value = it.value,
                count = it.count.toString(),
                isChecked = it.selected
            )
        } ?: mutableListOf()
    }

    override suspend fun persist(repository: FilterFacetsRepository, items: List<FieldView>) {
        // Runs both repository calls on the IO dispatcher. The caller suspends until they finish.
        withContext(Dispatchers.IO) {
            // The delete runs before the save, so stored new/used rows are replaced by items
            // rather than added to.
            repository.deleteNewUsedParameters()
            repository.saveNewUsedParameters(NewUsedFilterOptionsEntityMapper.toKeyValueEntity(items))
        }
    }

    companion object {
        /**
         * Returns fields when it is non-null. Otherwise it builds a ValueParameterField from the
         * facet type (passed twice), the facet label and an empty string.
         */
        fun acquireOrCreateParameterField(fields: ParameterField?, newUsed: FilterFacets.Facets.NewUsed): ParameterField =
            fields
                ?: ValueParameterField(
                    newUsed.type,
                    newUsed.type,
                    newUsed.label,
                    ""
                )
    }
}
