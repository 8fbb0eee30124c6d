/*
 * Tears down the JavaScript bridge and per-WebView state that WebViewEnableListener set up, on the
 * first detach of the observed view. It logs the detach, removes the interface, deletes the
 * manager's state entry for webViewId and clears the shared SessionState's attached flag.
 */
package app.norlavo;

import android.view.View;
import android.webkit.WebView;

/**
 * Removes the native session replay JavaScript interface and the WebView's state once the
 * observed view is detached.
 */
public final class WebViewDetachListener implements View.OnAttachStateChangeListener {
    public final WebView observedView;
    public final WebView webView;
    public final WebViewReplayManager manager;
    public final int webViewId;
    public final SessionState sessionState;

    public WebViewDetachListener(int webViewId, WebView observedView, WebView webView, SessionState sessionState, WebViewReplayManager webViewReplayManager) {
        this.observedView = observedView;
        this.manager = webViewReplayManager;
        this.webView = webView;
        this.webViewId = webViewId;
        this.sessionState = sessionState;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.observedView.removeOnAttachStateChangeListener(this);
        this.manager.logger.log(new WebViewDetachMessage(this.webView, this.webViewId));
        // The name must match the one passed to addJavascriptInterface, or the bridge stays
        // registered.
        this.webView.removeJavascriptInterface("AmplitudeNativeNorlaVo");
        this.manager.webViewStates.remove(Integer.valueOf(this.webViewId));
        // Changes the shared SessionState instance itself, so any holder of this instance sees
        // attached as false.
        this.sessionState.attached = false;
    }
}
