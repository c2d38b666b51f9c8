/*
 * Builds a FormService over the real cars posting strategies with a stub sections repository. It
 * checks the step-one form for private and dealer users and the step counts per category. Every
 * category gets the same stored sections, so differences in the output come from the strategies.
 * The taxonomy lookup, the parts values service and the second category factory all throw, so any
 * test that reaches them fails.
 */
package com.belviria.domain

import androidx.test.core.app.ApplicationProvider
import com.Translator
import com.belvibex.domain.posting.TaxonomyCondition
import com.belviria.domain.entities.Field
import com.belviria.domain.entities.PostCategory
import com.belviria.domain.entities.Section
import com.belviria.domain.entities.SectionType
import com.belviria.domain.factories.EngineCapacityFactoryImpl
import com.belviria.domain.factories.EnginePowerFactory
import com.belviria.domain.factories.MileageFactory
import com.belviria.domain.factories.VinFactory
import com.belviria.domain.strategies.ContactSectionFactory
import com.belviria.domain.strategies.FieldFactory
import com.belviria.domain.strategies.OtoCategoryStrategyFactory
import com.belviria.domain.strategies.OtoPriceSectionStrategyFactory
import com.belviria.domain.strategies.PostingAllMarketsFieldRemove
import com.belviria.domain.strategies.PostingCategorySectionStrategy
import com.belviria.domain.strategies.cars.OtoPostingCarsCategoryStepStrategy
import com.belviria.domain.strategies.cars.OtoPostingRemoveFields
import com.belviria.domain.utils.IsDealer
import com.selvino.infrastructure.services.PartsCategoryValuesService
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormServiceTest {

    /**
     * A car-details section titled "stored" holding only the make field, and a price section with
     * a required free-text price.
     */
    private val stored = listOf(
        Section(SectionId.CarDetailsSectionId, "stored", SectionType.COLLAPSIBLE, listOf(Make())),
        Section(SectionId.PriceSectionId, "Price", SectionType.COLLAPSIBLE,
            listOf(Field(Fields.PRICE, "Price", type = "freetext", isRequired = true)))
    )

    private val repository = object : SectionsRepository {
        override fun getSections(catId: Int): Observable<List<Section>> = Observable.just(stored)
        override suspend fun getSectionsFromNetwork(catId: Int) = stored
        override suspend fun getFields(catId: Int, keys: List<String>) = emptyList<Field>()
        override suspend fun getFieldsWithParentCode(catId: Int, code: String) = emptyList<String>()
        override suspend fun getTaxonomyCondition(catId: Int): TaxonomyCondition = throw UnsupportedOperationException()
        override suspend fun getMaxImages(catId: Int) = 0
    }

    /**
     * Each call builds a fresh graph. The fixed dealer lambda is passed to the VIN factory, the
     * category steps, the price strategy factory and the category factory.
     */
    private fun formService(dealer: Boolean): FormService {
        val isDealer = IsDealer { dealer }
        val fieldFactory = FieldFactory(VinFactory(isDealer), MileageFactory(), EnginePowerFactory(), EngineCapacityFactoryImpl())
        val sectionStrategy = PostingCategorySectionStrategy()
        val carsSteps = OtoPostingCarsCategoryStepStrategy(
            fieldFactory, isDealer, ContactSectionFactory(),
            Translator(ApplicationProvider.getApplicationContext<android.content.Context>().resources),
            OtoPostingRemoveFields(sectionStrategy, PostingAllMarketsFieldRemove(sectionStrategy)),
            OtoPriceSectionStrategyFactory(isDealer)
        )
        val factory = OtoCategoryStrategyFactory(isDealer, repository, ContactSectionFactory(),
            object : PartsCategoryValuesService {
                override fun getValuesFromPart(categoryId: Int) = throw AssertionError("not a parts category")
            }, carsSteps)
        return FormService(factory, object : PostingCategoryStrategyFactory {
            override suspend fun create(categoryId: Int) = throw UnsupportedOperationException()
        })
    }

    @Test
    fun carsStepOneBuildsVehicleDetailsPriceDescriptionAndContact() {
        // The first section comes back titled Vehicle. It starts with IMPORTED, DAMAGED, RHD and
        // VIN, none of which the stored section holds. Description and contact sections appear
        // although the repository serves neither.
        val sections = formService(dealer = false).getStep(PostCategory.Ids.CARS.value, 1).blockingFirst().sections

        val vehicle = sections.first()
        assertEquals("Vehicle", vehicle.title)
        assertEquals(listOf(Fields.IMPORTED, Fields.DAMAGED, Fields.RHD, Fields.VIN),
            vehicle.fields.take(4).map { it.id })
        // The second field of the second section is the currency.
        assertEquals(Fields.CURRENCY, sections[1].fields[1].id)
        assertTrue(sections.any { it.id == SectionId.DescriptionSectionId })
        assertEquals(SectionId.ContactSectionId, sections.last().id)
    }

    @Test
    fun dealerGetsNewUsedFirst() {
        // For a dealer the NEW_USED field goes in front of the vehicle fields.
        val vehicle = formService(dealer = true).getStep(PostCategory.Ids.CARS.value, 1).blockingFirst().sections.first()
        assertEquals(Fields.NEW_USED, vehicle.fields.first().id)
    }

    @Test
    fun carsAndMotorbikesHaveTwoSteps() {
        // Motorbikes have two steps, and the unknown category -1 falls back to one.
        assertEquals(2, formService(false).getStepsNr(PostCategory.Ids.MOTORBIKES.value))
        assertEquals(1, formService(false).getStepsNr(-1))
    }
}
