package com.belvibex.verticals.cars.dealer.di.modules

import com.belvibex.verticals.cars.dealer.dialogs.FilterDialog
import com.belvibex.verticals.cars.dealer.pages.AboutFragment
import com.belvibex.verticals.cars.dealer.pages.OffersFragment
import com.belvibex.verticals.cars.dealer.pages.OverviewFragment
import com.belvibex.verticals.cars.dealer.pages.ReviewsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the dealer page's tabs (overview, offers, about, reviews) and of the offers
 * filter dialog, which the offers tab opens as its child.
 */
@Module
abstract class DealerPageFragmentsModule {

    @ContributesAndroidInjector
    abstract fun contributeOverviewFragment(): OverviewFragment

    @ContributesAndroidInjector
    abstract fun contributeOffersFragment(): OffersFragment

    @ContributesAndroidInjector
    abstract fun contributeAboutFragment(): AboutFragment

    @ContributesAndroidInjector
    abstract fun contributeReviewsFragment(): ReviewsFragment

    @ContributesAndroidInjector
    abstract fun contributeFilterDialog(): FilterDialog
}
