/*
 * Classifies a display as small, medium or large by its total pixel count, height times width,
 * against two fixed thresholds.
 */
package com.norravia.nexus.foundations.screensize

import android.util.DisplayMetrics
import com.norravia.nexus.tokens.screensize.ScreenSize

class ScreenSizeCalculator {
    companion object {
        private const val MEDIUM_SCREEN_SIZE_MAX_IN_PIXELS = 4377600
        private const val SMALL_SCREEN_SIZE_MAX_IN_PIXELS = 1920 * 1080
    }

    fun getValueBasedOnScreenSize(displayMetrics: DisplayMetrics): ScreenSize {
        // Checks run in order small, medium, large; a count exactly equal to either threshold,
        // 2073600 or 4377600, matches none of them and falls to MEDIUM.
        return when {
            isSmallSizedScreen(displayMetrics) -> ScreenSize.SMALL
            isMediumSizedScreen(displayMetrics) -> ScreenSize.MEDIUM
            isLargeSizedScreen(displayMetrics) -> ScreenSize.LARGE
            else -> ScreenSize.MEDIUM
        }
    }

    private fun isLargeSizedScreen(displayMetrics: DisplayMetrics): Boolean {
        return displayMetrics.heightPixels * displayMetrics.widthPixels > MEDIUM_SCREEN_SIZE_MAX_IN_PIXELS

    }

    private fun isMediumSizedScreen(displayMetrics: DisplayMetrics): Boolean {
        val displayResolution = displayMetrics.heightPixels * displayMetrics.widthPixels
        // The range runs from one above the small threshold up to, but not including, 4377600; for
        // example, 1080 by 2400 gives 2592000, which is MEDIUM.
        return displayResolution in SMALL_SCREEN_SIZE_MAX_IN_PIXELS + 1 until MEDIUM_SCREEN_SIZE_MAX_IN_PIXELS
    }

    private fun isSmallSizedScreen(displayMetrics: DisplayMetrics): Boolean {
        return displayMetrics.heightPixels * displayMetrics.widthPixels < SMALL_SCREEN_SIZE_MAX_IN_PIXELS
    }
}
