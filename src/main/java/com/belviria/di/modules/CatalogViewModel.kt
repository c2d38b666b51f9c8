/*
 * Each @Binds @IntoMap function adds one entry to the multibound ViewModel map, keyed by the class
 * in its @ViewModelKey. The key must name the same class as the parameter, or a lookup by class
 * hands back a different view model. Each bound class must itself be constructible by Dagger.
 */
package com.belviria.di.modules

import androidx.lifecycle.ViewModel
import com.belvibex.infrastructure.di.ViewModelKey
import com.belvibex.verticals.cars.stats.call_tracking.StandsViewModel
import com.belviria.old.ImageViewModel
import com.belviria.presentation.viewmodel.CategoriesViewModel
import com.belviria.presentation.viewmodel.PostTrackingViewModel
import com.belviria.presentation.viewmodel.PostingUserInfoViewModel
import com.belviria.presentation.viewmodel.PostingViewModel
import com.belviria.presentation.viewmodel.ValuesViewModel
import com.belviria.presentation.viewmodel.WidgetViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The view models of the posting steps, for the ViewModel factory of the posting screen.
 */
@Module
interface CatalogViewModel {
    @Binds @IntoMap @ViewModelKey(PostTrackingViewModel::class) fun tracking(vm: PostTrackingViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(PostingViewModel::class) fun posting(vm: PostingViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(ValuesViewModel::class) fun values(vm: ValuesViewModel): ViewModel
    /**
     * Keys must be unique within one component, and StatsViewModelModule also keys
     * StandsViewModel, so the two modules cannot be installed in the same component.
     */
    @Binds @IntoMap @ViewModelKey(StandsViewModel::class) fun stands(vm: StandsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(PostingUserInfoViewModel::class) fun userInfo(vm: PostingUserInfoViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(CategoriesViewModel::class) fun categories(vm: CategoriesViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(WidgetViewModel::class) fun widget(vm: WidgetViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(ImageViewModel::class) fun image(vm: ImageViewModel): ViewModel
}
