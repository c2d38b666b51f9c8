/*
 * One-shot pre-draw hook: it unregisters itself, calls the fragment's onSignInSelected, and
 * returns true so the frame still draws.
 */
package com.auth.presentation

import android.view.View
import android.view.ViewTreeObserver

class TabsPreDrawListener(private val observer: ViewTreeObserver,
                          private val view: View,
                          private val fragment: LoginFragment) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // A dead observer can no longer remove listeners, so the view's current observer is used
        // instead.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(this)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(this)
        }
        fragment.onSignInSelected()
        return true
    }
}
