/*
 * Hosts a web page in an activity that start launches; start packs the url, title and three flags
 * into the intent, and the lazy properties read them back. onCreate injects and sets up the
 * toolbar and a JavaScript-enabled web view. The view gets MotorsWebClient, which reports page
 * loads and payment success back through this activity, a file-chooser client and a download
 * listener; then onCreateRefresh runs in the lifecycle scope. The page's file chooser callback is
 * kept in filePathCallback and answered at most once: by the picker result, with null when a newer
 * request replaces it, or with null on destroy.
 */
package com.belvibex.verticals.cars.webviews

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.belvibex.auth.usecase.HandleSessionStartUseCase
import com.belvibex.domain.auth.TokenStorage
import com.belvibex.verticals.base.utils.util.CarsSnackBar
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.ActivityMotorsWebviewBinding
import com.belvibex.verticals.cars.webviews.provider.WebViewHeadersProvider
import com.belvibex.verticals.cars.webviews.tracking.MotorsWebViewActivityTracking
import com.common.featureflag.FeatureFlag
import com.norravia.authentication.OlxAuth
import com.norravia.authentication.OlxAuthConfig
import dagger.android.AndroidInjection
import im.delight.android.webview.AdvancedWebView
import kotlinx.coroutines.launch
import java.net.CookieManager
import com.belviria.domain.usecase.ShouldDisplayPostingWebViewUseCase
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine

/**
 * The in-app web page: loads its url with the app's headers and the API session cookies (after
 * refreshing the sign-in when the page needs it), reports payment success, hands downloads to the
 * download manager and lets the page pick files.
 */
class MotorsWebViewActivity : AppCompatActivity(), MotorsWebClientListener, MotorsWebPaymentListener {

    /**
     * A java.net CookieManager holding the API session's cookies; setupCookies copies its store
     * into the web view's own cookie jar.
     */
    @Inject
    lateinit var apiCookieManager: CookieManager

    @Inject
    lateinit var motorsWebViewActivityTracking: MotorsWebViewActivityTracking

    /**
     * Handed to MotorsWebClient together with the INTERCEPT extra read in onCreate.
     */
    @Inject
    lateinit var postingWebViewInterceptExperiment: PostingWebViewInterceptExperiment

    @Inject
    lateinit var olxAuthConfig: OlxAuthConfig

    /**
     * Checked for valid credentials and, when the page asks for auth headers, force-refreshed in
     * refreshCredentialsIfNeeded.
     */
    @Inject
    lateinit var olxAuth: OlxAuth

    @Inject
    lateinit var featureFlag: FeatureFlag

    @Inject
    lateinit var handleSessionStartUseCase: HandleSessionStartUseCase

    @Inject
    lateinit var tokenStorage: TokenStorage

    @Inject
    lateinit var shouldDisplayPostingWebViewUseCase: ShouldDisplayPostingWebViewUseCase

    /**
     * Passed to MotorsWebClient, which takes the page's custom headers from it.
     */
    @Inject
    lateinit var webViewHeadersProvider: WebViewHeadersProvider

    /**
     * Set in onCreate; every member that touches the views assumes onCreate has already run.
     */
    internal lateinit var binding: ActivityMotorsWebviewBinding

    /**
     * An empty string when the extra is missing; setupCookies falls back to its host for cookies
     * that have no domain.
     */
    internal val url: String by lazy { intent.getStringExtra(EXTRA_URL).orEmpty() }

    /**
     * False when the extra is missing; passed to MotorsWebClient.
     */
    private val isPayments: Boolean by lazy { intent.getBooleanExtra(EXTRA_PAYMENTS, false) }

    /**
     * Only when true does refreshCredentialsIfNeeded consider refreshing the credentials.
     */
    private val addAuthHeaders: Boolean by lazy { intent.getBooleanExtra(EXTRA_ADD_AUTH_HEADERS, false) }

    /**
     * The pending answer for the page's current file input, held from the chooser request until
     * the picker returns.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Registered while the activity is constructed, since the result API requires registration
     * before the activity starts. A cancelled pick yields an empty list, so the page then gets an
     * empty array rather than null.
     */
    private val pickFiles = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        filePathCallback?.onReceiveValue(uris.toTypedArray())
        // Cleared so the same callback is not answered twice; the WebView accepts one answer per
        // request.
        filePathCallback = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the injected fields exist before anything
        // super restores can use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMotorsWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.motorsWebviewToolbar)
        // The up arrow arrives as android.R.id.home in onOptionsItemSelected, which finishes the
        // activity.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Without a title extra the action bar shows an empty title.
        supportActionBar?.title = intent.getStringExtra(EXTRA_TITLE).orEmpty()

