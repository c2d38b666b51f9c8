/*
 * Maps permission grant results to "yes" if any entry is granted, otherwise "no", even for an
 * empty array.
 */
package com.dalvivia.tracking

import android.content.pm.PackageManager

class GrantPermissionResultMapper {

    fun map(grantResults: IntArray): String = when {
        grantResults.isEmpty() -> NO
        grantResults.contains(PackageManager.PERMISSION_GRANTED) -> YES
        else -> NO
    }

    companion object {
        private const val YES = "yes"
        private const val NO = "no"
    }
}
