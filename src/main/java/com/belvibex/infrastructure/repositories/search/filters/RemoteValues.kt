/*
 * Looks up filter values in the per-category map from the filters API, keyed by a ChoiceKeyV2
 * built from the arguments; a missing key yields an empty list.
 */
package com.belvibex.infrastructure.repositories.search.filters

import com.belvibex.domain.infrastructure.search.ValuesRepository
import com.belvibex.domain.model.search.ChoiceKeyV2
import com.belvibex.domain.model.search.Value
import com.belvibex.infrastructure.repositories.search.filters.api.CachedFiltersApi

class RemoteValues(val api: CachedFiltersApi) : ValuesRepository {
    override suspend fun find(forCategory: String, forChild: String, withParent: String, withParentSelectedValue: Value): List<Value> {
        // The key joins child, parent and the parent's selected value key.
        val choiceKey = ChoiceKeyV2(forChild, withParent, withParentSelectedValue.key)
        return api.findValues(forCategory)[choiceKey] ?: listOf()
    }

    override suspend fun find(forCategory: String, forId: String): List<Value> {
        val choiceKey = ChoiceKeyV2(forId)
        return api.findValues(forCategory)[choiceKey] ?: listOf()
    }
}
