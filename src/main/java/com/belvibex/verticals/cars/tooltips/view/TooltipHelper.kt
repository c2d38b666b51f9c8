package com.belvibex.verticals.cars.tooltips.view

import android.app.Activity
import android.graphics.Rect
import android.view.View
import com.belvibex.verticals.cars.R
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView

object TooltipHelper {

    /**
     * This is a global switch: while it is false, both showTooltip overloads return null and
     * nothing is shown.
     */
    var showTooltips: Boolean = true

    private fun buildTapTarget(
        targetView: View? = null,
        targetViewRect: Rect? = null,
        title: String,
        description: String
    ): TapTarget = createTapTarget(targetView, targetViewRect, title, description).let(::configureTapTarget)

    /**
     * No listener is attached when no action is given. Otherwise the action runs on a target tap
     * and also on dismissal, which cancelable(true) allows by tapping outside.
     */
    private fun buildTapTargetListener(tapTargetAction: TapTargetAction?): TapTargetView.Listener? = tapTargetAction?.let {
        object : TapTargetView.Listener() {
            override fun onTargetClick(view: TapTargetView) {
                super.onTargetClick(view)
                it.onTap()
            }

            override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
                super.onTargetDismissed(view, userInitiated)
                it.onTap()
            }
        }
    }

    private fun configureTapTarget(tapTarget: TapTarget) = tapTarget.outerCircleColor(R.color.color_primary_dark) // Specify a color for the outer circle
        .outerCircleAlpha(0.96f) // Specify the alpha amount for the outer circle
        .targetCircleColor(android.R.color.white) // Specify a color for the target circle
        .titleTextSize(24) // Specify the size of the title text
        .titleTextColor(android.R.color.white) // Specify the color of the title text
        .descriptionTextSize(16) // Specify the size of the description text
        .descriptionTextColor(android.R.color.white) // Specify the color of the description text
        .dimColor(android.R.color.black) // Dim behind the view with the given color
        .drawShadow(true) // Whether to draw a drop shadow or not
        .cancelable(true) // Whether tapping outside the outer circle dismisses the view
        .tintTarget(false) // Whether to tint the target view's color
        .transparentTarget(true) // Specify whether the target is transparent
        .targetRadius(50) // Specify the target radius


    /**
     * A view takes precedence; the rect is used only when targetView is null.
     */
    private fun createTapTarget(
        targetView: View?,
        targetViewRect: Rect?,
        title: String,
        description: String
    ) = if (targetView != null) {
        TapTarget.forView(targetView, title, description)
    } else TapTarget.forBounds(targetViewRect, title, description)


    /**
     * Java callers see this as a static method but must pass every argument, since the defaults
     * have no JvmOverloads.
     */
    @JvmStatic
    fun showTooltip(activity: Activity,
                    targetView: View,
                    title: String,
                    description: String,
                    tapTargetAction: TapTargetAction? = null,
                    block: (TapTarget) -> Unit = {}
    ): TapTargetView? = if (showTooltips) {
        // block runs after the default styling, so any setting it applies overrides
        // configureTapTarget.
        buildTapTarget(targetView, title = title, description = description).let {
            block(it)
            TapTargetView.showFor(activity, it, buildTapTargetListener(tapTargetAction = tapTargetAction))
        }
    } else null

    @JvmStatic
    fun showTooltip(activity: Activity,
                    targetViewRect: Rect? = null,
                    title: String,
                    description: String,
                    tapTargetAction: TapTargetAction? = null
    ): TapTargetView? = if (showTooltips && targetViewRect != null) TapTargetView.showFor(activity,
        buildTapTarget(targetViewRect = targetViewRect, title = title, description = description),
        buildTapTargetListener(tapTargetAction = tapTargetAction)) else null

    /**
     * This is a fun interface so callers can pass a lambda.
     */
    fun interface TapTargetAction {
        fun onTap()
    }
}
