package com.belvibex.messaging.ui.utils

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

/**
 * A text given by resource: a plain string, or a plural picked and formatted by quantity.
 */
sealed class StringOrPlural {
    data class String(@StringRes val id: Int) : StringOrPlural()

    data class Plural(@PluralsRes val id: Int, val quantity: Int) : StringOrPlural()
}

@Composable
fun StringOrPlural.getString(): kotlin.String = when (this) {
    is StringOrPlural.String -> stringResource(id)
    is StringOrPlural.Plural -> pluralStringResource(id, quantity, quantity)
}
