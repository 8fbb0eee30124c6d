/*
 * Shows a payment web page in a WebView inside a non-cancelable bottom sheet close to full screen
 * height. Each constructor stores the context and arguments, and the first also stores the
 * callback. Then init inflates the layout, reads the callback scheme and flow type, sets the
 * title, configures the WebView with a GammaProvider client and prepares the dialog. The callback
 * is handed to GammaProvider during init, so assigning it afterwards does not reach the provider.
 * show opens the sheet unless the activity is finishing. The back button dismisses it, broadcasts
 * "broadcast_otp_cancel" and calls onCancelled. GammaProvider can restore the WebView to full size
 * through restoreHeight.
 */
package com.prilaria.payment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prilaria.R;
import com.prilaria.chat.ChatActivity;
import com.prilaria.utils.AppPrefs;

import app.common.AppConstants;
import app.common.Utils;
import app.common.UiExtensionsKt;

import org.json.JSONException;

public class ThreeDSecureSheet implements View.OnClickListener {

    public ThreeDSecureCallback callback;
    private WebView webView;
    private BottomSheetDialog sheetDialog;
    private LinearLayout backButton;
    private LinearLayout inflateContainer;
    private Utils appUtils;
    private View contentView;
    public ProgressBar progressBar;
    private Bundle args;
    /**
     * Set in init to the screen height minus 51dp. It is used as the peek height and, less 60dp,
     * as the WebView height.
     */
    int sheetHeight;

    /**
     * Stays ORDER_PAYMENT unless the arguments carry "bottom_sheet_action".
     */
    private AddCardBottomSheet.FlowType sheetAction = AddCardBottomSheet.FlowType.ORDER_PAYMENT;
    /**
     * Stays null unless the arguments carry "callback_scheme". It is passed to GammaProvider.
     */
    private String callbackScheme;

    /**
     * true fixes the WebView height. For example, with screenHeight 2000px at density 3,
     * sheetHeight is 2000 − 153 = 1847 and the WebView gets 1847 − 180 = 1667px. false makes it
     * match its parent. Either way the parent must give FrameLayout.LayoutParams.
     */
    private void setFullHeight(boolean isRequire) {
        if (isRequire) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) webView.getLayoutParams();
            params.height = sheetHeight - UiExtensionsKt.dpToPx(60);
            webView.setLayoutParams(params);
        }else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(params);
        }
    }

    public interface ThreeDSecureCallback {
        void onCompleted();
        void onCancelled();
    }

    public ThreeDSecureSheet(Context context, Bundle arguments, ThreeDSecureCallback listener) {
        this.callback = listener;
        this.context = context;
        this.args = arguments;

        init();
    }

    private Context context;

    /**
     * Without a callback, completion reaches the screen as a new intent with the callback scheme
     * (see GammaProvider) and cancel only as the "broadcast_otp_cancel" broadcast.
     */
    public ThreeDSecureSheet(Context context, Bundle arguments) {
        this.context = context;
        this.args = arguments;

        init();
    }

    /**
     * Both branches only cast, so the context must be an Activity.
     */
    private Activity getActivity() {
        if (context instanceof ChatActivity) {
            return (ChatActivity) context;
        } else {
            return (AppCompatActivity) context;
        }
    }

    private void init() {
        appUtils = new Utils(context);
        contentView = ((Activity) context).getLayoutInflater().inflate(R.layout.bottomsheet_3d_secure_webview, null);

        sheetDialog = new BottomSheetDialog(context, R.style.DialogStyle);

        // The arguments are read without a null check, so both constructors need a non-null
        // Bundle.
        sheetHeight = AppConstants.screenHeight - UiExtensionsKt.dpToPx(51);

        // if callback scheme is given
        if(args.containsKey("callback_scheme")) {
            this.callbackScheme = args.getString("callback_scheme");
        }

        // if payment action is given
        if(args.containsKey("bottom_sheet_action")) {
            this.sheetAction = (AddCardBottomSheet.FlowType) args.getSerializable("bottom_sheet_action");
        }

        // Set Title as per action
        if(this.sheetAction == AddCardBottomSheet.FlowType.ADD_RECHARGE_BALANCE) {
            ((TextView) contentView.findViewById(R.id.tvTitle)).setText(context.getString(R.string.lbl_add_balance));
        } else if (this.sheetAction == AddCardBottomSheet.FlowType.SUBSCRIPTION || this.sheetAction == AddCardBottomSheet.FlowType.PAYMENT_PLATFORM) {
            ((TextView) contentView.findViewById(R.id.tvTitle)).setText("");
        }

        // Runs after the callback scheme and flow type are read, because createWebViewClient
        // passes the scheme to GammaProvider.
        setupWebView();
        // Deferred until show, when the dialog's design_bottom_sheet container exists.
        sheetDialog.setOnShowListener(di -> ThreeDSecureSheet.this.setupBottomSheet(di));
        sheetDialog.setCancelable(false);
        sheetDialog.setContentView(contentView);

        sheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void setupWebView() {
        progressBar = contentView.findViewById(R.id.pgLoader);

        backButton = contentView.findViewById(R.id.llBack);
        backButton.setOnClickListener(this);
        inflateContainer = contentView.findViewById(R.id.llInflate);

        appUtils.setAppLocale(AppPrefs.isArabic() ? "ar" : "en");
        // Without a network, webView stays null, nothing loads and the height is not fixed.
        if (Utils.isNetworkAvailable(context)){
            webView = contentView.findViewById(R.id.wvTermsService);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setScrollBarStyle(0x02000000);
            webView.getSettings().setAllowFileAccess(true);
            createWebViewClient();
            webView.loadUrl(args.getString(AppConstants.urlKey));
            setFullHeight(true);
        }
    }

    /**
     * Sets the peek height to sheetHeight, expands the sheet and attaches SheetStateCallback so
     * dragging snaps it back to expanded.
     */
    private void setupBottomSheet(DialogInterface di) {
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(((BottomSheetDialog) di)
                .findViewById(R.id.design_bottom_sheet));
        bottomSheetBehavior.setPeekHeight(sheetHeight);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.addBottomSheetCallback(new SheetStateCallback(this, bottomSheetBehavior));
    }

    private void restoreHeight() {
        setFullHeight(false);
    }

    private void showSheet() throws JSONException {
        // Skipped when the activity is finishing or the dialog is already showing. The method
        // declares JSONException, so show runs it through Utils.runSafely.
        if (!getActivity().isFinishing() && sheetDialog != null && !sheetDialog.isShowing()) {
            sheetDialog.show();
        }
    }

    private void createWebViewClient() {
        // The provider receives the callback value held at this moment.
        final GammaProvider gammaProvider = new GammaProvider(getActivity(), context, progressBar, callbackScheme);
        gammaProvider.callback = callback;
        gammaProvider.setHeightResetListener(this::restoreHeight);

        webView.setWebViewClient(gammaProvider);
    }

    public void dismiss() {
        if (sheetDialog != null && sheetDialog.isShowing()) sheetDialog.dismiss();
    }

    public boolean isShowing() {
        return sheetDialog.isShowing();
    }

    public void show() {
        Utils.runSafely(this::showSheet);
    }

    @Override
    public void onClick(View v) {
        // Dismisses first and then always broadcasts the cancel event. onCancelled is called only
        // when a callback was given.
        if (v.getId() == R.id.llBack) {
            dismiss();
            appUtils.broadcast("broadcast_otp_cancel");

            if(this.callback != null) {
                this.callback.onCancelled();
            }
        }
    }
}
