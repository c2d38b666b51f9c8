package com.belviria.presentation.view.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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

/**
 * Edits an existing ad: its values fill the form, its photos go to the photo strip, and the fields
 * that identify the vehicle stay locked unless the ad is still in its grace period.
 */
class EditPresenter(
    private val characteristicBinder: CharacteristicBinder,
    formController: FormView.FormController,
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
        formData.ad.characteristics.forEach(characteristicBinder::bind)
        PhotosMapper().map(formData.ad)?.let { showPhotos.value = it }
        if (gracePeriodFF && onGracePeriod) setWidgetEnable(true, *gracePeriodFields().toTypedArray())
    }
}
