/*
 * Installs a WebViewRecorder as a JavaScript bridge the first time the observed view attaches,
 * then stops listening. The recorder gets the session state, a StoreEventReference to the manager
 * and the manager's logger, which links page script to the native store.
 */
package app.norlavo;

import android.view.View;
import android.webkit.WebView;

/**
 * Registers the native session replay JavaScript interface on a WebView once the observed view
 * is attached.
 */
public final class WebViewEnableListener implements View.OnAttachStateChangeListener {
    public final WebView observedView;
    public final WebViewReplayManager manager;
    public final WebView webView;
    public final SessionState sessionState;
    public final int webViewId;

    public WebViewEnableListener(int webViewId, WebView observedView, WebView webView, SessionState sessionState, WebViewReplayManager webViewReplayManager) {
        this.observedView = observedView;
        this.manager = webViewReplayManager;
        this.webView = webView;
        this.sessionState = sessionState;
        this.webViewId = webViewId;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removing itself first keeps later re-attaches from adding the bridge again.
        this.observedView.removeOnAttachStateChangeListener(this);
        WebViewReplayManager webViewReplayManager = this.manager;
        webViewReplayManager.logger.log(new WebViewJsInterfaceMessage(this.webView, this.webViewId));
        // JavaScript is switched on before the bridge is added, since page script is what calls
        // the bridge.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.addJavascriptInterface(new WebViewRecorder(this.sessionState, new StoreEventReference(webViewReplayManager), webViewReplayManager.logger), "AmplitudeNativeNorlaVo");
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
