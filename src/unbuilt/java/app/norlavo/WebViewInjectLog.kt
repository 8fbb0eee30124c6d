/*
 * Builds a log line naming the WebView's current URL and the script config's string form.
 */
package app.norlavo

import android.webkit.WebView

private class WebViewInjectLog(private val webView: WebView, private val rrwebScript: RrwebScriptConfig) : () -> String {
    override fun invoke() = "[WebView] Going to inject rrweb: ${webView.url} $rrwebScript"
}
