/*
 * Styles a resend-code success snackbar with white text on the green_900 colour background.
 */
package com.auth.presentation

import android.graphics.Color
import com.miratra.setBackgroundColor
import com.miratra.setTextColor
import com.google.android.material.snackbar.Snackbar
import pl.otomoto.R

private object ResendCodeSuccessSnackbar: (Snackbar) -> Unit {

    /**
     * Changes the given snackbar in place and returns nothing.
     */
    override fun invoke(snack: Snackbar) {
        snack.setTextColor(Color.WHITE)
        snack.setBackgroundColor(R.color.green_900)
    }

}
