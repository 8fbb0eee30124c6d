/*
 * A WebViewClient that keeps the challenge page from navigating or loading anything itself. Every
 * URL load is cancelled; a load whose host, scheme and path all match the challenge target passes
 * its query string to the listener. Every resource request gets an empty response, and requests
 * that are neither challenge nor root-path ones are first logged through SecurityClient.instance.
 */
package app.guard;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nsoftware.ipworks3ds.sdk.core.ClientWebChallengeListener;

import java.io.ByteArrayInputStream;

import app.text.AppHelpers;

public class WebChallengeClient extends WebViewClient {
    public ClientWebChallengeListener listener;

    public WebChallengeClient(ClientWebChallengeListener l)
    {
        listener = l;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        if (url == null || url.length() == 0) {
            // Returning true marks the load as handled, so an empty URL is simply dropped.
            return true;
        }

        Uri uri = Uri.parse(url);

        if (isChallengeUri(uri)) {
            String query = uri.getQuery();

            if (query != null && query.length() > 0) {
                // A challenge URI with no query is cancelled without notifying the listener.
                listener.w2(query);
            }
        } else {
            SecurityClient.instance.logDebug(AppHelpers.decodeLabel(160, 34, 78) + url);
        }

        // Navigation is never handed to the WebView itself
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, WebResourceRequest req) {
        // Newer overload, sending the request URI down the same path as the string overload.
        return interceptUri(req.getUrl());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, String url) {
        if (url == null) {
            // Returning null lets the WebView load the resource itself.
            return null;
        }

        Uri uri = Uri.parse(url);

        return interceptUri(uri);
    }

    /*
    Every request is answered with an empty body; unexpected ones are logged first
    */
    public final WebResourceResponse interceptUri(Uri uri)
    {
        if (!isChallengeUri(uri) && !isRootPath(uri)) {
            SecurityClient.instance.logDebug(AppHelpers.decodeLabel(69, 34, 125) + uri.toString());
        }

        // The response has no bytes; its encoding name comes from SecurityClient.utf8.
        return new WebResourceResponse(AppHelpers.decodeLabel(103, 24, 79), SecurityClient.utf8.toString(), new ByteArrayInputStream(new byte[0]));
    }

    public boolean isChallengeUri(Uri uri) {
        // All three parts compare case-insensitively, and a null host, scheme or path never
        // matches.
        return AppHelpers.decodeLabel(127, 6, 65).equalsIgnoreCase(uri.getHost())
                && AppHelpers.decodeLabel(133, 5, 88).equalsIgnoreCase(uri.getScheme())
                && AppHelpers.decodeLabel(138, 10, 23).equalsIgnoreCase(uri.getPath());
    }

    public final boolean isRootPath(Uri uri) {
        // A missing path counts as root, so such requests are answered without being logged.
        return uri.getPath() == null || uri.getPath().equals(AppHelpers.decodeLabel(148, 12, 87));
    }
}
