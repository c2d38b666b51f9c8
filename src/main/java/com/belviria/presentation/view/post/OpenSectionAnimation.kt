/*
 * Sets slide animations on a fragment transaction: entering slides in from the right, exiting
 * slides out left.
 */
package com.belviria.presentation.view.post

import androidx.fragment.app.FragmentTransaction
import pl.otomoto.R

internal object OpenSectionAnimation : (FragmentTransaction) -> Unit {

    override fun invoke(transaction: FragmentTransaction) {
        // The zero pop-enter gives no animation for the fragment returning on back.
        transaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            0,
            R.anim.slide_out_right
        )
    }
}
