/*
 * Gives each known form section a fixed numeric id and maps numbers back to these objects; fromId
 * wraps any number no object names in Other, so every id resolves to some SectionId.
 */
package com.belviria.domain

/**
 * Identifies a posting form section; value is the id carried in bundles and form controllers.
 */
sealed class SectionId(val value: Int) {
    object CarDetailsSectionId : SectionId(1)
    object DescriptionSectionId : SectionId(2)
    object ContactSectionId : SectionId(3)
    object PartsDetailsSectionId : SectionId(4)
    object HistorySectionId : SectionId(6)
    object HistorySectionIdGraphQL : SectionId(7)
    object PriceSectionId : SectionId(8)
    object PriceDetailSectionId : SectionId(9)
    object Video : SectionId(10)
    object VideoGraphql : SectionId(11)
    object TechnicalCharacteristics : SectionId(12)
    object TechnicalCharacteristicsGraphQL : SectionId(13)
    object FeaturesSectionId : SectionId(14)
    object AdditionalEquipment : SectionId(15)
    object Security : SectionId(16)

    /** A section the backend sends that none of the objects above names (the colours section, 5). */
    class Other(value: Int) : SectionId(value) {
        /**
         * Equality by value, so two Other(5) built by separate fromId calls are equal; an Other is
         * never equal to a named object.
         */
        override fun equals(other: Any?) = other is Other && other.value == value
        override fun hashCode() = value
    }

    companion object {
        /**
         * Built on the first fromId call; an object left out of this list would come back from
         * fromId as Other with its value.
         */
        private val all by lazy {
            listOf(
                CarDetailsSectionId, DescriptionSectionId, ContactSectionId, PartsDetailsSectionId,
                HistorySectionId, HistorySectionIdGraphQL, PriceSectionId, PriceDetailSectionId, Video,
                VideoGraphql, TechnicalCharacteristics, TechnicalCharacteristicsGraphQL, FeaturesSectionId,
                AdditionalEquipment, Security
            )
        }

        /**
         * Linear search over the list; e.g. fromId(8) returns PriceSectionId and fromId(5) returns
         * a new Other(5).
         */
        fun fromId(id: Int): SectionId =
            all.firstOrNull { it.value == id } ?: Other(id)
    }
}
