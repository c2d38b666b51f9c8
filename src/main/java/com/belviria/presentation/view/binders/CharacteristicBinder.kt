package com.belviria.presentation.view.binders

import belvibex.ds.form.FormView
import com.belviria.domain.entities.Characteristic

/**
 * Puts a characteristic's value into the form widget with the same id; nothing happens when the
 * form has no such widget.
 */
class CharacteristicBinder(
    private val formController: FormView.FormController,
    private val valueBinder: ValueBinder
) {

    fun bind(characteristic: Characteristic) {
        formController.formView.getWidget(characteristic.id)?.let { valueBinder.bind(it, characteristic.value) }
    }
}
