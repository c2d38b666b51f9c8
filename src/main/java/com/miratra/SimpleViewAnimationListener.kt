/*
 * No-op ViewPropertyAnimatorListener, so subclasses override only the callbacks they need.
 */
package com.miratra

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener

open class SimpleViewAnimationListener : ViewPropertyAnimatorListener {
    override fun onAnimationCancel(view: View) {

    }

    override fun onAnimationEnd(view: View) {

    }

    override fun onAnimationStart(view: View) {

    }
}
