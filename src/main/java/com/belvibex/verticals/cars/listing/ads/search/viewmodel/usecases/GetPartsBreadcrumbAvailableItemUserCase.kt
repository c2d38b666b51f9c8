package com.belvibex.verticals.cars.listing.ads.search.viewmodel.usecases

import belvibex.ds.form.SelectBreadcrumbItem
import com.belvibex.verticals.base.widgets.v2.parts.adapter.SelectPartsCategoryNavigationRepository
import javax.inject.Inject

/**
 * The parts category path last picked in the parts search, for the results breadcrumb.
 */
class GetPartsBreadcrumbAvailableItemUserCase @Inject constructor(
    private val repository: SelectPartsCategoryNavigationRepository
) {

    suspend fun execute(): SelectBreadcrumbItem = repository.provideBreadcrumbSelectedItem()
}
