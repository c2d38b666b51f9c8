/*
 * Builds posting taxonomy data from app-wide sources, blocking on the Rx streams it calls.
 * getTaxonomy keeps the startup parameters tagged with the category, sorted by order, with their
 * required flags and parent codes. getParentValues uses that taxonomy to find a field's parent and
 * asks the characteristic use case for the values under one parent value. getUserInfo maps the
 * signed-in viewer and, for professionals, the dealer stands. The methods answer null when there
 * are no parameters, no parent field or no viewer.
 */
package com.belvibex.infrastructure.posting

import com.belvibex.auth.AuthManager
import com.belvibex.auth.viewer.Viewer
import com.belvibex.domain.posting.PostingParameterTaxonomy
import com.belvibex.domain.posting.PostingParameterTaxonomyValue
import com.belvibex.domain.posting.PostingUserLocationViewer
import com.belvibex.domain.posting.PostingUserViewer
import com.belvibex.domain.posting.TaxonomyPostingAdvert
import com.belvibex.domain.posting.TaxonomyPostingService
import com.belvibex.verticals.base.data.ParametersController
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import com.belviria.domain.SingleValue
import com.belviria.domain.Value
import com.belviria.domain.ValuesRepository
import com.belviria.domain.usecase.CharacteristicValueUseCase
import javax.inject.Inject

/**
 * The posting taxonomy from the app's data: a category's parameters from the startup parameters,
 * the values under a parent from the catalog, and the user from the signed-in viewer with a
 * dealer's stands. Null when a part cannot be had.
 */
class TaxonomyPostingServiceImp @Inject constructor(
    private val parametersController: ParametersController,
    private val characteristicValues: CharacteristicValueUseCase,
    private val authManager: AuthManager,
    private val carsRx2Services: CarsRx2Services
) : TaxonomyPostingService {

    override suspend fun getTaxonomy(categoryId: Int): TaxonomyPostingAdvert? {
        // The category id is compared as a string against each parameter's categories. Parameters
        // without a definition are dropped. A missing order sorts as 0 and the sort is stable, so
        // orders null, 2, 1 come out as null, 1, 2.
        val parameters = parametersController.fetchParameters().blockingFirst().parameters.orEmpty()
            .filter { it.categories.contains(categoryId.toString()) }
            .mapNotNull { it.parameter }
            .sortedBy { it.order ?: 0f }
            .map { definition ->
                PostingParameterTaxonomy(definition.key, definition.label.orEmpty(), definition.type.orEmpty()).apply {
                    // Only the value "1" under "required" marks a field mandatory, and a missing
                    // validator map means optional.
                    mandatory = definition.validators?.get("required") == "1"
                    isNumber = definition.isNumeric
                    suffix = definition.suffix
                    parentCodes = definition.parentCode
                }
            }
        // An empty list, from an unknown category or from no parameters, answers null rather than
        // an advert without fields.
        return if (parameters.isEmpty()) null else TaxonomyPostingAdvert(parameters, MAX_PHOTOS)
    }

    /** The catalog values of [target] under the value [parentCode] of the target's parent field. */
    override suspend fun getParentValues(categoryId: Int, parentCode: String, target: String): List<PostingParameterTaxonomyValue>? {
        // Only the first parent code of target is used. A target that is absent from the
        // category's parameters, or that has no parent codes, gives null. The whole taxonomy is
        // rebuilt on every call.
        val parentField = getTaxonomy(categoryId)?.parameters?.firstOrNull { it.code == target }?.parentCodes?.firstOrNull()
            ?: return null
        // The parent value has parentCode as both its key and its label. The criteria use it
        // twice: directly, and as the only parent entry, keyed by the parent field.
        val parent = SingleValue(Value.Entry(parentCode, parentCode))
        // A value without a label shows its value as the label.
        return characteristicValues(ValuesRepository.Criteria(target, categoryId, parent, mapOf(parentField to parent)))
            .map { PostingParameterTaxonomyValue(it.value, it.label ?: it.value, "") }
    }

    override suspend fun getUserInfo(): PostingUserViewer? {
        val viewer = authManager.getViewer() ?: return null
        val isBusiness = viewer.businessStatus == Viewer.BusinessStatus.PROFESSIONAL
        // Only professional viewers trigger the dealer stands call, which blocks until its first
        // emission; other viewers get no locations.
        val stands = if (isBusiness) carsRx2Services.getDealerStands().blockingFirst() else emptyList()
        val locations = stands.map {
            val phone = it.phones.firstOrNull()?.phone.orEmpty()
            // Each stand becomes a location with its district and city ids as strings, an empty
            // third field, its address or an empty string, and its first phone or an empty string.
            PostingUserLocationViewer(it.districtId.toString(), it.cityId.toString(), "", it.address.orEmpty(), it.id, it.name, phone)
        }
        // The user's phone is the first stand's phone, so a non-business user always gets an empty
        // phone.
        return PostingUserViewer(viewer.displayName, viewer.email, isBusiness, locations.firstOrNull()?.phone.orEmpty(), locations)
    }

    private companion object {
        /** The photo slots of the form (as PhotoData's default). */
        const val MAX_PHOTOS = 8
    }
}
