/*
 * Holds one-shot effects from the view model; Close carries the chosen phone, if any.
 */
package com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection

import com.evtavia.udf.BaseEffect

sealed class PhoneSelectionEffect : BaseEffect.Effect() {

    data class Close(val result: PhoneItem?) : PhoneSelectionEffect()
}
