/*
 * Builds the price section for a posting. It first removes the leasing fields. When the user is
 * not a dealer, it also removes the VAT, VAT discount and financial option fields. It then adds
 * currency, gross/net and negotiate fields with the positions 1, 2 and 3. The original section is
 * not changed, and a copy with the new field list is returned.
 */
package com.belviria.domain.strategies

import com.belviria.domain.AddCurrencyAndGrossNetFields
import com.belviria.domain.Currency
import com.belviria.domain.Fields
import com.belviria.domain.GrossNet
import com.belviria.domain.Negociate
import com.belviria.domain.entities.Field
import com.belviria.domain.entities.Section
import com.belviria.domain.utils.IsDealer
import com.belviria.domain.utils.addField
import com.belviria.domain.utils.removeFields
import javax.inject.Inject

class OtoPriceSectionStrategyFactory @Inject constructor(
        private val isDealer: IsDealer
) : AddCurrencyAndGrossNetFields() {

    /**
     * These are the keys removed for private users. Dealers keep them.
     */
    private val businessOnlyFieldsKeys = listOf(
        Fields.VAT,
        Fields.VAT_DISCOUNT,
        Fields.FINANCIAL_OPTION
    )

    /**
     * `isDealer.run()` is called only once per instance, at the first price section built. Later
     * calls reuse that answer, even if the dealer status changes.
     */
    private val isPrivate by lazy {
        !isDealer.run()
    }

    private fun removeBusinessOnlyFields(fields: MutableList<Field>): MutableList<Field> {
        return if (isPrivate) removeFields(fields, businessOnlyFieldsKeys).toMutableList() else fields
    }

    private fun removeFields(fields: List<Field>, keys: List<String>): MutableList<Field> {
        return fields.removeFields(keys).toMutableList()
    }

    private fun removeLeasingFields(fields: List<Field>): MutableList<Field> {
        return removeFields(fields, Fields.LEASING_FIELDS).toMutableList()
    }

    override fun buildPriceSection(section: Section): Section {
        // Leasing fields are removed for every user before the private-only removal runs. Both
        // removals work on copies, so `section.fields` itself is never changed.
        val fields = removeBusinessOnlyFields(removeLeasingFields(section.fields.toMutableList()))
        // The fields are added in the order 1, 2, 3, each into the list as it stands after the
        // previous one was added.
        fields.addField(Currency(), 1)
            .addField(GrossNet(), 2)
            .addField(Negociate(), 3)
        return section.copy(fields = fields)
    }
}
