// The view properties that the Kotlin Android Extensions plugin generated for layout activity_webview.
package kotlinx.android.synthetic.main.activity_webview

import android.app.Activity
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import im.delight.android.webview.AdvancedWebView
import pl.otomoto.R

val Activity.appbar: AppBarLayout get() = findViewById(R.id.appbar)

val Activity.toolbar: View get() = findViewById(R.id.toolbar)

val Activity.webView: AdvancedWebView get() = findViewById(R.id.webView)
