/*
 * Styles a Snackbar for sign-up errors by passing white to the aliased setSnackbarTextColor and
 * the general error color resource to setBackgroundColor.
 */
package com.auth.presentation

import android.graphics.Color
import com.miratra.setBackgroundColor
import com.miratra.setTextColor as setSnackbarTextColor
import com.google.android.material.snackbar.Snackbar
import pl.otomoto.R

private object SignUpErrorAction : (Snackbar) -> Unit {
    override fun invoke(snack: Snackbar) {
        snack.setSnackbarTextColor(Color.WHITE)
        snack.setBackgroundColor(R.color.general_error_color)
    }
}
