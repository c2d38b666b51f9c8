/*
 * Declares a dagger-android injector for each legacy activity. Each method makes Dagger generate a
 * LegacyScope subcomponent holding the listed modules, and the activity is injected from that
 * subcomponent. Most activities install LegacyFragmentBuildersModule so their fragments can be
 * injected, and some add sub-fragment, dialog-fragment, deep-linking, auth, posting or feature
 * modules. Scoped objects live only as long as one activity instance, and a module listed for one
 * activity gives nothing to another.
 */
package com.belvibex.verticals.cars.startup.di.modules.activities

import com.auth.di.AuthInfraModule
import com.belvibex.auth.di.OlxAuthModule
import com.belvibex.verticals.base.about.di.AboutModule
import com.belvibex.verticals.base.about.view.AboutActivity
import com.belvibex.verticals.base.activities.AdsFilteringActivity
import com.belvibex.verticals.base.activities.AttachFilesActivity
import com.belvibex.verticals.base.activities.ReactivateAdActivity
import com.belvibex.verticals.base.activities.EmailChangedActivity
import com.belvibex.verticals.base.activities.PasswordChangedActivity
import com.belvibex.verticals.base.activities.LoginActivity
import com.belvibex.verticals.base.activities.RemindPasswordActivity
import com.belvibex.verticals.base.activities.ManageViaEmailActivity
import com.belvibex.verticals.base.activities.ConfirmAdActivity
import com.belvibex.verticals.base.activities.ForceUpdateActivity
import com.belvibex.verticals.base.activities.GalleryActivity
import com.belvibex.verticals.base.activities.GalleryListActivity
import com.belvibex.verticals.base.activities.LocationChooserActivity
import com.belvibex.verticals.base.activities.MainActivity
import com.belvibex.verticals.base.activities.PhotoChooseActivity
import com.belvibex.verticals.base.activities.myadslists.DeactivateMyAdActivity
import com.belvibex.verticals.base.activities.myadslists.MyAdDetailsActivity
import com.belvibex.verticals.base.activities.pick.CategoryPickActivity
import com.belvibex.verticals.base.activities.web.PaymentWebViewActivity
import com.belvibex.verticals.base.activities.web.WebViewActivity
import com.belvibex.verticals.cars.dealer.DealerPageActivity
import com.belvibex.verticals.cars.dealer.di.modules.DealerPageFragmentsModule
import com.belvibex.verticals.cars.deeplinks.di.modules.DeepLinkingModelModule
import com.belvibex.verticals.cars.deeplinks.di.modules.DeepLinkingUseCasesModule
import com.belvibex.verticals.cars.deeplinks.di.modules.DeepLinkingViewModelModule
import com.belvibex.verticals.cars.favourites.di.modules.FavouritesFragmentsModule
import com.belvibex.verticals.cars.favourites.view.activities.FavouritesActivity
import com.belvibex.verticals.cars.firebase.view.activities.NotificationEntryPointActivity
import com.belvibex.verticals.cars.mvvm.di.scopes.LegacyScope
import com.belvibex.verticals.cars.myaccount.listing.views.home.AccountActivity
import com.belvibex.verticals.cars.myaccount.di.sourceInsights.SourceInsightsVMModule
import com.belvibex.verticals.cars.myaccount.sourceInsights.homepage.SourceInsights
import com.belvibex.verticals.cars.post.view.activities.CarsPostAdActivity
import com.belvibex.verticals.cars.startup.di.modules.GlobalViewModelModule
import com.belvibex.verticals.cars.startup.di.modules.fragments.LegacyDialogFragmentBuildersModule
import com.belvibex.verticals.cars.startup.di.modules.fragments.LegacyFragmentBuildersModule
import com.belvibex.verticals.cars.startup.di.modules.fragments.LegacySubFragmentBuildersModule
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity
import com.belviria.di.modules.InfrastructureModule
import com.belviria.di.modules.PostCountryModule
import com.belviria.di.modules.PostingStepsModule
import com.belviria.di.modules.PostingConfigModule
import com.dalvivia.di.LocationChooserActivityModule
import com.prirotro.SearchResultsActivity
import com.prirotro.di.SearchResultsModule

import dagger.Module
import dagger.android.ContributesAndroidInjector
import com.belvibex.verticals.cars.myaccount.compareMarket.CompareMarketActivity
import com.belvibex.verticals.cars.stats.account.view.GeneralStatsActivity
import com.belvibex.verticals.cars.stats.ad.view.AdStatsActivity
import com.belvibex.verticals.cars.stats.call_tracking.CallStatsActivity

@Module
abstract class LegacyActivitiesModule {


