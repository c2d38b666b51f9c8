package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import kotlin.reflect.jvm.internal.impl.types.a_2

class BrandProgramNotFoundError {
  companion object {
    /**
     * Error.Companion is passed in along with the builder named after this schema type.
     */
    val type: ObjectType = a_2.c(Error.Companion, ObjectType.Builder("BrandProgramNotFoundError"))
  }
}
