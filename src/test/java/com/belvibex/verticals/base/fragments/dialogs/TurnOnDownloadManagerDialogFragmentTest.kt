/*
 * Shows the download-manager dialog fragment in a plain activity, clicks its positive
 * MaterialDialog button and checks the intent that is started. That intent should open the app
 * details settings screen of the downloads provider package. Idling the main looper after show
 * creates the dialog before the test looks up its button.
 */
package com.belvibex.verticals.base.fragments.dialogs

import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TurnOnDownloadManagerDialogFragmentTest {

    @Test
    fun positiveButtonOpensTheDownloadManagerSettings() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before the dialog is shown, so the dialog inflates under an AppCompat
        // theme.
        activity.setTheme(pl.otomoto.R.style.Theme_AppCompat_Light)
        val fragment = TurnOnDownloadManagerDialogFragment.newInstance()
        fragment.show(activity.supportFragmentManager, TurnOnDownloadManagerDialogFragment.TAG_DOWNLOAD_MANAGER_FRAGMENT)
        // show commits the fragment asynchronously, and idling runs that commit so fragment.dialog
        // exists.
        ShadowLooper.idleMainLooper()

        (fragment.dialog as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()

        // Robolectric records the started intent instead of launching it. Its data is the package:
        // URI naming the downloads provider.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        assertEquals("package:com.android.providers.downloads", started.dataString)
    }
}
