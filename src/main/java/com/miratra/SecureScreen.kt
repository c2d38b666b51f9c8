package com.miratra

import android.app.Activity
import android.view.WindowManager

/**
 * Marks the window secure, so screenshots and the recent-apps preview show none of its content.
 */
fun Activity.setUpSecureScreen() {
    window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
}

/**
 * Lifts what setUpSecureScreen set.
 */
fun Activity.cleanSecureScreen() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}
