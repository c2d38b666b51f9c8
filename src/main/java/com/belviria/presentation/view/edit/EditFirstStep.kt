/*
 * Edit-mode variant of the first posting step, built on the shared base fragment. It creates an
 * EditPresenter from the base view models and form controller, and loads the ad's photos into
 * photosFragment when the presenter first reports them. It also passes the grace-period flag to
 * the presenter. After the activity is created, it locks the category widget, switches the bottom
 * menu to edit mode and marks tracking as editing.
 */
package com.belviria.presentation.view.edit

import android.os.Bundle

import androidx.lifecycle.Observer

import com.miratra.observeOnce
import com.belvibex.verticals.cars.R
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.belviria.domain.Fields
import com.belviria.presentation.view.AbsWidgetFactory
import com.belviria.presentation.view.PostBottomMenu
import com.belviria.presentation.view.WidgetFactory
import com.belviria.presentation.view.binders.CharacteristicBinder
import com.belviria.presentation.view.binders.ValueBinder
import com.belviria.presentation.view.post.AbsPostingFirstStep
import com.belviria.presentation.view.post.PostPresenter

import belvibex.ds.CollapsibleSection
import belvibex.ds.widgets.Widget

import pl.otomoto.R as OtomotoR

@FragmentWithArgs
class EditFirstStep : AbsPostingFirstStep<AbsWidgetFactory, PostPresenter<AbsWidgetFactory>>(){
    override fun createPostPresenter(): PostPresenter<AbsWidgetFactory> {
        val presenter = EditPresenter(
                CharacteristicBinder(formController, ValueBinder()),
                formController,
                trackingVm,
                standsVm,
                postingVm,
                valuesVm
        )

        // observeOnce reacts to a single emission only, so photos are set up once per view
        // lifecycle rather than on every later update.
        presenter
                .showPhotosLv
                .observeOnce(viewLifecycleOwner, Observer {
                    // With no storage key, only the ad and category ids are passed; otherwise the
                    // key and the existing photo list go too.
                    if (it.riakKey.isNullOrEmpty())
                        photosFragment.setPhotosForEditMode(it.adId, it.catId)
                    else
                        photosFragment.setPhotosForEditMode(
                            riakKey = it.riakKey,
                            adId = it.adId,
                            catId = it.catId,
                            photos = it.photos
                        )
                })
        // The flag is applied before the presenter is returned, so the base class receives it
        // already configured.
        presenter.setGracePeriodFF(
            isGracePeriodFeatureFlag())

        return presenter
    }

    override fun getPrimaryBtnResId(): Int {
        // The primary button is labelled with the edit-ad string instead of the posting label.
        return OtomotoR.string.edit_ad
    }

    override fun createWidgetFactory(): AbsWidgetFactory {
        // context!! throws if this runs while the fragment is detached.
        return WidgetFactory(context!!, childFragmentManager, widgetSpecMapper, engineCapacityFactory, enginePowerFactory, widgetVm)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // view!! relies on onActivityCreated running after the view exists.
        val categorySection = view!!.findViewById<CollapsibleSection>(R.id.categorySection)
        // The safe call skips locking when the section has no category widget.
        categorySection.getWidget<Widget>(Fields.CATEGORY)?.setReadOnly()
        view!!.findViewById<PostBottomMenu>(R.id.bottomSheet).setEditMode(true)
        trackingVm.setEditing(true)
    }
}
