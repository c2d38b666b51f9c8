/*
 * Each @ContributesAndroidInjector function has Dagger create a subcomponent and an injector for
 * the fragment type it returns. When one of these fragments asks dagger.android to inject it, the
 * injector is looked up by its class. A fragment left out here therefore fails at injection time
 * because no injector is bound for it. The subcomponents are children of whichever component
 * installs this module, so the fragments can use that component's bindings. None lists modules of
 * its own, so everything they inject must come from the parent.
 */
package com.belviria.di.modules

import com.belviria.presentation.view.edit.EditFirstStep
import com.belviria.presentation.view.post.catalog.CatalogPostFirstStep
import com.belviria.presentation.view.form.SectionFragment
import com.belviria.presentation.view.post.PostingSecondStep
import com.belvibex.verticals.base.fragments.myaccount.dialogs.LimitReachedDialogFragment
import com.belvibex.verticals.base.fragments.postad.CarsPostAdCommunicationFragment
import com.belvibex.verticals.base.fragments.postad.dialogs.DeletePhotoDialogFragmentStyled
import com.belvibex.verticals.base.fragments.postad.success.CarsPostAdSuccessFragment
import com.belviria.old.photos.view.PostAdPhotoFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The injectors of the posting steps, inside the posting screen's graph (PostCountryModule and
 * InfrastructureModule give what they inject).
 */
@Module
abstract class PostingStepsModule {

    @ContributesAndroidInjector
    abstract fun contributeCatalogPostFirstStep(): CatalogPostFirstStep

    @ContributesAndroidInjector
    abstract fun contributeEditFirstStep(): EditFirstStep

    @ContributesAndroidInjector
    abstract fun contributePostingSecondStep(): PostingSecondStep

    @ContributesAndroidInjector
    abstract fun contributeSectionFragment(): SectionFragment

    @ContributesAndroidInjector
    abstract fun contributeCarsPostAdCommunicationFragment(): CarsPostAdCommunicationFragment

    @ContributesAndroidInjector
    abstract fun contributeCarsPostAdSuccessFragment(): CarsPostAdSuccessFragment

    @ContributesAndroidInjector
    abstract fun contributeLimitReachedDialogFragment(): LimitReachedDialogFragment

    @ContributesAndroidInjector
    abstract fun contributePostAdPhotoFragment(): PostAdPhotoFragment

    @ContributesAndroidInjector
    abstract fun contributeDeletePhotoDialogFragmentStyled(): DeletePhotoDialogFragmentStyled
}
