/*
 * Result of resolving a downloaded file: its Uri on success, or a Failure that carries no details.
 */
package com.belvibex.infrastructure.media

import android.net.Uri

sealed class GetDownloadedFileUriResult {
    data class Success(val fileUri: Uri) : GetDownloadedFileUriResult()
    object Failure : GetDownloadedFileUriResult()
}
