package com.prilaria.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * The web client of the 3-D Secure sheet: shows the progress bar while a page loads, and when the
 * bank page sends the browser to the app's callback scheme, the check is over: the height is reset
 * and the sheet's callback is told it completed; a sheet opened without a callback hands the return
 * address to its screen as a new intent, whose scheme the screen's payment manager looks for.
 */
public class GammaProvider extends WebViewClient {

    public interface HeightResetListener {
        void onHeightReset();
    }

    public ThreeDSecureSheet.ThreeDSecureCallback callback;

    private final Activity activity;
    private final Context context;
    private final ProgressBar progressBar;
    private final String callbackScheme;
    private HeightResetListener heightResetListener;

    public GammaProvider(Activity activity, Context context, ProgressBar progressBar, String callbackScheme) {
        this.activity = activity;
        this.context = context;
        this.progressBar = progressBar;
        this.callbackScheme = callbackScheme;
    }

    public void setHeightResetListener(HeightResetListener listener) {
        this.heightResetListener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (!TextUtils.isEmpty(callbackScheme) && url.startsWith(callbackScheme)) {
            if (heightResetListener != null) heightResetListener.onHeightReset();
            if (callback != null) callback.onCompleted();
            else activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url), context, activity.getClass())
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            return true;
        }
        return false;
    }
}
