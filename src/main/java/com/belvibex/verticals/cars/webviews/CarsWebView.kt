/*
 * Activity that shows one web page in an AdvancedWebView under a toolbar titled from the launching
 * intent. Callers open it through start, which stores the url and title extras that onCreate
 * reads. Before loading, onCreate clears the WebView cookie store and, unless
 * DeviceCompat.skipApiCookies is set, copies every cookie from the injected API CookieManager into
 * it. It then adds a device-token Cookie header and a custom user agent. Lifecycle and
 * activity-result calls are forwarded to the web view, and download outcomes are reported with a
 * snackbar.
 */
package com.belvibex.verticals.cars.webviews

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.belvibex.verticals.base.helpers.DeviceCompat
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.base.utils.util.CarsSnackBar
import com.belvibex.verticals.base.utils.util.ObjectUtils
import dagger.android.AndroidInjection
import im.delight.android.webview.AdvancedWebView
import java.net.CookieManager
import java.net.HttpCookie
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_webview.*
import pl.otomoto.R

class CarsWebView : AppCompatActivity(), AdvancedWebView.Listener {
    /**
     * Taken from the "url" extra in onCreate and passed straight to loadUrl; it is null if the
     * extra is missing.
     */
    private var url: String? = null
    @Inject
    lateinit var apiCookieManager: CookieManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_webview)

        url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        setSupportActionBar(toolbar as Toolbar)
        appbar.visibility = View.VISIBLE

        supportActionBar?.setTitle(title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Clears cookies from earlier pages first, so the view only holds what the following steps
        // add. API 21 and above use removeAllCookies, and older devices use the deprecated
        // removeAllCookie.
        if (DeviceCompat.isLollipopOrAbove) {
            android.webkit.CookieManager.getInstance().removeAllCookies(null)
        } else {
            android.webkit.CookieManager.getInstance().removeAllCookie()
        }
        if (!DeviceCompat.skipApiCookies) {
            val cookieManager = android.webkit.CookieManager.getInstance()
            val cookiesList = apiCookieManager.cookieStore.cookies
            setCookies(cookieManager, cookiesList)
        }
        webView.setThirdPartyCookiesEnabled(true)
        webView.setCookiesEnabled(true)
        webView.setListener(this, this)
        // Sends the device token as a cookie named token through a header, separate from the
        // cookies copied into the cookie store above.
        webView.addHttpHeader("Cookie", "token=" + UserManager.getDeviceToken(applicationContext))
        val webSettings = webView.settings
        // Replaces the whole default user agent rather than appending to it.
        webSettings.userAgentString = "Android App Ver ${ObjectUtils.getAppVersion(applicationContext)}"
        webView.loadUrl(url)
    }

    // Copies the API session cookies into the WebView's cookie store.
    private fun setCookies(cookieManager: android.webkit.CookieManager, list: List<HttpCookie>?) {
        // A null list adds nothing. A secure cookie named s with value v for domain d becomes
        // "s=v; domain=d; secure" and is stored under d.
        list?.forEach { cookie ->
            var cookieString = cookie.name + "=" + cookie.value + "; domain=" + cookie.domain
            if (cookie.secure) {
                cookieString += "; secure"
            }
            cookieManager.setCookie(cookie.domain, cookieString)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up arrow goes through onBackPressed, so it first steps back through the web
            // history before it closes the screen.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @SuppressLint("NewApi")
    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    @SuppressLint("NewApi")
    override fun onPause() {
        // The web view is paused before the activity and resumed after it, so its timers and media
        // stop while the screen is not shown.
        webView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        webView.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The web view receives the result too, so results the view asked for, such as a file
        // chooser, can reach the page.
        webView.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // A false result means the web view went back in its own history, so the activity stays
        // open. Only true lets super finish it.
        if (!webView.onBackPressed()) {
            return
        }

        super.onBackPressed()
    }

    override fun onPageStarted(url: String, favicon: Bitmap?) {
    }

    override fun onPageFinished(url: String) {
    }

    override fun onPageError(errorCode: Int, description: String, failingUrl: String) {
    }

    override fun onDownloadRequested(url: String, suggestedFilename: String, mimeType: String, contentLength: Long, contentDisposition: String, userAgent: String) {
        when {
            // handleDownload returns true when it hands the file to the system download manager,
            // and false otherwise, so each request shows exactly one of two messages.
            AdvancedWebView.handleDownload(this, url, suggestedFilename) -> showSnackBar(R.string.download_manager_notification_done)
            else -> showSnackBar(R.string.download_manager_save_error)
        }
    }

    private fun showSnackBar(messageId: Int) {
        val view = findViewById<View>(android.R.id.content)
        CarsSnackBar.show(view, messageId)
    }

    override fun onExternalPageRequest(url: String) {
    }

    companion object {

        @JvmStatic
        fun start(context : Context, url : String, title: String = "") {
            val intent = Intent(context, CarsWebView::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
