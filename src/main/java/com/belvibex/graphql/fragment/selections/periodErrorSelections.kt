/*
 * Selects the nullable message and errorCode strings of a period error fragment; with no nested
 * objects, __root is a flat list of two fields.
 */
package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.belvibex.graphql.type.GraphQLString

object periodErrorSelections {

    public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "message", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "errorCode", 
            type = GraphQLString.type
        )
    .build()
    )
}
