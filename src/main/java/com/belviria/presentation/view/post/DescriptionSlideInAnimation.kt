/*
 * Slide transition used when showing the description: the new fragment enters from the right and
 * the old one leaves left.
 */
package com.belviria.presentation.view.post

import androidx.fragment.app.FragmentTransaction

internal object DescriptionSlideInAnimation : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        transaction.setCustomAnimations(
            pl.otomoto.R.anim.slide_in_right,
            pl.otomoto.R.anim.slide_out_left,
            0,
            pl.otomoto.R.anim.slide_out_right
        )
    }
}
