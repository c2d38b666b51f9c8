/*
 * Styles a Snackbar for generic login errors by passing white to the aliased setSnackbarTextColor
 * and the general error color resource to setBackgroundColor.
 */
package com.auth.presentation

import android.graphics.Color
import com.miratra.setBackgroundColor
import com.miratra.setTextColor as setSnackbarTextColor
import com.google.android.material.snackbar.Snackbar
import pl.otomoto.R

private object GenericLoginErrorAction : (Snackbar) -> Unit {
    override fun invoke(snack: Snackbar) {
        snack.apply {
            setSnackbarTextColor(Color.WHITE)
            setBackgroundColor(R.color.general_error_color)
        }
    }
}
