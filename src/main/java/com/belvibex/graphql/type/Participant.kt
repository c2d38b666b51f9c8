/*
 * Exposes the schema object type named Participant as a shared companion value.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class Participant {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Participant").build()
  }
}
