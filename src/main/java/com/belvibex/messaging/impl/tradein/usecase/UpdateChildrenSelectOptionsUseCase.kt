/*
 * Reloads the options of the fields whose parent is the changed field and leaves all other fields
 * untouched.
 */
package com.belvibex.messaging.impl.tradein.usecase

import com.belvibex.messaging.tradein.TradeInFieldDefinition
import javax.inject.Inject

class UpdateChildrenSelectOptionsUseCase @Inject constructor(
    private val updateSelectOptionsUseCase: UpdateSelectOptionsUseCase,
) {
    /**
     * Reloads the options of the fields under the changed one.
     */
    suspend operator fun invoke(
        fields: List<TradeInFieldDefinition>,
        changedField: TradeInFieldDefinition,
    ): List<TradeInFieldDefinition> = fields.map {
        // Each child is reloaded against the list as passed in, so that list must already hold the
        // changed field's new value, or the child gets no options.
        if (it.parentField == changedField.field) updateSelectOptionsUseCase(it, fields) else it
    }
}
