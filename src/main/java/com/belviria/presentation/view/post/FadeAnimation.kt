/*
 * Sets fade-in and fade-out for enter and exit; pop transitions get no animation.
 */
package com.belviria.presentation.view.post

import androidx.fragment.app.FragmentTransaction

internal object FadeAnimation : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        transaction.setCustomAnimations(
            utils.R.anim.fade_in,
            utils.R.anim.fade_out
        )
    }
}
