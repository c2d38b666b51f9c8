/*
 * Union type: a BrandProgramResult is either a BrandProgram or a BrandProgramNotFoundError.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.UnionType

class BrandProgramResult {
  companion object {
    val type: UnionType = UnionType("BrandProgramResult", BrandProgram.type,
        BrandProgramNotFoundError.type)
  }
}
