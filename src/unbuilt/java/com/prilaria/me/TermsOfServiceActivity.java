package com.prilaria.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.common.Utils;
import app.common.AppConstants;
import app.graphql.BaseActivity;
import app.user.LoadingWebViewClient;
import com.prilaria.R;
import com.prilaria.utils.AppPrefs;

public class TermsOfServiceActivity extends BaseActivity implements View.OnClickListener{

    private WebView webView;
    private ProgressBar progressBar;

    private String viewerUrlPrefix = "https://docs.google.com/gview?embedded=true&url=";

    /**
     * Reads the URL from the launching intent's extras; a PDF link is wrapped in the viewer
     * prefix, anything else loads as given.
     */
    private String buildUrl() {
        Bundle extras = getIntent().getExtras();
        String url = extras.getString(AppConstants.urlKey);

        // Documents are shown through the embedded Google viewer
        if (Utils.isPdfUrl(url)) {
            url = viewerUrlPrefix + url;
        }

        return url;
    }

    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        // Locale is applied before the toolbar title is set up.
        objUtils = new Utils(this);
        String lang = AppPrefs.isArabic() ? "ar" : "en";
        objUtils.setAppLocale(lang);

        String title = getIntent().getExtras().getString(AppConstants.titleKey);
        setupBackToolbar(title);

        progressBar = (ProgressBar) findViewById(R.id.pgLoader);

        // With no network the WebView is never looked up or loaded, so webView stays null and only
        // the title and progress bar are set up.
        if (!Utils.isNetworkAvailable(this)) return;

        webView = (WebView) findViewById(R.id.wvTermsService);
        WebSettings webSettings = webView.getSettings();

        webView.invalidate();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webSettings.setAllowFileAccess(false);
        webView.setWebViewClient(new LoadingWebViewClient(this, progressBar));

        webView.loadUrl(buildUrl());
    }

    @Override
    public void onBackPressed() {
        // Closing always reports RESULT_OK to the caller, whether or not the page loaded.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only the close image is handled; other clicks are ignored.
        if (v.getId() == R.id.imgClose) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_condition);

        setupWebView();
    }
}
