/*
 * Requests the region list as two nested selection lists: the root field locationSearch selects
 * regions, and each region selects id, address and name.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.AdministrativeLevel
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.LocationSearchOutput

public object GetLocationsRegionsQuerySelections {
  /**
   * Only id is non-null here; address and name are nullable strings.
   */
  private val __regions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * notNull().list() makes regions a nullable list whose entries, when present, are never null.
   */
  private val __locationSearch: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "regions",
      type = AdministrativeLevel.type.notNull().list()
    ).selections(__regions).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "locationSearch",
      type = LocationSearchOutput.type
    ).selections(__locationSearch).build()
  )
}
