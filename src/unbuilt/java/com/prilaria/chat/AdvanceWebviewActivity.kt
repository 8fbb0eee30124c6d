package com.prilaria.chat

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import app.common.AppConstants
import app.graphql.BaseActivity
import app.user.LoadingWebViewClient

/**
 * Full-screen web page. Callers pass the address and title either under EXTRA_URL/EXTRA_TITLE
 * (payout method registration, Nafath form) or under urlKey/titleKey (home banners, Absher help).
 */
class AdvanceWebviewActivity : BaseActivity() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)

        val title = intent.getStringExtra(AppConstants.EXTRA_TITLE) ?: intent.getStringExtra(AppConstants.titleKey)
        if (!title.isNullOrEmpty()) setTitle(title)

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowFileAccess = false
        webView.webViewClient = LoadingWebViewClient(this, null)

        val url = intent.getStringExtra(AppConstants.EXTRA_URL) ?: intent.getStringExtra(AppConstants.urlKey)
        if (!url.isNullOrEmpty()) webView.loadUrl(url)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back walks the page history first and leaves the screen only from the first page.
        if (::webView.isInitialized && webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
