/*
 * Runs a two-step mobile payment in a bottom sheet: the user enters a mobile number, the server is
 * called, and then a verification code is entered and sent in a second call. The constructor used
 * picks the endpoints. A Bundle gives a payment id that both steps send to getPaymentStatus. An
 * amount makes the phone step call createUserPayment and the code step call updateUserPayment with
 * the id from the first response. The verificationVisible flag and paymentHash carry state from
 * the phone step to the code step. Results go out through PaymentCallback, so setListener must be
 * called before the sheet can close, because dismissSheet calls the listener without a null check.
 */
package app.chat;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;
import com.prilaria.bean.PaymentHashBean;
import com.prilaria.bean.PaymentStatusMainBean;
import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.AppUtils;
import com.prilaria.utils.FormatUtils;

import app.adapter.OrderNavigationTarget;
import app.common.AppConstants;
import app.common.SimpleTextWatcher;
import app.common.Utils;
import app.common.Logger;
import util.CountryCodeHelper;
import app.dialog.DialogUtils;
import network.ApiClient;
import app.payment.PaymentAnalytics;
import app.payment.PaymentMethod;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

public class StcPaymentSheet {
    private BottomSheetDialog bottomSheet;
    private View sheetView;
    private Context context;
    private Bundle arguments;
    private Utils apiHelper;
    private PaymentHashBean paymentHash;
    private LinearLayout backLayout;
    private LinearLayout mobileNumberLayout;
    private LinearLayout verificationLayout;
    private EditText phoneInput;
    private TextView countryCodeView;
    private TextView phoneView;
    private TextView phoneErrorView;
    private EditText verificationInput;
    private TextView verificationErrorView;
    private TextView doneButton;
    private CardView doneCard;
    private MaterialCardView phoneCard;
    private MaterialCardView verificationCard;
    /**
     * False during the phone step and set true only after a phone submission succeeds with no
     * error. It routes confirm clicks and makes onPhoneInput ignore further edits.
     */
    private boolean verificationVisible;
    /**
     * Read from the Bundle under AppConstants.dataKey and used only when useExistingPayment is
     * false.
     */
    private String paymentId;
    private String amount;
    /**
     * True only for the amount constructor. It selects createUserPayment and updateUserPayment
     * instead of getPaymentStatus, and it enables the rejection report on close.
     */
    private boolean useExistingPayment;
    private final int requestCode = 1000;
    private OrderNavigationTarget paymentMethod = OrderNavigationTarget.WALLET;
    private ProgressBar progressBar;
    /**
     * Set while syncFormattedText rewrites a field, so both watchers skip the afterTextChanged
     * that the rewrite itself triggers.
     */
    private boolean isUpdatingText = false;

