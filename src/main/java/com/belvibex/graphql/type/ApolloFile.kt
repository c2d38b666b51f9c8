/*
 * Pairs an optional id and name; Absent, the default, leaves that field unsent.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.Optional

data class ApolloFile(
    val id: Optional<String?> = Optional.Absent,
    val name: Optional<String?> = Optional.Absent,
)
