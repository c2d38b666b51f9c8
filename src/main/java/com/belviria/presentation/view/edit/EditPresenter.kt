package com.belviria.presentation.view.edit

import androidx.core.view.doOnLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.belvibex.verticals.cars.stats.call_tracking.StandsViewModel
import com.belviria.domain.Fields
import com.belviria.domain.FormDataDTO
import com.belviria.presentation.mappers.PhotosMapper
import com.belviria.presentation.mappers.PhotosUIDto
import com.belviria.presentation.view.AbsWidgetFactory
import com.belviria.presentation.view.binders.CharacteristicBinder
import com.belviria.presentation.view.post.PostPresenter
import com.belviria.presentation.viewmodel.PostTrackingViewModel
import com.belviria.presentation.viewmodel.PostingViewModel
import com.belviria.presentation.viewmodel.ValuesViewModel
import belvibex.ds.form.FormView
import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.Widget
import belvibex.ds.widgets.selecttree.SelectTreeWidget
import com.belviria.domain.SingleValue
import kotlinx.coroutines.launch

/**
 * Edits an existing ad: its values fill the form, its photos go to the photo strip, and the fields
 * that identify the vehicle stay locked unless the ad is still in its grace period.
 */
class EditPresenter(
    private val characteristicBinder: CharacteristicBinder,
    private val formController: FormView.FormController,
    trackingVm: PostTrackingViewModel,
    standsVm: StandsViewModel,
    postingVm: PostingViewModel,
    valuesVm: ValuesViewModel
) : PostPresenter<AbsWidgetFactory>(trackingVm, postingVm, standsVm, valuesVm, formController) {

    private val showPhotos = MutableLiveData<PhotosUIDto>()
    val showPhotosLv: LiveData<PhotosUIDto> = showPhotos

    private var gracePeriodFF = false

    fun setGracePeriodFF(enabled: Boolean) {
        gracePeriodFF = enabled
    }

    override fun initialDisableFields(): List<String> = gracePeriodFields()

    fun gracePeriodFields(): List<String> = listOf(Fields.YEAR, Fields.MAKE, Fields.MODEL, Fields.VIN, Fields.NEW_USED)

    override fun bindFormData(formData: FormDataDTO, onGracePeriod: Boolean) {
        super.bindFormData(formData, onGracePeriod)
        // Bound once the form is laid out: a picked part category's row measures its text at its width.
        formController.formView.doOnLayout {
            lifecycleOwner.lifecycleScope.launch {
                (valuesHolder.mightGetValue(Fields.SELECTTREE) as? SingleValue)?.let { bindPartsCategory(it.value.key) }
                formData.ad.characteristics.forEach(characteristicBinder::bind)
            }
        }
        PhotosMapper().map(formData.ad)?.let { showPhotos.value = it }
        if (gracePeriodFF && onGracePeriod) setWidgetEnable(true, *gracePeriodFields().toTypedArray())
    }

    /** A make, the ad's as it is bound or another picked, offers its models; another make drops the old one's model. */
    override fun buildSelectListener(): (Widget, List<WidgetEntry>, Widget.State) -> Unit = { widget, entries, state ->
        val make = (valuesHolder.mightGetValue(Fields.MAKE) as? SingleValue)?.value?.key
        super.buildSelectListener()(widget, entries, state)
        if (widget.id == Fields.MAKE) {
            if (make != (valuesHolder.mightGetValue(Fields.MAKE) as? SingleValue)?.value?.key) formController.formView.getWidget(Fields.MODEL)?.clear()
            onMakeSelected(state)
        }
    }

    /**
     * The part category comes as its node's key: the node is looked up in the tree and shown with its path, as a picked
     * one is. Picking it empties the sub-category, so this runs before the ad's values are bound.
     */
    private suspend fun bindPartsCategory(key: String) {
        val tree = formController.formView.getWidget(Fields.SELECTTREE) as? SelectTreeWidget ?: return
        val nodes = tree.repository.provideSearchItems()
        val path = generateSequence(nodes.firstOrNull { it.key == key }) { node -> nodes.firstOrNull { node.key in it.childrens } }.toList().asReversed()
        path.lastOrNull()?.let { node ->
            tree.setSelectItem(node)
            tree.setSelectBreadcrumbText(path.joinToString(" > ") { it.label })
        }
    }
}
