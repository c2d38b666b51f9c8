/*
 * A reusable styling function that gives a passed-in snackbar white text on the shared general
 * error colour background.
 */
package com.auth.presentation

import android.graphics.Color
import com.miratra.setBackgroundColor
import com.miratra.setTextColor
import com.google.android.material.snackbar.Snackbar
import pl.otomoto.R

private object ConfirmSignUpErrorSnackbar1 : (Snackbar) -> Unit {
    /**
     * Changes the given snackbar in place and returns nothing.
     */
    override fun invoke(snack: Snackbar) {
        snack.setTextColor(Color.WHITE)
        snack.setBackgroundColor(R.color.general_error_color)
    }
}
