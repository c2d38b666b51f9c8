package com.belviria.domain

/**
 * Identifies a posting form section; value is the id carried in bundles and form controllers.
 */
sealed class SectionId(val value: Int) {
    object CarDetailsSectionId : SectionId(1)
    object DescriptionSectionId : SectionId(2)
    object ContactSectionId : SectionId(3)
    object PartsDetailsSectionId : SectionId(4)
    object HistorySectionId : SectionId(5)
    object HistorySectionIdGraphQL : SectionId(6)
    object PriceSectionId : SectionId(7)
    object PriceDetailSectionId : SectionId(8)
    object Video : SectionId(9)
    object VideoGraphql : SectionId(10)
    object TechnicalCharacteristics : SectionId(11)
    object TechnicalCharacteristicsGraphQL : SectionId(12)
    object FeaturesSectionId : SectionId(13)
    object AdditionalEquipment : SectionId(14)
    object Security : SectionId(15)

    companion object {
        private val all by lazy {
            listOf(
                CarDetailsSectionId, DescriptionSectionId, ContactSectionId, PartsDetailsSectionId,
                HistorySectionId, HistorySectionIdGraphQL, PriceSectionId, PriceDetailSectionId, Video,
                VideoGraphql, TechnicalCharacteristics, TechnicalCharacteristicsGraphQL, FeaturesSectionId,
                AdditionalEquipment, Security
            )
        }

        fun fromId(id: Int): SectionId =
            all.firstOrNull { it.value == id } ?: throw IllegalArgumentException("Unknown section id $id")
    }
}
