package app.ui

import android.view.View
import android.webkit.WebView
import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoaderWebViewClientTest {

    @Test
    fun loaderShowsWhilePagesLoadAndTheCompletePageEndsTheFlow() {
        val context = RuntimeEnvironment.getApplication()
        val loader = LottieAnimationView(context)
        var completed = 0
        val client = LoaderWebViewClient(loader, "https://done.example/ok") { completed++ }
        val webView = WebView(context)

        client.onPageStarted(webView, "https://verify.example/start", null)
        assertEquals(View.VISIBLE, loader.visibility)
        client.onPageFinished(webView, "https://verify.example/start")
        assertEquals(View.GONE, loader.visibility)

        client.shouldInterceptRequest(webView, request("https://verify.example/step"))
        client.shouldInterceptRequest(webView, request("https://done.example/ok"))
        assertEquals(1, completed)
    }

    private fun request(url: String) = object : android.webkit.WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
