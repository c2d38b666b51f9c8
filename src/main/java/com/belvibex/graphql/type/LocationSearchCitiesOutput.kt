/*
 * Exposes the schema object type named LocationSearchCitiesOutput as a shared companion value for
 * references.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class LocationSearchCitiesOutput {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "LocationSearchCitiesOutput").build()
  }
}
