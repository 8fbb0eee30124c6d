/*
 * When invoked, returns a log message with the WebView's current URL and the text of the injected
 * rrweb script.
 */
package app.norlavo

import android.webkit.WebView

internal class RrwebInjectionLog(val webView: WebView, val script: String) : Function0<Any?> {
    public override fun invoke(): Any {
        val url = this.webView.url
        return "[WebView] Injected rrweb script into $url: $script"
    }
}
