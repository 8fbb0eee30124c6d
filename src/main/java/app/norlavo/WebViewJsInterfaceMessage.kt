package app.norlavo

import android.webkit.WebView

/**
 * @constructor
 * @param webView WebView object
 * @param nodeId id of the WebView
 * @suppress
 */
public class WebViewJsInterfaceMessage(private val webView: WebView, private val nodeId: Int) : Message {
    /**
     * @suppress
     */
    override fun invoke(): Any {
        // The WebView's URL may be null before any page has loaded.
        return "[WebView] Adding JS interface to WebView: ${webView.url} with nodeId: $nodeId"
    }
}
