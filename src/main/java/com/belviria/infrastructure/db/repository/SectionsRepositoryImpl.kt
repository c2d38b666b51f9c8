package com.belviria.infrastructure.db.repository

import com.belvibex.domain.posting.PostingGroupDefinitionService
import com.belvibex.domain.posting.PostingParameterTaxonomy
import com.belvibex.domain.posting.TaxonomyCondition
import com.belvibex.domain.posting.TaxonomyPostingAdvert
import com.belvibex.domain.posting.TaxonomyPostingService
import belvibex.ds.widgets.WidgetTypeMap
import com.belviria.domain.Description
import com.belviria.domain.Email
import com.belviria.domain.Location
import com.belviria.domain.Name
import com.belviria.domain.PhoneNumber
import com.belviria.domain.SectionId
import com.belviria.domain.Title
import com.belviria.domain.SectionsRepository
import com.belviria.domain.entities.Field
import com.belviria.domain.entities.Section
import com.belviria.domain.entities.SectionType
import com.belviria.domain.entities.ValidationRule
import com.belviria.domain.validators.ValueValidator
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

/**
 * A category's form from its posting taxonomy: the parameters become fields, grouped into sections
 * by the vertical's group definitions for the category (all in the vehicle-data section when it
 * has none). The taxonomy is kept per category once loaded.
 */
class SectionsRepositoryImpl @Inject constructor(
    private val taxonomyPostingService: TaxonomyPostingService,
    private val groupDefinitionService: PostingGroupDefinitionService
) : SectionsRepository {

    private val taxonomies = mutableMapOf<Int, TaxonomyPostingAdvert>()

    /** The ad's own fields (title, description, place and contact), which the taxonomy's parameters do not carry. */
    private val adFields = listOf(Title(), Description(), Location(), PhoneNumber(), Email(), Name()).associateBy { it.id }

    override fun getSections(catId: Int): Observable<List<Section>> =
        Observable.fromCallable { runBlocking { getSectionsFromNetwork(catId) } }

    override suspend fun getSectionsFromNetwork(catId: Int): List<Section> {
        val parameters = taxonomy(catId)?.parameters ?: return emptyList()
        val groups = groupDefinitionService.getGroupDefinitions().firstOrNull { it.id == catId }?.groups
            ?: return listOf(Section(SectionId.CarDetailsSectionId, "", SectionType.COLLAPSIBLE, parameters.map { it.toField() }))
        return groups.map { group ->
            val fields = group.parameters.mapNotNull { code -> parameters.firstOrNull { it.code == code }?.toField() ?: adFields[code] }
            Section(SectionId.fromId(group.id), group.label, SectionType.COLLAPSIBLE, fields, group.translation_key.orEmpty())
        }
    }

    override suspend fun getFields(catId: Int, keys: List<String>): List<Field> {
        val parameters = taxonomy(catId)?.parameters.orEmpty()
        return keys.mapNotNull { key -> parameters.firstOrNull { it.code == key }?.toField() }
    }

    override suspend fun getFieldsWithParentCode(catId: Int, code: String): List<String> =
        taxonomy(catId)?.parameters.orEmpty().filter { it.parentCodes?.contains(code) == true }.map { it.code }

    override suspend fun getTaxonomyCondition(catId: Int): TaxonomyCondition =
        taxonomy(catId)?.taxonomyCondition ?: TaxonomyCondition(emptyList(), emptyList())

    override suspend fun getMaxImages(catId: Int): Int = taxonomy(catId)?.maxPhotos ?: 0

    private suspend fun taxonomy(catId: Int): TaxonomyPostingAdvert? =
        taxonomies[catId] ?: taxonomyPostingService.getTaxonomy(catId)?.also { taxonomies[catId] = it }

    /** The parameter's type becomes the widget type that shows it (an input a text field); a mandatory one carries the REQUIRED rule too. */
    private fun PostingParameterTaxonomy.toField() =
        Field(id = code, title = label, suffix = suffix, type = WidgetTypeMap.mapType(type), isRequired = mandatory,
            validationRules = if (mandatory) listOf(ValidationRule(ValueValidator.Validators.REQUIRED)) else emptyList())
}
