package com.prilaria.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports scroll changes to one optional listener; setting a new callback replaces
 * the previous one.
 */
public class ObservableWebView extends WebView {

    private OnScrollChangedCallback scrollCallback;

    public ObservableWebView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {

        return scrollCallback;
    }

    /**
     * Called when the scroll position of this view changes; forwards the
     * event to the registered callback, if any.
     *
     * @param l    Current horizontal scroll origin.
     * @param t    Current vertical scroll origin.
     * @param oldl Previous horizontal scroll origin.
     * @param oldt Previous vertical scroll origin.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        // The superclass runs first, so the callback sees the view after its own scroll handling.
        super.onScrollChanged(l, t, oldl, oldt);
        // With no callback set, scroll events are just ignored.
        if (scrollCallback != null) {

            scrollCallback.onScrolled(l, t, oldl, oldt);
        }
    }

    /**
     * Sets the callback notified from onScrollChanged.
     */
    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {

        scrollCallback = onScrollChangedCallback;
    }

    public interface OnScrollChangedCallback {

        /**
         * Arguments are the new and previous scroll origins in pixels, horizontal then vertical.
         */
        void onScrolled(int l, int t, int oldl, int oldt);
    }
}
