/*
 * Builds the parts category strategy for a category id. When a feature flag is on, it first has
 * the taxonomy repository fetch the taxonomy for that category, then loads the initial select-tree
 * items. Those items go, with the injected factories and repositories, into
 * OtoPartsCategoryStrategy. With the flag off, the fetch is skipped and the strategy gets an empty
 * list. Both loads run one after the other inside runBlocking, so the calling thread waits for
 * them.
 */
package com.belviria.infrastructure.services

import com.common.AppProvider
import com.selvino.infrastructure.TaxonomyPartsRepository
import com.selvino.infrastructure.services.PartsCategoryValuesService
import com.belviria.domain.AbsCategoryStrategy
import com.belviria.domain.SectionsRepository
import com.belviria.domain.strategies.ContactSectionFactory
import com.belviria.domain.strategies.OtoPartsCategoryStrategy
import com.belviria.domain.strategies.OtoPriceSectionStrategyFactory
import com.belviria.domain.utils.IsDealer
import belvibex.ds.widgets.selecttree.model.WidgetEntryNode
import belvibex.ds.widgets.selecttree.repository.SelectTreeWidgetRepository
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class OtoPartsCategoryValuesService @Inject constructor(
    private val contactSectionFactory: ContactSectionFactory,
    private val sectionsRepo: SectionsRepository,
    private val taxonomyPartsRepository: TaxonomyPartsRepository,
    private val selectTreeWidgetRepository: SelectTreeWidgetRepository,
    private val isDealer: IsDealer,
    private val otoPriceSectionStrategyFactory: OtoPriceSectionStrategyFactory
) : PartsCategoryValuesService {

    override fun getValuesFromPart(categoryId: Int): AbsCategoryStrategy {
        // Blocks until the taxonomy and the initial part types are loaded, since the strategy is returned synchronously
        return runBlocking {
            // Nothing this call returns is kept here. It is awaited to completion before the part
            // types are requested.
            acquireThePartsTaxonomyTreeBasedOn(categoryId)
            val partTypes = acquireInitialPartTypesItems()
            OtoPartsCategoryStrategy(
                categoryId = categoryId,
                contactSectionFactory = contactSectionFactory,
                sectionsRepository = sectionsRepo,
                initialItems = partTypes,
                isDealer = isDealer,
                otoPriceSectionStrategyFactory = otoPriceSectionStrategyFactory
            )
        }
    }

    private suspend fun acquireThePartsTaxonomyTreeBasedOn(categoryId: Int) {
        // The flag is read again in acquireInitialPartTypesItems, not passed in, so each helper
        // decides on its own.
        if (AppProvider.featureFlag.isOn("CARS-20626")) {
            taxonomyPartsRepository.fetchTaxonomy(categoryId)
        }
    }

    private suspend fun acquireInitialPartTypesItems(): List<WidgetEntryNode> {
        // With the flag off no repository call is made, and OtoPartsCategoryStrategy receives an
        // empty initialItems list.
        return if (AppProvider.featureFlag.isOn("CARS-20626")) {
            selectTreeWidgetRepository.provideInitialItems()
        } else emptyList()
    }
}
