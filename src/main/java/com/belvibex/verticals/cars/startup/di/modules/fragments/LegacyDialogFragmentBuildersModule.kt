/*
 * Declares one FragmentScope subcomponent per dialog fragment class. AndroidSupportInjection looks
 * for an injector in the parent fragment, then the activity, then the application, so each dialog
 * must be hosted where a graph that includes this module is reachable.
 */
package com.belvibex.verticals.cars.startup.di.modules.fragments

import com.belvibex.verticals.base.fragments.postad.dialogs.DeletePhotoDialogFragmentStyled
import com.belvibex.verticals.base.fragments.postad.dialogs.DeleteMultiplePhotoDialogFragmentStyled
import com.belvibex.verticals.base.fragments.myaccount.dialogs.LimitReachedDialogFragment
import com.belvibex.verticals.base.fragments.dialogs.LoginWithAllegroDialogFragment
import com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection.PhoneSelectionDialogFragment
import com.belvibex.verticals.cars.mvvm.di.scopes.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the legacy dialog fragments.
 */
@Module
abstract class LegacyDialogFragmentBuildersModule {

    /**
     * No modules are added, so each dialog receives only the enclosing graph's bindings, and its
     * FragmentScope instances belong to that one dialog's injection.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeDeletePhotoDialogFragmentStyled(): DeletePhotoDialogFragmentStyled

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeDeleteMultiplePhotoDialogFragmentStyled(): DeleteMultiplePhotoDialogFragmentStyled

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeLimitReachedDialogFragment(): LimitReachedDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeLoginWithAllegroDialogFragment(): LoginWithAllegroDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributePhoneSelectionDialogFragment(): PhoneSelectionDialogFragment
}
