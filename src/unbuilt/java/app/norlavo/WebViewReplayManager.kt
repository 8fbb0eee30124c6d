/*
 * Injects a recording script into WebViews and tracks injection state per view id. evaluateScript
 * gets or creates a SessionState through attachWebView and resets it when the page URL changes.
 * When the view is not yet attached, it injects the lazily loaded script, and the script's result
 * then confirms or clears the attached flag.
 */
package app.norlavo

import android.content.Context
import android.webkit.WebView

internal class WebViewReplayManager(
    val storeEvents: BackgroundQueueStoreFunction,
    val logger: Logger,
    context: Context,
) {
    val webViewStates: MutableMap<Int, SessionState> = mutableMapOf()
    /**
     * The script is loaded once, on first use, and reused for every injection.
     */
    val scriptSource: Lazy<String> = lazy(RrwebScriptLoader(context))

    private fun handleScriptResult(
        webViewData: SessionState,
        webView: WebView,
        value: String?,
    ) {
        // evaluateJavascript hands back a JSON-encoded result, so only a script that returns
        // boolean true counts as success.
        if (value == "true") {
            logger.logDebug(RrwebInjectionLog(webView, value))
            webViewData.attached = true
        } else {
            logger.logWarning(RrwebInjectionFailureLog(webView, value))
            webViewData.attached = false
        }
    }

    fun attachWebView(webView: WebView, viewId: Int): SessionState {
        val webViewData = SessionState(viewId)
        // A WebView already attached to a window gets JavaScript enabled and the bridge interface
        // right away; otherwise a WebViewEnableListener is registered for it.
        if (webView.isAttachedToWindow) {
            logger.logDebug(WebViewJsInterfaceMessage(webView, viewId))
            webView.settings.javaScriptEnabled = true
            webView.addJavascriptInterface(
                WebViewRecorder(webViewData, StoreEventReference(this), logger),
                "AmplitudeNativeNorlaVo",
            )
        } else {
            webView.addOnAttachStateChangeListener(
                WebViewEnableListener(viewId, webView, webView, webViewData, this),
            )
        }

        // A detached view returns an unattached state without a detach listener. evaluateScript's
        // getOrPut still stores that state.
        if (webView.isAttachedToWindow.not()) {
            logger.logDebug(DocumentModel(webView, viewId))
            webView.removeJavascriptInterface("AmplitudeNativeNorlaVo")
            webViewStates.remove(viewId)
            webViewData.attached = false
            return webViewData
        }

        webView.addOnAttachStateChangeListener(
            WebViewDetachListener(viewId, webView, webView, webViewData, this),
        )
        return webViewData
    }

    fun evaluateScript(webView: WebView, viewId: Int) {
        val webViewData = webViewStates.getOrPut(viewId) {
            attachWebView(webView, viewId)
        }
        // A new URL means a new page without the script; for example, moving from page A to page B
        // resets attached so the script is injected again.
        if (webViewData.lastUrl != webView.url) {
            webViewData.lastUrl = webView.url
            webViewData.attached = false
        }

        if (!webViewData.attached) {
            logger.logDebug(WebViewInjectLog(webView, webViewData))
            // Setting attached before the asynchronous evaluation keeps repeated calls from
            // injecting twice while the result is pending.
            webViewData.attached = true
            webView.evaluateJavascript(scriptSource.value) { value ->
                handleScriptResult(webViewData, webView, value)
            }
        }
    }
}
