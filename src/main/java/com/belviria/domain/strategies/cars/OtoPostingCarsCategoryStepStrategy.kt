/*
 * Builds the section lists for each step of a car posting form from sections the caller passes in.
 * Step one sorts required sections first, adjusts price and colour sections, appends description
 * and contact sections and swaps in a car details section built here. Step two removes fields and
 * keeps four named sections, while step three keeps all other sections and collapses them. All
 * list changes go through one shared PostingCategorySectionStrategy.
 */
package com.belviria.domain.strategies.cars

import com.Translator
import com.belviria.domain.Akrl
import com.belviria.domain.Fields
import com.belviria.domain.Matowy
import com.belviria.domain.Metallic
import com.belviria.domain.Perlowy
import com.belviria.domain.SectionId
import com.belviria.domain.entities.Field
import com.belviria.domain.entities.Section
import com.belviria.domain.entities.SectionType
import com.belviria.domain.extensions.addDescriptionSection
import com.belviria.domain.strategies.FieldFactory
import com.belviria.domain.strategies.ContactSectionFactory
import com.belviria.domain.strategies.OtoPriceSectionStrategyFactory
import com.belviria.domain.strategies.PostingCategorySectionStrategy
import com.belviria.domain.strategies.PostingRemoveFields
import com.belviria.domain.utils.IsDealer

import javax.inject.Inject

import pl.otomoto.R

class OtoPostingCarsCategoryStepStrategy @Inject constructor(
    private val fieldFactory: FieldFactory,
    private val isDealer: IsDealer,
    private val contactSectionFactory: ContactSectionFactory,
    private val translator: Translator,
    private val removeFields: PostingRemoveFields,
    private val otoPriceSectionStrategyFactory: OtoPriceSectionStrategyFactory
) {
    /**
     * This instance is created here, not injected, and every method of the class reuses it.
     */
    private val sectionStrategy = PostingCategorySectionStrategy()

    /**
     * The fields are added in display order. Null results from fieldFactory.get are dropped by
     * filterNotNull, so the section holds only the fields the factory produced. The registration
     * fields sit between VIN and YEAR.
     */
    private fun buildCarDetailsSection(registrationFields: List<Field>): Section {
        val fields = mutableListOf<Field?>()
        // The new/used field is added, at the top of the list, only when isDealer reports true.
        if (isDealer.run()) {
            fields.add(fieldFactory.get(Fields.NEW_USED))
        }
        fields.apply {
            add(fieldFactory.get(Fields.IMPORTED))
            add(fieldFactory.get(Fields.DAMAGED))
            add(fieldFactory.get(Fields.RHD))
            add(fieldFactory.get(Fields.VIN))
            addAll(registrationFields)
            add(fieldFactory.get(Fields.YEAR))
            add(fieldFactory.get(Fields.MAKE))
            add(fieldFactory.get(Fields.MODEL))
            add(fieldFactory.get(Fields.FUEL))
            add(fieldFactory.get(Fields.ENGINE_POWER))
            add(fieldFactory.get(Fields.ENGINE_CAPACITY))
            add(fieldFactory.get(Fields.DOOR_COUNT))
            add(fieldFactory.get(Fields.GEARBOX))
            add(fieldFactory.get(Fields.MILEAGE))
            add(fieldFactory.get(Fields.TITLE))
        }
        return Section(
            id = SectionId.CarDetailsSectionId,
            title = translator.getString(R.string.posting_section_label_vehicle),
            type = SectionType.COLLAPSIBLE,
            fields = fields.filterNotNull()
        )
    }

    private fun stepTwoRemoveFields(sections: List<Section>): List<Section> =
        removeFields.removeFields(sections)

    fun buildStepOne(
        values: List<Section>,
        registrationFields: List<Field>
    ): List<Section> {
        var builtSections = sectionStrategy.sortRequiredToTop(values)
        builtSections = otoPriceSectionStrategyFactory.run(builtSections)
        // Door count and right-hand drive are removed from the incoming sections, but
        // buildCarDetailsSection still adds its own DOOR_COUNT and RHD fields.
        builtSections = sectionStrategy.removeFields(builtSections, listOf(Fields.DOOR_COUNT, Fields.RHD))
        // The four colour replacements run in sequence, and each one works on the output of the
        // previous call.
        builtSections = sectionStrategy.replaceField(builtSections, COLORS_SECTION, Metallic())
        builtSections = sectionStrategy.replaceField(builtSections, COLORS_SECTION, Perlowy())
        builtSections = sectionStrategy.replaceField(builtSections, COLORS_SECTION, Matowy())
        builtSections = sectionStrategy.replaceField(builtSections, COLORS_SECTION, Akrl())

        // The description section is added with an empty second argument and the contact section
        // is appended. replaceSection then receives that list together with the car details
        // section.
        return sectionStrategy.replaceSection(
            builtSections
                .addDescriptionSection(fieldFactory.get(Fields.DESCRIPTION), "")
                .plus(contactSectionFactory.create()),
            buildCarDetailsSection(registrationFields)
        )
    }

    /**
     * Returns at most four sections, in a fixed order: equipment, history, technical
     * characteristics, video.
     */
    fun buildStepTwo(sections: List<Section>): List<Section> {
        val removedFieldsBuiltSections = stepTwoRemoveFields(sections)
        // These sections are looked up in the list after field removal, and a lookup for a section
        // that is absent yields null.
        val videoSection = sectionStrategy.getSection(removedFieldsBuiltSections, VIDEO_SECTION)
        val historySection = sectionStrategy.getSection(removedFieldsBuiltSections, HISTORY_SECTION)
        val technicalCharacteristicsSection =
            sectionStrategy.getSection(removedFieldsBuiltSections, TECHNICAL_SECTION)

        // This section is always included, with no fields, as its own page.
        val additionalEquipmentSection = Section(
            id = SectionId.AdditionalEquipment,
            title = translator.getString(R.string.posting_label_additional_equipment),
            type = SectionType.NEW_PAGE,
            fields = listOf()
        )

        // listOfNotNull drops any section that was not found. History and technical
        // characteristics become NEW_PAGE copies, while video keeps its own type.
        return listOfNotNull(
            additionalEquipmentSection,
            historySection?.copy(type = SectionType.NEW_PAGE),
            technicalCharacteristicsSection?.copy(type = SectionType.NEW_PAGE),
            videoSection
        )
    }

    /**
     * This step is the counterpart of step two: it drops those three sections by comparing raw id
     * values and makes every remaining section collapsible.
     */
    fun buildThirdStep(sections: List<Section>): List<Section> =
        sections.filterNot {
            listOf(
                VIDEO_SECTION.value,
                HISTORY_SECTION.value,
                TECHNICAL_SECTION.value
            ).contains(it.id.value)
        }.map {
            it.copy(type = SectionType.COLLAPSIBLE)
        }

    /**
     * Takes the registration date and registration fields from the Security section, which is the
     * kind of list buildStepOne expects.
     */
    fun takeRegistrationsFields(sections: List<Section>): List<Field> = sectionStrategy.takeFields(
        sections = sections,
        sectionId = SectionId.Security,
        fieldNames = listOf(Fields.DATE_REGISTRATION, Fields.REGISTRATION)
    )

    companion object {
        private val VIDEO_SECTION: SectionId.Video = SectionId.Video
        private val TECHNICAL_SECTION: SectionId.TechnicalCharacteristics =
            SectionId.TechnicalCharacteristics
        private val HISTORY_SECTION: SectionId.HistorySectionId = SectionId.HistorySectionId
        private val COLORS_SECTION: SectionId = SectionId.fromId(5)
    }

}
