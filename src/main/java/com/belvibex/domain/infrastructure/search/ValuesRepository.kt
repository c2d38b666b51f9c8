/*
 * The values of a filter: all of them, or those a child offers for its parent's picked value.
 */
package com.belvibex.domain.infrastructure.search

import com.belvibex.domain.model.search.Value

interface ValuesRepository {
    suspend fun find(forCategory: String, forChild: String, withParent: String, withParentSelectedValue: Value): List<Value>

    suspend fun find(forCategory: String, forId: String): List<Value>
}
