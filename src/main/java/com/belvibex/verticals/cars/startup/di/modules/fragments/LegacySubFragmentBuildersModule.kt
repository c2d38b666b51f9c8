/*
 * Declares FragmentScope injectors for fragments nested inside other fragments.
 * AndroidSupportInjection searches the parent fragment, then the activity, then the application
 * for a HasAndroidInjector, so the first one it finds must hold these factories.
 */
package com.belvibex.verticals.cars.startup.di.modules.fragments

import com.belvibex.verticals.base.fragments.AdGalleryFragment
import com.belvibex.verticals.base.fragments.RotatingAdsItemFragment
import com.belvibex.verticals.base.fragments.categories.CategoryFragment
import com.belvibex.verticals.base.fragments.gallery.list.GalleryListFragment
import com.belvibex.verticals.cars.mvvm.di.scopes.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the fragments nested inside other fragments (pagers, location and category pickers, galleries).
 */
@Module
abstract class LegacySubFragmentBuildersModule {

    /**
     * None of these adds modules, so each nested fragment draws only on the graph its injector
     * belongs to.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeAdGalleryFragment(): AdGalleryFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeRotatingAdsItemFragment(): RotatingAdsItemFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCategoryFragment(): CategoryFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeGalleryListFragment(): GalleryListFragment
}
