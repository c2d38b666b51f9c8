/*
 * Shows a retry view for denied media permissions and drives the request flow.
 * askRuntimePermissions stores the fragment and success callback. The retry button later reuses
 * both: it runs the callback if access is now granted, opens the settings page when the rationale
 * check says false, and otherwise requests again.
 */
package com.belviria.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.miratra.visible
import com.belvibex.verticals.base.utils.permissions.PermissionUtil
import com.belvibex.verticals.cars.databinding.DeniedPermissionLayoutBinding
import kotlin.jvm.JvmOverloads

class PermissionsView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    // Inflated with this view as parent, so the layout becomes its child.
    private val binding: DeniedPermissionLayoutBinding

    var mFragment: Fragment? = null
    // Defaults to a no-op so a retry before any ask doesn't crash.
    private var onPermissionsGranted: () -> Unit = {}

    init {
        binding = DeniedPermissionLayoutBinding.inflate(LayoutInflater.from(context), this)

        initRetryButton()
    }

    private fun hasRuntimePermissions() = PermissionUtil.checkMediaPermissions(context)

    private fun initRetryButton() {
        binding.retryButton.setOnClickListener(::onRetryClick)
    }

    private fun onRetryClick(view: View?) {
        // Does nothing until askRuntimePermissions has set a fragment.
        mFragment?.let {
            if (hasRuntimePermissions()) { // permission granted
                onPermissionsGranted()
            } else if (!PermissionUtil.shouldRequestMediaPermissionRationale(it)) { // permission denied
                it.context?.let { context ->
                    PermissionUtil.goToSettingsPage(context)
                }
            } else { // rationale should be shown, ask again
                askRuntimePermissions(it)
            }
        }
    }

    // If permissions are already held, the callback runs at once and no request is made.
    fun askRuntimePermissions(fragment: Fragment, func: () -> Unit = {}) {
        mFragment = fragment
        onPermissionsGranted = func
        if (!hasRuntimePermissions()) {
            // Nothing in this class reacts to the request result. The callback runs only on a
            // later retry click or call that finds access granted.
            PermissionUtil.requestMediaPermissions(
                fragment,
                1000
            )
        } else {
            onPermissionsGranted()
        }
    }

    // Only shows the view; nothing here hides it again.
    fun showRetryPermissionButton() {
        visible(true)
    }
}