    /**
     * Validates the typed number first, then converts its digits to the active language's script.
     */
    private SimpleTextWatcher phoneWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            if (isUpdatingText) {
                return;
            }
            onPhoneInput(s.toString());
            syncFormattedText(s, phoneInput.getText());
        }
    };

    private SimpleTextWatcher codeWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            if (isUpdatingText) {
                return;
            }
            onVerificationInput(s);
            syncFormattedText(s, verificationInput.getText());
            // Hides the cursor while the code field is empty.
            verificationInput.setCursorVisible(!TextUtils.isEmpty(s.toString()));
        }
    };

    /**
     * Error text from the most recent successful response, or empty. dismissSheet also reads it to
     * choose which callback to fire.
     */
    private String errorMessage = "";

    //  Listener for STC Payment Callbacks
    public interface PaymentCallback {
        /**
         * In this class it is called only from dismissSheet, and it receives the non-empty
         * errorMessage.
         */
        void onPhoneSubmitted(String phoneNumber);

        /**
         * Fired when the code step returns no error, just before the sheet is dismissed.
         */
        void onPaymentSuccess(PaymentStatusMainBean paymentHash);

        void onCancel();
    }

    //  Listener object
    private PaymentCallback listener;

    //  Constructor
    public StcPaymentSheet(Context context, Bundle arguments, OrderNavigationTarget paymentMethod) {
        this.context = context;
        this.arguments = arguments;
        this.paymentMethod = paymentMethod;
        setupSheet();
    }

    /**
     * Amount flow: no payment id is read, and the amount is sent with both requests.
     */
    public StcPaymentSheet(Context context, String amount, OrderNavigationTarget paymentMethod) {
        this.useExistingPayment = true;
        this.context = context;
        this.amount = amount;
        this.paymentMethod = paymentMethod;
        setupSheet();
    }

    /**
     * Reads paymentId before bindViews. The sheet is non-cancelable, so back presses and outside
     * taps do not close it, and only the back layout or dismissSheet can.
     */
    private void setupSheet() {
        apiHelper = new Utils(context);
        sheetView = LayoutInflater.from(context).inflate(R.layout.bottomsheet_stc_mobile_verification, null);
        bottomSheet = new BottomSheetDialog(context, R.style.DialogStyle);

        if (arguments != null) {
            paymentId = arguments.getString(AppConstants.dataKey);
        }

        bindViews();

        bottomSheet.setOnShowListener(this::onSheetShown);
        bottomSheet.setCancelable(false);
        bottomSheet.setContentView(sheetView);
        // Keeps the keyboard hidden when the sheet opens and resizes the window when the keyboard
        // appears, so the inputs stay visible.
        bottomSheet.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The page-loaded event fires on construction, not when showSheet is called.
        PaymentAnalytics.trackStcPhoneNumberPageLoaded(paymentMethod);
    }

    private void bindViews() {
        backLayout = sheetView.findViewById(R.id.llBack);
        mobileNumberLayout = sheetView.findViewById(R.id.llMobileNumber);
        verificationLayout = sheetView.findViewById(R.id.llVerification);

        phoneInput = sheetView.findViewById(R.id.edPhone);
        verificationInput = sheetView.findViewById(R.id.edVerification);

        countryCodeView = sheetView.findViewById(R.id.txtCC);

        phoneView = sheetView.findViewById(R.id.tvPhone);

        phoneErrorView = sheetView.findViewById(R.id.tvPhoneError);
        verificationErrorView = sheetView.findViewById(R.id.tvVerificationError);

        doneButton = sheetView.findViewById(R.id.btnDone);
        phoneCard = sheetView.findViewById(R.id.cvPhone);
        doneCard = sheetView.findViewById(R.id.cvDone);
        verificationCard = sheetView.findViewById(R.id.cvVerification);
        progressBar = sheetView.findViewById(R.id.pbAPI);

        backLayout.setOnClickListener(this::onCloseClicked);
        doneCard.setOnClickListener(this::onDoneClicked);
        // The watcher is attached before the prefill below, so setting the prefilled text already
        // runs the validation through onPhoneInput.
        phoneInput.addTextChangedListener(phoneWatcher);
        verificationInput.addTextChangedListener(codeWatcher);
        verificationInput.setOnFocusChangeListener(this::onVerificationFocusChanged);

        // Prefill the phone number of the logged-in user
        if (AppConstants.getUserDetail() != null && AppConstants.getUserDetail().getUser() != null) {
            String phoneNumber = AppConstants.getUserDetail().getUser().vPhone;
            CountryCodeHelper countryCodeHelper = new CountryCodeHelper(context);

            // Splits the stored number into a pair. Only the second part, the local number without
            // the country code, is prefilled.
            Pair<String, String> extractedParts = FormatUtils.INSTANCE.parsePhoneNumber(phoneNumber, countryCodeHelper);
            if (extractedParts.second != null) {
                if (AppPrefs.isArabic()) {
                    phoneInput.setText(FormatUtils.INSTANCE.toArabicDigits(extractedParts.second));
                } else {
                    phoneInput.setText(FormatUtils.toWesternDigits(extractedParts.second));
                }
                phoneInput.setSelection(phoneInput.length());
            }
        }

        // In Arabic the number summary is forced left-to-right and right-aligned, and the country
        // code and hint are converted to Arabic digits.
        if (AppPrefs.isArabic()) {
            phoneView.setTextDirection(View.TEXT_DIRECTION_LTR);
            phoneView.setGravity(Gravity.RIGHT);
            countryCodeView.setText(FormatUtils.INSTANCE.toArabicDigits(countryCodeView.getText().toString()));
            phoneInput.setHint(FormatUtils.INSTANCE.toArabicDigits(phoneInput.getHint().toString()));
        }

        // With no prefill there is nothing to validate yet, so confirm starts disabled. A
        // prefilled number already set the state through the watcher.
        if (phoneInput.getText().toString().isEmpty()) {
            setConfirmEnabled(false);
        }
    }

    /**
     * The rejection is reported only in the amount flow, after the phone step has succeeded and
     * stored paymentHash, because its id is needed.
     */
    private void onCloseClicked(View view) {
        // Report the cancellation of a pending STC payment
        if (useExistingPayment && verificationVisible && paymentHash != null) {
            apiHelper.sendPaymentStatus(
                    AppConstants.PaymentStatus.rejectedStatus,
                    PaymentMethod.STC_PAY.code,
                    paymentHash.getId(),
                    "STC Payment bottom sheet closed by User",
                    true
            );
        }

        dismissSheet();
    }

    /**
     * Does nothing unless the sheet is showing, so a second call cannot fire a callback twice. A
     * non-empty errorMessage goes to onPhoneSubmitted; otherwise onCancel fires.
     */
    public void dismissSheet() {
        if (null != bottomSheet && bottomSheet.isShowing()) {
            if (!TextUtils.isEmpty(errorMessage)) {
                listener.onPhoneSubmitted(errorMessage);
            } else {
                listener.onCancel();
            }
            bottomSheet.dismiss();
        }
    }

    private void onDoneClicked(View view) {
        onConfirmClicked();
    }

    /**
     * Turns the card stroke blue on focus. Losing focus does not change the colour.
     */
    private void onVerificationFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            verificationCard.setStrokeColor(ContextCompat.getColor(context, R.color.sky_blue_color));
        }
    }

    /**
     * Sets the peek height to the full height of the content and expands the sheet, so it opens
     * fully instead of partly peeking.
     */
    private void onSheetShown(DialogInterface dialogInterface) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);

        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setPeekHeight(sheetView.getHeight());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Digits are converted to Western form first, so Arabic input is checked the same way. For
     * example, "512345678" starts with 5 and has 9 digits, so confirm is enabled. "412345678"
     * shows the starts-with-5 error. "5123" shows no error but leaves confirm disabled, and empty
     * input clears any error.
     */
    private void onPhoneInput(CharSequence charSequence) {
        if (verificationVisible) {
            return;
        }

        String phoneText = FormatUtils.toWesternDigits(charSequence.toString());
        boolean valid = false;
        String error = "";

        if (!phoneText.isEmpty()) {
            char firstDigit = phoneText.charAt(0);
            if (firstDigit != '5') {
                error = context.getString(R.string.msg_error_stc_phone_number_start_with_5);
            } else if (phoneText.length() >= 9) {
                valid = true;
            }
        }

        showInputError(phoneInput, phoneErrorView, phoneCard, error);
        setConfirmEnabled(valid);
    }

    /**
     * Four or more non-blank characters enable confirm. Each edit clears any error shown for the
     * code field.
     */
    private void onVerificationInput(CharSequence charSequence) {
        setConfirmEnabled(charSequence.toString().trim().length() >= 4);
        showInputError(verificationInput, verificationErrorView, verificationCard, "");
    }

    /**
     * The verificationVisible flag decides whether this click submits the phone number or the
     * verification code.
     */
    private void onConfirmClicked() {
        if (!verificationVisible) {
            PaymentAnalytics.trackStcPhoneConfirmationClicked(paymentMethod);
            sendPhoneNumber(phoneInput.getText().toString());
        } else {
            PaymentAnalytics.trackOtpConfirmationClicked(paymentMethod);
            submitVerificationCode(verificationInput.getText().toString());
        }
    }

    /**
     * The server receives Western digits. The summary shows the country code plus the text as
     * typed, and it is set before any response arrives.
     */
    private void sendPhoneNumber(String phoneNo) {
        submitPayment(true, FormatUtils.toWesternDigits(phoneNo));
        phoneView.setText(countryCodeView.getText().toString() + phoneNo);
    }

    /**
     * Confirm is re-enabled before the call, and setLoading then blocks clicks until the response
     * arrives.
     */
    private void submitVerificationCode(String code) {
        setConfirmEnabled(true);
        submitPayment(false, FormatUtils.toWesternDigits(code));
    }

    /**
     * With no network it returns silently, with no loader and no message. Otherwise the params and
     * endpoint depend on the flow and the step, and one callback handles every response.
     */
    private void submitPayment(final boolean phoneCase, final String param) {
        Context ctx = context;
        if (!Utils.isNetworkAvailable(ctx)) {
            return;
        }
        setLoading(true); // Show Loader
        Map<String, String> params = new HashMap<>();
        Call<PaymentStatusMainBean> call;
        // Amount flow: the phone step creates the payment. The code step updates the payment whose
        // id came back in paymentHash with processing status, so it relies on the phone step
        // having succeeded.
        if (useExistingPayment) {
            params.put("payment_type", PaymentMethod.STC_PAY.code);
            params.put("amount", amount);
            if (phoneCase) {
                call = ApiClient.getApiService().createUserPayment(params);
                params.put("stc_phone_number", param);
            } else {
                // STC OTP Verification
                params.put("status", AppConstants.PaymentStatus.processingStatus);
                params.put("stc_otp_code", param);
                call = ApiClient.getApiService().updateUserPayment(paymentHash.getId(), params);
            }

        } else {
            params.put("status", AppConstants.PaymentStatus.initiateStatus);
            params.put("payment_type_code", PaymentMethod.STC_PAY.code);
            if (phoneCase) {
                params.put("stc_phone_number", param);
            } else {
                // STC OTP Verification
                params.put("otp_code", param);
            }
            call = ApiClient.getApiService().getPaymentStatus(paymentId, params);
        }
        call.enqueue(new Callback<PaymentStatusMainBean>() {
            @Override
            public void onResponse(Call<PaymentStatusMainBean> call, Response<PaymentStatusMainBean> response) {
                setLoading(false); // Hide Loader
                if (response.isSuccessful()) {
                    PaymentStatusMainBean mainBean = response.body();
                    // A missing body or a body code above 300 counts as failure. The dialog uses
                    // the body's message if there is one, and otherwise the HTTP message or a
                    // default, while the sheet stays open for a retry.
                    if (mainBean == null || mainBean.getCode() > 300) {
                        setLoading(false);
                        DialogUtils.showPaymentErrorDialog(ctx, mainBean != null ? mainBean.getMessage()
                                : Utils.getOrDefaultError(ctx, response.message()));
                        return;
                    }

                    try {
                        // The error sits several levels deep. If any level is missing, the
                        // exception is logged and errorMessage is cleared.
                        errorMessage = mainBean.getPaymentHash().getData().getError();
                    } catch (Exception e) {
                        Logger.errorWithThrowable("Error msg not accessible", e);
                        errorMessage = "";
                    }

                    // A server error is shown under the field of the current step, and the sheet
                    // stays open.
                    if (!TextUtils.isEmpty(errorMessage)) {
                        showFieldError(phoneCase, errorMessage);
                        return;
                    } else if (phoneCase) {
                        // Move on to the verification code (OTP code)
                        paymentHash = mainBean.getPaymentHash();
                        AppUtils.hideSoftInput(phoneInput);
                        verificationVisible = true;
                        playVerificationAnimation();
                        return;
                    }

                    if (listener != null) {
                        listener.onPaymentSuccess(mainBean);
                    }
                    // Close STC Payment Bottom Sheet
                    dismissSheet();
                    return;
                }
                // A non-2xx HTTP response shows a message dialog and leaves the sheet open.
                setLoading(false);
                DialogUtils.showDialogMessage(ctx, Utils.getOrDefaultError(ctx, response.message()));
            }

            @Override
            public void onFailure(Call<PaymentStatusMainBean> call, Throwable t) {
                // A transport failure closes the sheet. dismissSheet then fires onPhoneSubmitted
                // if errorMessage still holds text, and otherwise onCancel.
                setLoading(false);
                DialogUtils.showServerErrorDialogSafely(ctx);
                dismissSheet();
            }
        });
    }

    /**
     * Does nothing if the sheet is already showing.
     */
    public void showSheet() {
        if (null != bottomSheet && !bottomSheet.isShowing()) {
            bottomSheet.show();
        }
    }

    public void setListener(PaymentCallback listener) {
        this.listener = listener;
    }

    /**
     * While loading, the button text is blanked, the spinner shows and the card cannot be clicked,
     * which stops double submissions. Finishing restores the label and clickability.
     */
    private void setLoading(boolean loading) {
        if (loading) {
            doneButton.setText("");
            doneCard.setContentDescription("");
            doneCard.setClickable(false);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            doneButton.setText(context.getString(R.string.lbl_confirm));
            doneCard.setContentDescription(context.getString(R.string.lbl_confirm));
            doneCard.setClickable(true);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Slides the phone panel left by one screen width while fading it out over 1000 ms, with
     * fill-after holding the end state. When the animation ends the panels swap and confirm is
     * disabled until four characters are typed. The context must be an Activity because of the
     * cast.
     */
    private void playVerificationAnimation() {

        AnimationSet animSet = new AnimationSet(true);

        Animation translateAnim = new TranslateAnimation(0, -AppUtils.getScreenWidth((Activity) context), 0, 0);
        translateAnim.setDuration(1000);
        translateAnim.setFillAfter(true);

        Animation alphaAnim = new AlphaAnimation(1, 0);
        alphaAnim.setDuration(1000);
        alphaAnim.setFillAfter(true);

        animSet.addAnimation(translateAnim);
        animSet.addAnimation(alphaAnim);
        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mobileNumberLayout.setVisibility(View.GONE);
                verificationLayout.setVisibility(View.VISIBLE);
                setConfirmEnabled(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mobileNumberLayout.startAnimation(animSet);
    }

    /**
     * Converts every digit to the active script. The source is replaced only when the target
     * differs from the result. For example, with Arabic on, typing "5" gives "٥" and the field is
     * rewritten. The flag blocks the watcher calls that replace triggers and is cleared
     * afterwards.
     */
    public void syncFormattedText(Editable source, Editable target) {
        isUpdatingText = true;

        String currentText = source.toString();
        String targetText = target.toString();
        String newText;

        if (AppPrefs.isArabic()) {
            newText = FormatUtils.INSTANCE.toArabicDigits(currentText);
        } else {
            newText = FormatUtils.toWesternDigits(currentText);
        }

        if (!targetText.equals(newText)) {
            source.replace(0, source.length(), newText);
        }

        isUpdatingText = false;
    }

    /**
     * Picks the phone or the code input, error view and card, based on the step that made the
     * request.
     */
    private void showFieldError(boolean phoneCase, String text) {
        EditText input = phoneCase ? phoneInput : verificationInput;
        TextView errorView = phoneCase ? phoneErrorView : verificationErrorView;
        MaterialCardView card = phoneCase ? phoneCard : verificationCard;
        showInputError(input, errorView, card, text);
    }

    /**
     * Empty text clears the error: normal text colour, error view gone and a blue stroke. If input
     * is null the text colour is skipped, but errorView and card must not be null.
     */
    private void showInputError(EditText input, TextView errorView, MaterialCardView card, String text) {
        boolean hasError = !text.isEmpty();
        if (input != null) {
            int color = hasError ? R.color.red_lite_3 : R.color.text_color_5b;
            input.setTextColor(ContextCompat.getColor(context, color));
        }
        errorView.setVisibility(hasError ? View.VISIBLE : View.GONE);
        errorView.setText(text);
        setCardStroke(card, hasError);
    }

    private void setCardStroke(MaterialCardView card, boolean hasError) {
        card.setStrokeColor(ContextCompat.getColor(context, hasError ? R.color.red_lite_3 : R.color.sky_blue_color));
    }

    /**
     * Sets both enabled and clickable, so the card looks disabled and also ignores taps.
     */
    private void setConfirmEnabled(boolean enabled) {
        doneCard.setEnabled(enabled);
        doneCard.setClickable(enabled);
    }
}
