/*
 * Data passed to BusinessSiteExitPoint.exit: the context plus both seller ids.
 */
package com.belvibex.messaging.ui.exitpoint

import android.content.Context

data class BusinessSiteExitPointArgs(
    val context: Context,
    val sellerId: String,
    val sellerNumericId: String,
)
