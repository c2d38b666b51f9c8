/*
 * Selects a non-null user object and six of its fields for the user fragment. The private user
 * list feeds __root and so must be declared first, because object properties initialize in order.
 */
package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.User
import com.belvibex.graphql.type.UserType

object userFragmentSelections {

    /**
     * All six user fields are nullable. id is selected as an Int rather than an ID, and userType
     * uses the UserType schema type.
     */
    private val user: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id", 
            type = GraphQLInt.type
        )
    .build(),
        CompiledField.Builder(
            name = "displayName", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "email", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "firstName", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "lastName", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "userType", 
            type = UserType.type
        )
    .build()
    )

    /**
     * notNull() on User means the user field itself must be present, while none of its inner
     * fields are required.
     */
    public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "user", 
            type = User.type.notNull()
        )
    .selections(user)
    .build()
    )
}
