/*
 * One-off effects for the invoices screen: loading progress, opening a downloaded invoice by Uri,
 * and an error given as a string resource.
 */
package com.belvibex.verticals.cars.payments.invoices.contractmodels

import android.net.Uri
import androidx.annotation.StringRes
import com.evtavia.udf.BaseEffect

sealed class InvoicesEffects : BaseEffect.Effect() {
    object ShowLoading : InvoicesEffects()
    object HideLoading : InvoicesEffects()
    data class OpenInvoiceFile(val invoiceFilePath: Uri) : InvoicesEffects()
    data class OpenFileError(@StringRes val message: Int) : InvoicesEffects()
}