        val interceptPostingForm = intent.getBooleanExtra(EXTRA_INTERCEPT, false)
        with(binding.motorsWebview) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Exposes MotorsWebViewAppInterface to the page's JavaScript under the global name
            // Android.
            addJavascriptInterface(MotorsWebViewAppInterface(this@MotorsWebViewActivity), "Android")
            // This activity is passed three times: as the context and as both listener interfaces,
            // so the client drives onPageStarted, onPageFinished and onPaymentSuccess below.
            webViewClient = MotorsWebClient(
                this@MotorsWebViewActivity,
                this@MotorsWebViewActivity,
                postingWebViewInterceptExperiment,
                interceptPostingForm,
                isPayments,
                this@MotorsWebViewActivity,
                webViewHeadersProvider,
            )
            // Without a WebChromeClient that overrides onShowFileChooser, the page's file inputs
            // would open nothing.
            webChromeClient = FileChooserClient()
            // Only the url, content disposition and MIME type are used; the user agent and content
            // length are ignored.
            setDownloadListener { downloadUrl, _, contentDisposition, mimeType, _ ->
                onDownloadRequested(downloadUrl, contentDisposition, mimeType)
            }
        }
        // Refresh, cookies and the first load: onCreateRefresh in MotorsWebViewOnCreate.kt.
        lifecycleScope.launch { onCreateRefresh() }
    }

    /**
     * A page that needs the user's session gets fresh credentials first when the current ones are
     * no longer valid; then [block] runs (also when the refresh failed, the page then opens signed
     * out).
     */
    internal suspend fun refreshCredentialsIfNeeded(block: () -> Unit) {
        // Example: with addAuthHeaders true and expired credentials, the coroutine suspends for
        // forceRefresh. With addAuthHeaders false, or with valid credentials, it goes straight to
        // block.
        if (addAuthHeaders && !olxAuth.hasValidCredentials()) {
            // suspendCoroutine bridges the callback API: MotorsWebViewCredentialsCallback resumes
            // it, possibly with null, and block waits until it does.
            val credentials = suspendCoroutine { continuation ->
                olxAuth.forceRefresh(MotorsWebViewCredentialsCallback(continuation))
            }
            // A null result skips starting the session, but block below still runs.
            credentials?.let { handleSessionStartUseCase(it, false) }
        }
        block()
    }

    /** Copies the API session cookies into the web view, so the page opens in the same session. */
    internal fun setupCookies() {
        // This is the web view's cookie jar, separate from the injected java.net cookie manager.
        val webCookies = android.webkit.CookieManager.getInstance()
        webCookies.setAcceptCookie(true)
        // Third-party cookies are accepted for this web view, so cookies for domains other than
        // the page's own are kept too.
        webCookies.setAcceptThirdPartyCookies(binding.motorsWebview, true)
        apiCookieManager.cookieStore.cookies.forEach { cookie ->
            val domain = cookie.domain ?: Uri.parse(url).host ?: return@forEach
            // The path defaults to / when the cookie has none, so the cookie applies to the whole
            // site.
            var cookieString = cookie.name + "=" + cookie.value + "; domain=" + domain + "; path=" + (cookie.path ?: "/")
            if (cookie.secure) {
                cookieString += "; secure"
            }
            webCookies.setCookie(domain, cookieString)
        }
        // flush persists the cookies at once instead of waiting for the next automatic sync.
        webCookies.flush()
    }

    private fun onDownloadRequested(downloadUrl: String, contentDisposition: String?, mimeType: String?) {
        // The name comes from the content disposition, the MIME type or the url's last path
        // segment.
        val fileName = android.webkit.URLUtil.guessFileName(downloadUrl, contentDisposition, mimeType)
        // handleDownload reports whether the download manager accepted the request; the snackbar
        // shows either outcome.
        val message = if (AdvancedWebView.handleDownload(this, downloadUrl, fileName)) {
            R.string.download_manager_notification_done
        } else {
            R.string.download_manager_save_error
        }
        CarsSnackBar.show(binding.root, message)
    }

    override fun onPageStarted(url: String?) {
        // The url argument is ignored; the bar simply shows while any page loads.
        binding.progressBar.visibility = android.view.View.VISIBLE
        motorsWebViewActivityTracking.onPageStarted()
    }

    override fun onPageFinished(url: String?) {
        binding.progressBar.visibility = android.view.View.GONE
        motorsWebViewActivityTracking.onPageFinished()
    }

    override fun onPaymentSuccess() {
        // Closes the page with RESULT_OK as soon as the client reports a payment success.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the activity outright, unlike back, which first walks the
        // page history.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back steps through the page's history first; the activity closes only once there is no
        // earlier page.
        if (binding.motorsWebview.canGoBack()) {
            binding.motorsWebview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // A chooser request still open when the activity is destroyed is answered with null, so
        // the page's file input is released.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
        super.onDestroy()
    }

    /** Lets the page's file inputs pick files (several when the page allows it). */
    private inner class FileChooserClient : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView,
            callback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // An earlier unanswered request gets null before it is replaced, keeping one answer
            // per request.
            filePathCallback?.onReceiveValue(null)
            filePathCallback = callback
            pickFiles.launch(fileChooserParams.acceptTypes.firstOrNull { it.isNotEmpty() } ?: "*/*")
            // Returning true tells the WebView the request is handled and the callback will be
            // answered.
            return true
        }
    }

    companion object {
        /**
         * These keys are shared by start and the lazy readers; renaming one on a single side makes
         * the read fall back to its default.
         */
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_PAYMENTS = "PAYMENTS"
        private const val EXTRA_INTERCEPT = "INTERCEPT"
        private const val EXTRA_ADD_AUTH_HEADERS = "ADD_AUTH_HEADERS"

        /**
         * JvmOverloads gives Java callers overloads that drop trailing defaults; JvmStatic lets
         * Java call start on the class itself.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            url: String,
            title: String = "",
            isPayments: Boolean = false,
            intercept: Boolean = false,
            addAuthHeaders: Boolean = false
        ) {
            // Every extra is always written, so the readers fall back to their defaults only when
            // the activity is started some other way.
            val intent = Intent(context, MotorsWebViewActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_PAYMENTS, isPayments)
                .putExtra(EXTRA_INTERCEPT, intercept)
                .putExtra(EXTRA_ADD_AUTH_HEADERS, addAuthHeaders)
            context.startActivity(intent)
        }
    }
}
