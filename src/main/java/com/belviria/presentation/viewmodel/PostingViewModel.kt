package com.belviria.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyvolin.runtime.state.State
import com.cyvolin.runtime.state.StateError
import com.cyvolin.runtime.state.error
import com.cyvolin.runtime.state.loading
import com.cyvolin.runtime.state.success
import com.belviria.domain.FormService
import com.belviria.domain.entities.Section
import com.belviria.presentation.view.form.FormStep
import com.belviria.presentation.view.form.SectionSpec
import com.belviria.presentation.viewmodel.mappers.WidgetSpecMapper
import javax.inject.Inject

/**
 * The posting session shared by the steps: which category and ad are posted, the form of each
 * step, and how many required fields the form has.
 */
class PostingViewModel @Inject constructor(
    private val formService: FormService,
    private val widgetSpecMapper: WidgetSpecMapper
) : ViewModel() {

    var categoryId: Int = 0

    /** Null for a new ad. */
    var adId: String? = null

    val requiredFieldsNr = MutableLiveData<Int>()

    fun setRequiredFieldsNr(nr: Int) {
        requiredFieldsNr.value = nr
    }

    /** Loading first, then the step's sections (with the category's number of steps) or the error. */
    fun loadFormStep(categoryId: Int, stepNr: Int): LiveData<State<FormStep>> = liveData {
        emit(loading())
        val result = try {
            val step = formService.getStepFor(categoryId, stepNr)
            success(FormStep(step.sections.map(::toSectionSpec), formService.getStepsNr(categoryId)))
        } catch (e: Exception) {
            error<FormStep>(StateError(e, e.message))
        }
        emit(result)
    }

    private fun toSectionSpec(section: Section) = SectionSpec(
        id = section.id.value,
        children = section.fields.map(widgetSpecMapper::map),
        title = section.title,
        type = section.type,
        code = section.code
    )
}
