/*
 * One view contract for phone selection intents, state and effects.
 */
package com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection

import com.evtavia.udf.StateView

interface PhoneSelectionView : StateView<PhoneSelectionIntent, PhoneSelectionState, PhoneSelectionEffect>