    /**
     * MainActivity has the longest module list in this file: all three legacy fragment builder
     * modules, the deep-linking model, view model and use case trio, and posting config. Its
     * fragments and dialogs can therefore reach deep-linking bindings through this subcomponent.
     */
    @ContributesAndroidInjector(
        modules = [
            LegacyFragmentBuildersModule::class,
            LegacySubFragmentBuildersModule::class,
            LegacyDialogFragmentBuildersModule::class,
            DeepLinkingModelModule::class,
            DeepLinkingViewModelModule::class,
            DeepLinkingUseCasesModule::class,
            PostingConfigModule::class
        ]
    )
    @LegacyScope
    abstract fun contributeMainActivity(): MainActivity

    /**
     * Besides fragment builders and global view models, this web view installs two auth modules
     * and WebviewInfraModule. Those modules are installed here and not for the plain
     * WebViewActivity or PaymentWebViewActivity below. Placing LegacyScope before or after the
     * injector annotation makes no difference.
     */
    @LegacyScope
    @ContributesAndroidInjector(
        modules = [
            LegacyFragmentBuildersModule::class,
            GlobalViewModelModule::class,
            OlxAuthModule::class,
            AuthInfraModule::class,
            WebviewInfraModule::class
        ]
    )
    abstract fun contributeMotorsWebActivity(): MotorsWebViewActivity


    /**
     * WebViewActivity and PaymentWebViewActivity list the same two modules, so their subcomponents
     * offer the same bindings.
     */
    @LegacyScope
    @ContributesAndroidInjector(
        modules = [
            LegacyFragmentBuildersModule::class,
            GlobalViewModelModule::class,
        ]
    )
    abstract fun contributeWebViewActivity(): WebViewActivity

    @LegacyScope
    @ContributesAndroidInjector(
        modules = [
            LegacyFragmentBuildersModule::class,
            GlobalViewModelModule::class,
        ]
    )
    abstract fun contributePaymentWebViewActivity(): PaymentWebViewActivity

    /**
     * No modules are listed, so this subcomponent adds nothing beyond the parent component's
     * bindings and the activity's own members injection.
     */
    @LegacyScope
    @ContributesAndroidInjector
    abstract fun contributeForceUpdateActivity(): ForceUpdateActivity


    /**
     * ConfirmAd, AttachFiles, AdsFiltering and PhotoChoose activities share the same pair,
     * fragment builders plus dialog-fragment builders, and no sub-fragment builders.
     */
    @LegacyScope
    @ContributesAndroidInjector(modules = [LegacyFragmentBuildersModule::class, LegacyDialogFragmentBuildersModule::class])
    internal abstract fun contributeConfirmAdActivity(): ConfirmAdActivity

    @LegacyScope
    @ContributesAndroidInjector(modules = [LegacyFragmentBuildersModule::class, LegacyDialogFragmentBuildersModule::class])
    abstract fun contributeAttachFilesActivity(): AttachFilesActivity

    @LegacyScope
    @ContributesAndroidInjector(modules = [LegacyFragmentBuildersModule::class, LegacyDialogFragmentBuildersModule::class])
    abstract fun contributeAdsFilteringActivity(): AdsFilteringActivity

    /**
     * GalleryList, Gallery and CategoryPick activities pair fragment builders with sub-fragment
     * builders, without the dialog-fragment module.
     */
    @LegacyScope
    @ContributesAndroidInjector(modules = [LegacyFragmentBuildersModule::class, LegacySubFragmentBuildersModule::class])
    abstract fun contributeGalleryListActivity(): GalleryListActivity

    /**
     * Only DealerPageFragmentsModule is installed, not the legacy fragment builders. Fragments
     * this activity injects must be contributed there or be reachable from the parent component.
     */
    @LegacyScope
    @ContributesAndroidInjector(modules = [DealerPageFragmentsModule::class])
    abstract fun contributeDealerPageActivity(): DealerPageActivity

    @LegacyScope
    @ContributesAndroidInjector(modules = [LegacyFragmentBuildersModule::class, LegacySubFragmentBuildersModule::class])
    abstract fun contributeGalleryActivity(): GalleryActivity

    /**
     * Uses all three legacy fragment builder modules, as MainActivity does, but none of the
     * deep-linking or posting modules.
     */
    @LegacyScope
    @ContributesAndroidInjector(
        modules = [
            LegacyFragmentBuildersModule::class,
            LegacySubFragmentBuildersModule::class,
            LegacyDialogFragmentBuildersModule::class,
        ]
    )
    abstract fun contributeMyAdDetailsActivity(): MyAdDetailsActivity

    @LegacyScope
    @ContributesAndroidInjector(modules = [LegacyFragmentBuildersModule::class, LegacyDialogFragmentBuildersModule::class])
    abstract fun contributePhotoChooseActivity(): PhotoChooseActivity

    /**
     * LocationChooserActivityModule is installed beside the fragment builders, so its bindings
     * exist only in this chooser's subcomponent.
     */
    @LegacyScope
    @ContributesAndroidInjector(modules = [LegacyFragmentBuildersModule::class, LocationChooserActivityModule::class])
    abstract fun contributeLocationChooserActivity(): LocationChooserActivity

