/*
 * Lets ViewModelProvider build the view model through PhoneSelectionViewModel.Factory, with the
 * initial state held here.
 */
package com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class PhoneSelectionProvideFactory(
    private val factory: PhoneSelectionViewModel.Factory,
    private val initialState: PhoneSelectionState,
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the factory's result is cast to T without a check, which is why
     * the class suppresses UNCHECKED_CAST.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factory.create(initialState) as T
    }
}
