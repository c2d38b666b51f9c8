package com.belvibex.verticals.base.utils.views

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Shows the dialog in the fragment's manager (the one its target fragment lives in). Nothing is
 * shown while the fragment is not added or its state is already saved, when showing would throw.
 */
fun showDialogSafely(fragment: Fragment, dialog: DialogFragment, tag: String) {
    if (!fragment.isAdded) {
        return
    }
    val manager = fragment.parentFragmentManager
    if (manager.isStateSaved) {
        return
    }
    dialog.show(manager, tag)
}
