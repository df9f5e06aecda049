package payments.zomato.paymentkit.webview

import android.webkit.WebView
import java.lang.ref.WeakReference

/** Drives a payment page's web view ([webViewReference]), held weakly so the page may go away. */
class PaymentWebViewManager(webView: WebView?) {
    val webViewReference: WeakReference<WebView>? = webView?.let { WeakReference(it) }
}
