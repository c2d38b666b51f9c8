/*
 * Wires the search screen for the SearchScope component. The companion's static providers build
 * CategoriesViewModel and SearchPromotedAdsViewModel from use cases, then pass those same scoped
 * instances into SearchViewModelFactory, so the factory and any direct injection share one view
 * model of each kind per component. The abstract @Binds methods put three concrete models into a
 * multibound map of CarsModel, keyed by the class given to ModelKey.
 */
package com.belvibex.verticals.cars.startup.di.modules

import com.belvibex.verticals.cars.mvvm.di.mapkeys.ModelKey
import com.belvibex.verticals.cars.mvvm.model.CarsModel
import com.belvibex.verticals.cars.startup.di.scopes.SearchScope
import com.priridor.cars.ad.search.model.CategoriesModel
import com.priridor.cars.ad.search.model.PromotedAdsModel
import com.priridor.cars.ad.search.model.SearchModel
import com.priridor.cars.ad.search.model.mapper.SearchParamsMapper
import com.priridor.cars.ad.search.usecase.GetCurrentCategoryUseCase
import com.priridor.cars.ad.search.usecase.GetListOfCategoriesUseCase
import com.priridor.cars.ad.search.usecase.GetPromotedAdsUseCase
import com.priridor.cars.ad.search.usecase.SetCurrentSearchCategoryUseCase
import com.priridor.cars.ad.search.viewmodel.CategoriesViewModel
import com.priridor.cars.ad.search.viewmodel.SearchPromotedAdsViewModel
import com.priridor.cars.ad.search.viewmodel.SearchViewModelFactory

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class SearchModule {

    // View models

    @Module
    companion object {
        /**
         * Scoped, so Dagger calls this once per SearchScope component and reuses the result. The
         * three use cases must have bindings in that component or one of its parents.
         */
        @JvmStatic
        @Provides
        @SearchScope
        fun provideCategoriesViewModel(
            getListOfCategoriesUseCase: GetListOfCategoriesUseCase,
            getCurrentCategoryUseCase: GetCurrentCategoryUseCase,
            setCurrentSearchCategoryUseCase: SetCurrentSearchCategoryUseCase
        ) = CategoriesViewModel(
            getListOfCategoriesUseCase,
            getCurrentCategoryUseCase,
            setCurrentSearchCategoryUseCase
        )

        /**
         * Takes no dependencies. The scope keeps a single mapper per SearchScope component.
         */
        @JvmStatic
        @Provides
        @SearchScope
        fun provideSearchParamsMapper(): SearchParamsMapper = SearchParamsMapper()

        @JvmStatic
        @Provides
        @SearchScope
        fun provideSearchPromotedAdsViewModel(
            getPromotedAdsUseCase: GetPromotedAdsUseCase
        ) = SearchPromotedAdsViewModel(getPromotedAdsUseCase)

        /**
         * Receives the scoped view models above rather than building new ones, so the factory
         * hands out the same instances that other injectees of this component get.
         */
        @JvmStatic
        @Provides
        @SearchScope
        fun provideViewModelFactory(
            categoriesViewModel: CategoriesViewModel,
            promotedAdsViewModel: SearchPromotedAdsViewModel
        ) = SearchViewModelFactory(categoriesViewModel, promotedAdsViewModel)
    }

    @Binds
    @IntoMap
    @ModelKey(CategoriesModel::class)
    @SearchScope
    abstract fun bindCategoriesModel(categoriesModel: CategoriesModel): CarsModel


    @Binds
    @IntoMap
    @ModelKey(PromotedAdsModel::class)
    @SearchScope
    abstract fun bindPromotedAdsModel(promotedAdsModel: PromotedAdsModel): CarsModel

    @Binds
    @IntoMap
    @ModelKey(SearchModel::class)
    @SearchScope
    abstract fun bindSearchModel(searchModel: SearchModel): CarsModel

}
