package com.belvibex.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * Entry point for starting the HCIAM login and logout flows from the application.
 */
class HciamEntryPoint @Inject constructor() {

    /**
     * Will start Hciam flow with login screen within an activity context.
     * @param context - caller context
     * @param previousPath - eg. action/source which triggers login e.g. "mylistings"
     */
    fun enterLogin(
        context: Context,
        previousPath: String? = null
    ) {
        context.startActivity(HciamActivity.createLoginIntent(context, previousPath))
    }

    /**
     * Will start Hciam logout as a separate flow.
     * Only the context is used; the other parameters are ignored.
     * @param context caller context
     * @param previousPath not used - logout has no query params
     * @param requestCode not used
     */
    fun enterLogout(
        context: Context,
        previousPath: String? = null,
        requestCode: Int? = null
    ) {
        context.startActivity(HciamActivity.createLogoutIntent(context))
    }

    /**
     * Will start Hciam flow with login screen within android activity result.
     * @param context caller context
     * @param previousPath - eg. action/source which triggers login e.g. "mylistings"
     * @param activityResultLauncher - activityResultLauncher, which returns in callback.
     */
    fun enterLogin(
        context: Context,
        previousPath: String? = null,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ) {
        activityResultLauncher.launch(HciamActivity.createLoginIntent(context, previousPath))
    }

    /**
     * Will start Hciam flow with login screen within an activity context.
     * @param activity - caller activity
     * @param previousPath - eg. action/source which triggers login e.g. "mylistings"
     * @param requestCode - if not null, a result will be returned to onActivityResult() of caller activity
     *  ([caller.onActivityResult(requestCode, resultCode, extras)]
     */
    fun enterLogin(
        activity: Activity,
        previousPath: String? = null,
        requestCode: Int?
    ) {
        val intent = HciamActivity.createLoginIntent(activity, previousPath)

        if (requestCode == null) {
            activity.startActivity(intent)
        } else {
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Will start Hciam flow with login screen within an activity context.
     * @param activity - caller activity
     * @param fragment - caller fragment
     * @param previousPath - eg. action/source which triggers login e.g. "mylistings"
     * @param requestCode - if not null, a result will be returned to onActivityResult() of caller fragment
     *  ([caller.onActivityResult(requestCode, resultCode, extras)]
     */
    fun enterLogin(
        activity: Activity,
        fragment: Fragment,
        previousPath: String?,
        requestCode: Int?
    ) {
        val intent = HciamActivity.createLoginIntent(activity, previousPath)
        if (requestCode == null) {
            fragment.startActivity(intent)
        } else {
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
