package com.belvibex.verticals.base.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A chat attachment to download: its url, the file name it is saved under and the id of its
 * progress notification.
 */
@Parcelize
class DownloadAttachment(val url: String?, val fileName: String?, val notificationId: Int) : Parcelable
