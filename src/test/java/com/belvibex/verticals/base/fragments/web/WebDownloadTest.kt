/*
 * Checks that a download started in the in-app web page, while the downloads provider package is
 * disabled, opens the dialog asking to turn it on and queues nothing. Setup installs a package
 * with the provider's name and marks it disabled by the user. The test opens WebViewActivity on a
 * page under the configured domain and fires the download listener that the activity set on its
 * WebView. After a looper drain it looks up the dialog fragment by tag and counts DownloadManager
 * requests.
 */
package com.belvibex.verticals.base.fragments.web

import android.app.DownloadManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.belvibex.verticals.base.activities.web.WebViewActivity
import com.belvibex.verticals.base.fragments.dialogs.TurnOnDownloadManagerDialogFragment
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A file download in the in-app web page, with the system download manager turned off, asks to turn it on. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class WebDownloadTest {

    private lateinit var context: Context

    @Before
    fun start() {
        // start returns the application, used here as the context for the package manager and
        // system services.
        context = RunningApp.start()
        val downloads = PackageInfo().apply {
            packageName = "com.android.providers.downloads"
            applicationInfo = ApplicationInfo().apply { packageName = "com.android.providers.downloads" }
        }
        shadowOf(context.packageManager).installPackage(downloads)
        // The whole package is switched to the state a user reaches by disabling the app. The
        // flags value is 0.
        context.packageManager.setApplicationEnabledSetting(downloads.packageName,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, 0)
    }

    @Test
    fun aDownloadWithTheDownloadManagerOffOpensTheTurnOnDialogAndEnqueuesNothing() {
        val activity = RunningApp.openStarted {
            WebViewActivity.startWebViewActivity(it, "${System.getProperty(HttpConfig.DOMAIN_PROPERTY)}invoice", "Invoices")
        } as FragmentActivity
        val webView = activity.findViewById<WebView>(R.id.webView)

        // The listener is called as the WebView would call it for a PDF attachment. The last
        // argument is the content length in bytes.
        shadowOf(webView).downloadListener.onDownloadStart("https://example.com/invoice.pdf", "agent",
            "attachment; filename=invoice.pdf", "application/pdf", 10)
        // Draining the main looper commits the dialog's show transaction before the lookup.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentByTag(
            TurnOnDownloadManagerDialogFragment.TAG_DOWNLOAD_MANAGER_FRAGMENT) is TurnOnDownloadManagerDialogFragment)
        val downloads = context.getSystemService(DownloadManager::class.java)
        // A count of zero means the download was not enqueued while the dialog was shown instead.
        assertEquals(0, shadowOf(downloads).requestCount)
    }
}
