/*
 * Shows a Lottie loader while pages load in a WebView, and fires a callback once a requested URL
 * exactly matches completeUrl. The loader is shown on page start and hidden on page finish.
 */
package app.ui

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.common.AccessibilityHelper
import com.airbnb.lottie.LottieAnimationView

class LoaderWebViewClient(
    private val lvLoader: LottieAnimationView,
    private val completeUrl: String,
    private val completeCallback: () -> Unit
) :
    WebViewClient() {

    private fun checkCompleteUrl(url: String) {
        if (url == completeUrl) {
            completeCallback()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        AccessibilityHelper.setLoaderVisible(lvLoader,false)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        AccessibilityHelper.setLoaderVisible(lvLoader,true)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? {
        // Every resource request passes through here on a non-UI WebView thread, so the callback
        // may run off the main thread, and it runs again for each matching request.
        val url = request?.url?.toString() ?: ""
        checkCompleteUrl(url)
        return super.shouldInterceptRequest(view, request)
    }
}
