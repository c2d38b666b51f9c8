/*
 * Starts a download of an invoice PDF through the media service, saving it as the given file name
 * plus ".pdf", then sends a tracking event.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import android.net.Uri
import com.belvibex.verticals.base.trackers.TrackerInfo

fun InvoicesViewModel.downloadInvoice(fileName: String, invoiceDownloadUrl: String) {
    mediaService.downloadRequiringLegacyAuthorization(
        Uri.parse(invoiceDownloadUrl),
        "${fileName}.pdf"
    )

    trackingService.track(TrackerInfo(
        "my_payment_invoice_download"
    ))
}
