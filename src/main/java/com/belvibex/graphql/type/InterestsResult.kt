/*
 * Declares the GraphQL union InterestsResult, whose value is either Interests or a
 * BenefitRequiredError.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.UnionType

class InterestsResult {
    companion object {
        val type: UnionType = UnionType("InterestsResult", Interests.type,
            BenefitRequiredError.type)
    }
}
