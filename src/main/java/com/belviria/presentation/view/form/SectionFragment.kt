/*
 * A posting-form step for one section, picked by the sectionIdValue argument. It counts how many
 * of the section's widgets are currently valid and posts that count, paired with the section id,
 * to the shared counter view model. updateMissingCounters collects the section's widget ids and
 * subscribes to the presenter's value changes, and each matching change updates the count. On
 * render it also decides whether to show the equipment autofill banner.
 */
package com.belviria.presentation.view.form

import com.miratra.visible
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.belviria.domain.SectionId
import com.belviria.presentation.view.post.PostingSecondStep
import com.belviria.presentation.view.post.catalog.CatalogPostPresenter

import belvibex.ds.widgets.Widget

import nexus.DSBanner

import pl.otomoto.R

@FragmentWithArgs
class SectionFragment : PostingSecondStep() {
    @Arg
    var sectionIdValue: Int = 0

    private val bannerInfo: DSBanner by lazy { viewBinding.bannerInfo }

    /**
     * Ids of this section's widgets last reported VALID; the size of this set is the count that
     * gets pushed.
     */
    private val selectedFields = mutableSetOf<String>()
    /**
     * Ids of every child widget across this section's specs, refilled by handlePossibleValues.
     */
    private val possibleValues = mutableSetOf<String>()

    // Only widgets belonging to this section's specs update the counter
    private val valueChangedListener: (String, Widget.State) -> Unit = { widgetId: String, widgetState: Widget.State ->
        if (possibleValues.find { widgetId == it } != null) {
            applyState(widgetId, widgetState)
            pushCounter()
        }
    }

    override fun render() {
        super.render()
        manageEquipmentBanner()
    }

    override fun updateMissingCounters() {
        // The ids are rebuilt before subscribing, so the listener filters against the current
        // specs.
        handlePossibleValues()
        postPresenter.getOnValueChangedListeners().add(valueChangedListener)
    }

    override fun onDestroyView() {
        // This clears every value-change listener registered on the presenter, not only this
        // fragment's.
        postPresenter.getOnValueChangedListeners().clear()
        super.onDestroyView()
    }

    private fun handlePossibleValues() {
        possibleValues.clear()
        specs.forEach { spec ->
            possibleValues.addAll(spec.children.map { it.id })
        }
    }

    private fun applyState(widgetId: String, state: Widget.State) {
        when (state) {
            // Example: a widget reports VALID and later INVALID, so its id is added and then
            // removed, and the count returns to its earlier value.
            Widget.State.VALID -> selectedFields.add(widgetId)
            else -> selectedFields.remove(widgetId)
        }
    }

    private fun pushCounter() {
        // postValue is used, so the pair reaches observers on the main thread, and only the latest
        // pending value is delivered.
        counterViewModel.counter.postValue(
            Pair(SectionId.fromId(sectionIdValue), selectedFields.size)
        )
    }

    private fun manageEquipmentBanner() {
        if (shouldDisplayBanner()) {
            showEquipmentBanner()
        } else {
            bannerEquipmentVisibility(false)
        }
    }

    private fun shouldDisplayBanner(): Boolean {
        // Shown only on the additional-equipment section when the vehicle data filled one of its fields, until the
        // user closes it once. The flag is stored, so it stays hidden later.
        return sectionIdValue == SectionId.AdditionalEquipment.value &&
                !keyValueStorage.getBoolean("CLOSED_EQUIPMENT_BANNER") &&
                specs.any { spec -> spec.children.any { (postPresenter as? CatalogPostPresenter<*>)?.getDecoderValues(it.id) != null } }
    }

    private fun showEquipmentBanner() {
        bannerEquipmentVisibility(true)
        bannerInfo.title(R.string.posting_equipment_autofill_info_message)
        bannerInfo.setListenerClose {
            bannerEquipmentVisibility(false)
            // Persisting the flag makes shouldDisplayBanner return false on later renders.
            keyValueStorage.put("CLOSED_EQUIPMENT_BANNER", true)
        }
    }

    private fun bannerEquipmentVisibility(vis: Boolean) {
        visible(bannerInfo, vis)
    }

}
