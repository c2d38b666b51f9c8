/*
 * Runs the motorbikes posting strategy from OtoPostingCategoryStrategyFactoryImp over a stub
 * repository that serves the same three sections for every category, and checks what step two
 * keeps. The strategy is assembled from the real cars step pieces for a non-dealer. The taxonomy
 * lookup and the parts values service throw if reached, so the test fails on any path that needs
 * them.
 */
package com.belviria.domain.strategies

import com.belvibex.domain.posting.TaxonomyCondition
import com.belviria.domain.Fields
import com.belviria.domain.SectionId
import com.belviria.domain.SectionsRepository
import com.belviria.domain.entities.Field
import com.belviria.domain.entities.PostCategory
import com.belviria.domain.entities.Section
import com.belviria.domain.entities.SectionType
import androidx.test.core.app.ApplicationProvider
import com.Translator
import com.belviria.domain.factories.EngineCapacityFactoryImpl
import com.belviria.domain.factories.EnginePowerFactory
import com.belviria.domain.factories.MileageFactory
import com.belviria.domain.factories.VinFactory
import com.belviria.domain.strategies.cars.OtoPostingCarsCategoryStepStrategy
import com.belviria.domain.strategies.cars.OtoPostingRemoveFields
import com.belviria.domain.utils.IsDealer
import com.selvino.infrastructure.services.PartsCategoryValuesService
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OtoPostingCategoryStrategyFactoryImpTest {

    /**
     * Plain optional select fields whose title equals their id.
     */
    private fun field(id: String) = Field(id, id, type = "select", isRequired = false)

    /**
     * Section 25 mixes a field that step two drops with one it keeps. Section 24 and the
     * description section hold only fields it drops.
     */
    private val network = listOf(
        Section(SectionId.fromId(25), "Technical", SectionType.COLLAPSIBLE, listOf(field(Fields.TRANSMISSION), field("engine_code"))),
        Section(SectionId.fromId(24), "History", SectionType.COLLAPSIBLE, listOf(field(Fields.DATE_REGISTRATION))),
        Section(SectionId.DescriptionSectionId, "Description", SectionType.COLLAPSIBLE, listOf(field("description")))
    )

    private val repository = object : SectionsRepository {
        override fun getSections(catId: Int): Observable<List<Section>> = Observable.just(network)
        override suspend fun getSectionsFromNetwork(catId: Int) = network
        override suspend fun getFields(catId: Int, keys: List<String>) = emptyList<Field>()
        override suspend fun getFieldsWithParentCode(catId: Int, code: String) = emptyList<String>()
        override suspend fun getTaxonomyCondition(catId: Int): TaxonomyCondition = throw UnsupportedOperationException()
        override suspend fun getMaxImages(catId: Int) = 0
    }

    @Test
    fun motorbikesStepTwoDropsTransmissionRegistrationAndDescription() = runBlocking {
        val isDealer = IsDealer { false }
        val sectionStrategy = PostingCategorySectionStrategy()
        val carsSteps = OtoPostingCarsCategoryStepStrategy(
            FieldFactory(VinFactory(isDealer), MileageFactory(), EnginePowerFactory(), EngineCapacityFactoryImpl()),
            isDealer, ContactSectionFactory(),
            Translator(ApplicationProvider.getApplicationContext<android.content.Context>().resources),
            OtoPostingRemoveFields(sectionStrategy, PostingAllMarketsFieldRemove(sectionStrategy)),
            OtoPriceSectionStrategyFactory(isDealer)
        )
        val parts = object : PartsCategoryValuesService {
            override fun getValuesFromPart(categoryId: Int) = throw AssertionError("not a parts category")
        }
        // The outer factory takes the repository and the category strategy factory that holds the
        // cars steps.
        val factory = OtoPostingCategoryStrategyFactoryImp(repository,
            OtoCategoryStrategyFactory(isDealer, repository, ContactSectionFactory(), parts, carsSteps))
        val motorbikes = PostCategory.Ids.MOTORBIKES.value
        // Runs step two of the motorbikes strategy inside runBlocking.
        val sections = factory.create(motorbikes).run(2)

        // Transmission, registration date and description are removed, and sections left with no
        // fields vanish. Only section 25 remains, holding only engine_code.
        assertEquals(listOf(SectionId.fromId(25)), sections.map { it.id })
        assertEquals(listOf("engine_code"), sections.single().fields.map { it.id })
    }
}
