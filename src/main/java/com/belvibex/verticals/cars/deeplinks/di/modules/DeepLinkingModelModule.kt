/*
 * Puts DeepLinkingModel into the map of CarsModel instances keyed by model class, built from its
 * @Inject constructor, so lookups by ModelKey can return it.
 */
package com.belvibex.verticals.cars.deeplinks.di.modules

import com.belvibex.verticals.cars.deeplinks.model.models.DeepLinkingModel
import com.belvibex.verticals.cars.mvvm.di.mapkeys.ModelKey
import com.belvibex.verticals.cars.mvvm.model.CarsModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class DeepLinkingModelModule {

    @Binds
    @IntoMap
    @ModelKey(DeepLinkingModel::class)
    abstract fun bindDeepLinkingModel(deepLinkingModel: DeepLinkingModel): CarsModel
}
