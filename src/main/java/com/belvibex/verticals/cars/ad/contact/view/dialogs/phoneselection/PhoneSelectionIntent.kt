/*
 * User actions the phone selection view model receives: closing, or picking one phone.
 */
package com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection

import com.evtavia.udf.BaseIntent

sealed class PhoneSelectionIntent : BaseIntent.Intent() {
    /**
     * A singleton object, since closing carries no data.
     */
    object CloseClicked : PhoneSelectionIntent()
    data class PhoneItemClicked(
        val phoneItem: PhoneItem
    ) : PhoneSelectionIntent()
}
