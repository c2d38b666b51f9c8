package com.belvibex.verticals.base.utils.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Runtime permissions: checks, requests and the answers to them. "Media" is the permission to read
 * the user's photos (READ_MEDIA_IMAGES from Android 13 on, READ_EXTERNAL_STORAGE before).
 */
object PermissionUtil {

    private val mediaPermissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    @JvmStatic
    fun checkPermissionGranted(context: Context?, permission: String): Boolean =
        context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun checkPermissionsGranted(context: Context?, vararg permissions: String): Boolean =
        permissions.all { checkPermissionGranted(context, it) }

    @JvmStatic
    fun checkMediaPermissions(context: Context?): Boolean = checkPermissionsGranted(context, *mediaPermissions)

    @JvmStatic
    fun requestPermission(activity: Activity, requestCode: Int, vararg permissions: String) =
        ActivityCompat.requestPermissions(activity, permissions, requestCode)

    @JvmStatic
    @Suppress("DEPRECATION")
    fun requestPermission(fragment: Fragment, requestCode: Int, vararg permissions: String) =
        fragment.requestPermissions(permissions, requestCode)

    @JvmStatic
    fun requestMediaPermissions(activity: Activity, requestCode: Int) =
        requestPermission(activity, requestCode, *mediaPermissions)

    @JvmStatic
    fun requestMediaPermissions(fragment: Fragment, requestCode: Int) =
        requestPermission(fragment, requestCode, *mediaPermissions)

    /**
     * True when the user turned the request down before without "don't ask again", so asking
     * again still shows the system dialog.
     */
    @JvmStatic
    fun shouldRequestMediaPermissionRationale(fragment: Fragment): Boolean =
        mediaPermissions.any { fragment.shouldShowRequestPermissionRationale(it) }

    /**
     * True when every requested permission was granted (and there was at least one).
     */
    @JvmStatic
    fun verifyPermissions(grantResults: IntArray): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    /**
     * Opens the app's page in the system settings, where a permission refused for good can be
     * turned on.
     */
    @JvmStatic
    fun goToSettingsPage(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
