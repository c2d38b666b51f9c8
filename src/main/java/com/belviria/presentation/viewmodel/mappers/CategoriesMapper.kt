package com.belviria.presentation.viewmodel.mappers

import belvibex.ds.form.WidgetEntry
import com.belviria.domain.entities.PostCategory
import javax.inject.Inject

/**
 * A posting category as a widget entry: its id is the value, its name the label.
 */
class CategoriesMapper @Inject constructor() {

    fun toWidgetEntry(category: PostCategory): WidgetEntry = WidgetEntry(category.id.toString(), category.name)
}
