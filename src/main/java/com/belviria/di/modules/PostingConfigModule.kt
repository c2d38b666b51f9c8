package com.belviria.di.modules

import com.belviria.presentation.view.edit.EditFirstStep
import com.belviria.presentation.view.post.catalog.CatalogPostFirstStep
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Posting configuration for the screens that open the posting form (home, main, bottom navigation).
 */
@Module
abstract class PostingConfigModule {

    @ContributesAndroidInjector
    abstract fun contributeCatalogPostFirstStep(): CatalogPostFirstStep

    @ContributesAndroidInjector
    abstract fun contributeEditFirstStep(): EditFirstStep
}
