/*
 * Binds SearchViewModel into the multibound ViewModel map under its class key, so a map-based
 * factory can create it on request.
 */
package di

import androidx.lifecycle.ViewModel
import com.belvibex.infrastructure.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ui.homepage.SearchViewModel

@Module
abstract class SearchFiltersVmModule {

    @FiltersScope
    @Binds
    @IntoMap
    @ViewModelKey(SearchViewModel::class)
    abstract fun bindSearchViewModel(viewModel: SearchViewModel): ViewModel

}
