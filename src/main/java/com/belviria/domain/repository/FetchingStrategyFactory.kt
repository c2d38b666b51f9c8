package com.belviria.domain.repository

import com.belviria.domain.Fields
import com.belviria.domain.ValuesRepository
import com.belviria.domain.entities.PostCategory

/**
 * The strategy for the catalog switch: with the catalog off every value is read from the device.
 * With it on, cars' versions come from the catalog alone (it knows the versions of the chosen
 * make and model), the other cars characteristics from the catalog completed by the stored values,
 * and other categories from the device.
 */
@Suppress("FunctionName")
fun FetchingStrategyFactory(isCatalogActive: Boolean): ValueFetchingStrategy = object : ValueFetchingStrategy {
    override fun sourceOf(criteria: ValuesRepository.Criteria): ValueFetchingStrategy.Source = when {
        !isCatalogActive || criteria.categoryId != PostCategory.Ids.CARS.value -> ValueFetchingStrategy.Source.LOCAL
        criteria.characteristicId == Fields.VERSION -> ValueFetchingStrategy.Source.CATALOG
        else -> ValueFetchingStrategy.Source.CONCATENATED
    }
}
