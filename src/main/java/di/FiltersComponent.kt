/*
 * Dagger component that exposes the filter, counters and categories repositories and the search
 * session. The filter and counters repositories and the session are scoped, one per component
 * instance. The categories repository is built anew on each call.
 */
package di

import com.apollographql.apollo3.ApolloClient
import dagger.BindsInstance
import dagger.Component
import data.categories.CategoriesRepository
import data.counters.SearchCountersRepository
import data.filters.FiltersRepository
import data.session.SearchSession
import experiment.FiltersExperiment
import okhttp3.OkHttpClient
import ui.LocationNavigation

@FiltersScope
@Component(
    modules = [
        FiltersRepoModule::class,
        CategoriesModule::class,
    ],
)
interface FiltersComponent {

    fun categoriesRepo(): CategoriesRepository
    fun countersRepo(): SearchCountersRepository
    fun filtersRepo(): FiltersRepository
    fun searchSession(): SearchSession

    @Component.Factory
    interface Factory {

        /**
         * Every argument becomes a binding: ApolloClient feeds the filters and counters
         * repositories, and OkHttpClient and baseUrl feed the categories API. Because baseUrl is
         * bound as a plain String, any unqualified String dependency receives it.
         */
        fun create(
            @BindsInstance apolloClient: ApolloClient,
            @BindsInstance okHttpClient: OkHttpClient,
            @BindsInstance baseUrl: String,
            @BindsInstance locationNavigation: LocationNavigation,
            @BindsInstance filtersExperiment: FiltersExperiment,
        ): FiltersComponent

    }

}
