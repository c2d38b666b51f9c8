package com.belviria.domain.flags

/**
 * Decides per category id whether the posting form loads through GraphQL.
 */
abstract class AbsPostingGraphQLFeatureFlags {
    abstract fun shouldLoadUsingGraphQL(categoryId: Int): Boolean
}
