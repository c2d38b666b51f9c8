/*
 * Singleton grouped-filter callback whose body does nothing: it ignores the argument and returns
 * immediately.
 */
package com.prinevan

internal object BuildGroupedFilterNoOpSecond : kotlin.Function1<com.belvibex.domain.model.search.GroupedFilter, kotlin.Unit> {
    override operator fun invoke(it: com.belvibex.domain.model.search.GroupedFilter): kotlin.Unit {
        return
    }
}
