/*
 * Provides the filters repository, counters repository and search session. Each is scoped, so one
 * instance lives per FiltersScope component and every consumer in it shares the same session
 * state.
 */
package di

import com.apollographql.apollo3.ApolloClient
import dagger.Module
import dagger.Provides
import data.counters.SearchCountersRepository
import data.filters.FiltersRepository
import data.session.SearchSession
import kotlinx.coroutines.Dispatchers

@Module
class FiltersRepoModule {

    @Provides
    @FiltersScope
    fun providesFiltersRepo(
        client: ApolloClient,
    ): FiltersRepository = FiltersRepository(
        apolloClient = client,
    )

    /**
     * Counter queries run on the IO dispatcher.
     */
    @Provides
    @FiltersScope
    fun providesCountersRepo(
        client: ApolloClient,
    ): SearchCountersRepository = SearchCountersRepository(
        apolloClient = client,
        dispatcher = Dispatchers.IO,
    )

    @Provides
    @FiltersScope
    fun providesSearchSession(): SearchSession = SearchSession()

}
