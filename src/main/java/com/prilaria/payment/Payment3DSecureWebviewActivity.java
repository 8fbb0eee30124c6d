/*
 * A full-screen activity that shows a 3-D Secure web page. onCreate sets the layout and calls
 * initViews, which applies the locale, fills the title from the intent's title extra and wires the
 * close button. Only when a network is available does it load the intent's URL extra, with a
 * GammaProvider client that drives the progress bar. Both close and back finish with
 * RESULT_CANCELED.
 */
package com.prilaria.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prilaria.R;
import com.prilaria.utils.AppPrefs;

import app.common.AppConstants;
import app.common.Utils;

public class Payment3DSecureWebviewActivity extends AppCompatActivity implements View.OnClickListener {

	private WebView webView;
	private ImageView closeImage;
	private TextView titleText;
	private Utils appUtils;
	public ProgressBar progressBar;

	@SuppressLint("JavascriptInterface")
	private void initViews() {
		appUtils = new Utils(this);
		progressBar = findViewById(R.id.pgLoader);
		appUtils.setAppLocale(AppPrefs.isArabic() ? "ar" : "en");
		initTitleAndClose();

		// Without a network, the WebView is neither configured nor loaded, and the screen shows
		// only the title and close button.
		if (Utils.isNetworkAvailable(this)){
			webView = findViewById(R.id.wvTermsService);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setScrollBarStyle(0x02000000);
			webView.getSettings().setAllowFileAccess(true);
			webView.setWebViewClient(new GammaProvider(this, this, progressBar, ""));
			webView.loadUrl(getIntent().getExtras().getString(AppConstants.urlKey));
		}
	}

	private void initTitleAndClose() {
		titleText = findViewById(R.id.txtTitle);
		titleText.setText(getIntent().getExtras().getString(AppConstants.titleKey));

		closeImage = findViewById(R.id.imgClose);
		closeImage.setOnClickListener(this);
		if(AppPrefs.isArabic()) {
			// Mirrors the close icon horizontally for right-to-left layout.
			closeImage.setScaleX(-1f);
		}
	}

	@Override
	public void onBackPressed() {
		// The result is set before super.onBackPressed finishes the activity, so the caller
		// receives RESULT_CANCELED.
		setResult(Activity.RESULT_CANCELED);
		super.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.imgClose) {
			onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_3d_secure);
		initViews();
	}
}
