// Stand-in for the AdvancedWebView library (not served by Maven Central): a WebView that reports page
// events to a Listener, adds headers to each load, and hands downloads to the DownloadManager.
package im.delight.android.webview

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class AdvancedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    interface Listener {
        fun onPageStarted(url: String, favicon: Bitmap?)
        fun onPageFinished(url: String)
        fun onPageError(errorCode: Int, description: String, failingUrl: String)
        fun onDownloadRequested(url: String, suggestedFilename: String, mimeType: String, contentLength: Long, contentDisposition: String, userAgent: String)
        fun onExternalPageRequest(url: String)
    }

    private val httpHeaders = HashMap<String, String>()
    private var listener: Listener? = null

    init {
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                listener?.onPageStarted(url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                listener?.onPageFinished(url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) {
                    listener?.onPageError(error.errorCode, error.description.toString(), request.url.toString())
                }
            }
        }
        setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            val fileName = Uri.parse(url).lastPathSegment.orEmpty()
            listener?.onDownloadRequested(url, fileName, mimeType, contentLength, contentDisposition, userAgent)
        }
    }

    fun setListener(activity: Activity, listener: Listener) {
        this.listener = listener
    }

    fun setCookiesEnabled(enabled: Boolean) {
        CookieManager.getInstance().setAcceptCookie(enabled)
    }

    fun setThirdPartyCookiesEnabled(enabled: Boolean) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled)
    }

    /** Sent with every page this view loads from now on. */
    fun addHttpHeader(name: String, value: String) {
        httpHeaders[name] = value
    }

    override fun loadUrl(url: String?) {
        super.loadUrl(url, httpHeaders)
    }

    /** The stand-in opens no file chooser, so there is no result to deliver. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    }

    /** Goes back in the page history; true when there was none, so the caller may leave. */
    fun onBackPressed(): Boolean {
        if (canGoBack()) {
            goBack()
            return false
        }
        return true
    }

    fun onDestroy() {
        destroy()
    }

    companion object {
        /** Queues the file with the DownloadManager; false when it is not available. */
        @JvmStatic
        fun handleDownload(context: Context, fromUrl: String, toFilename: String): Boolean {
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return false
            val request = DownloadManager.Request(Uri.parse(fromUrl))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, toFilename)
            return try {
                manager.enqueue(request)
                true
            } catch (exception: Exception) {
                false
            }
        }
    }
}
