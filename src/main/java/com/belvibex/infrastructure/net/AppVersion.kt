package com.belvibex.infrastructure.net

import android.content.Context
import android.content.pm.PackageManager

/**
 * The app's version name, or null when the package cannot be read.
 */
fun Context.obtainAppVersion(): String? = try {
    packageManager.getPackageInfo(packageName, 0).versionName
} catch (e: PackageManager.NameNotFoundException) {
    null
}