    /**
     * Favourites and SearchResults each install only their own feature module, with no legacy
     * fragment builders.
     */
    @LegacyScope
    @ContributesAndroidInjector(modules = [FavouritesFragmentsModule::class])
    abstract fun contributeFavouritesActivity(): FavouritesActivity

    @LegacyScope
    @ContributesAndroidInjector(modules = [SearchResultsModule::class])
    abstract fun contributeSearchResultsActivity(): SearchResultsActivity

    /**
     * Starting here, many activities install only LegacyFragmentBuildersModule, so their scoped
     * graph is that module plus the parent component.
     */
    @LegacyScope
    @ContributesAndroidInjector(modules = [LegacyFragmentBuildersModule::class])
    abstract fun contributeDeactivateMyAdActivity(): DeactivateMyAdActivity

    @LegacyScope
    @ContributesAndroidInjector(modules = [LegacyFragmentBuildersModule::class])
    abstract fun contributeAccountActivity(): AccountActivity

    @LegacyScope
    @ContributesAndroidInjector(modules = [LegacyFragmentBuildersModule::class, LegacySubFragmentBuildersModule::class])
    abstract fun contributeCategoryPickActivity(): CategoryPickActivity

    @LegacyScope
    @ContributesAndroidInjector(modules = [LegacyFragmentBuildersModule::class])
    abstract fun contributeManageViaEmailActivity(): ManageViaEmailActivity

    @LegacyScope
    @ContributesAndroidInjector(modules = [LegacyFragmentBuildersModule::class])
    abstract fun contributeRemindPasswordActivity(): RemindPasswordActivity

    @LegacyScope
    @ContributesAndroidInjector(modules = [LegacyFragmentBuildersModule::class])
    abstract fun contributeLoginActivity(): LoginActivity

    @LegacyScope
    @ContributesAndroidInjector(modules = [LegacyFragmentBuildersModule::class])
    abstract fun contributePasswordChangedActivity(): PasswordChangedActivity

    @LegacyScope
    @ContributesAndroidInjector(modules = [LegacyFragmentBuildersModule::class])
    abstract fun contributeEmailChangedActivity(): EmailChangedActivity

    @LegacyScope
    @ContributesAndroidInjector(modules = [LegacyFragmentBuildersModule::class])
    abstract fun contributeReactivateAdActivity(): ReactivateAdActivity

    /**
     * SourceInsights adds its view-model module to the fragment builders, so those view models are
     * built per SourceInsights instance.
     */
    @LegacyScope
    @ContributesAndroidInjector(modules = [LegacyFragmentBuildersModule::class, SourceInsightsVMModule::class])
    abstract fun contributeSourceInsights(): SourceInsights

    /**
     * The posting flow installs country, config, infrastructure and steps modules together with
     * global view models, and no fragment builder module. Dropping one of them would leave its
     * bindings unavailable to this activity's graph.
     */
    @LegacyScope
    @ContributesAndroidInjector(modules = [PostCountryModule::class, PostingConfigModule::class, InfrastructureModule::class, PostingStepsModule::class, GlobalViewModelModule::class])
    abstract fun contributeCarsPostAdActivity(): CarsPostAdActivity

    /**
     * AboutActivity gets fragment and dialog-fragment builders plus AboutModule.
     */
    @LegacyScope
    @ContributesAndroidInjector(
        modules = [
            LegacyFragmentBuildersModule::class,
            LegacyDialogFragmentBuildersModule::class,
            AboutModule::class
        ]
    )
    abstract fun contributeAboutActivity(): AboutActivity

    /**
     * Like ForceUpdateActivity, this lists no modules and relies only on the parent component's
     * bindings.
     */
    @LegacyScope
    @ContributesAndroidInjector
    abstract fun contributeUrlNotificationPassActivity(): NotificationEntryPointActivity

    /**
     * The three stats activities and CompareMarketActivity each install only
     * LegacyFragmentBuildersModule, like the account and password screens above.
     */
    @LegacyScope
    @ContributesAndroidInjector(modules = [LegacyFragmentBuildersModule::class])
    abstract fun contributeGeneralStatsActivity(): GeneralStatsActivity

    @LegacyScope
    @ContributesAndroidInjector(modules = [LegacyFragmentBuildersModule::class])
    abstract fun contributeCallStatsActivity(): CallStatsActivity

    @LegacyScope
    @ContributesAndroidInjector(modules = [LegacyFragmentBuildersModule::class])
    abstract fun contributeAdStatsActivity(): AdStatsActivity

    @LegacyScope
    @ContributesAndroidInjector(modules = [LegacyFragmentBuildersModule::class])
    abstract fun contributeCompareMarketActivity(): CompareMarketActivity

}
