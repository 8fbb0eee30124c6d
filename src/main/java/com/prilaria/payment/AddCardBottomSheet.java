/*
 * Runs a card payment or card registration inside a bottom-sheet dialog, using the OPPWA mobile
 * SDK provider and the app's backend status endpoints. The constructor reads the extras and picks
 * one of three modes: full new-card entry, CVV-only for a saved card token, or no-args
 * registration. The pay button leads to one of two paths. CVV-only registers a token transaction
 * directly; the other modes first request checkout info and start the transaction when the SDK
 * confirms it. SDK callbacks then post statuses through ApiClient, poll the payment or
 * registration status, and finally dismiss the sheet and notify PaymentListener. checkoutId,
 * cardMode and flowType are shared across these steps, and show() must run before a pay click
 * because it creates the provider.
 */
package com.prilaria.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prilaria.R;
import com.prilaria.bean.PaymentCardsBean;
import com.prilaria.bean.PaymentHashBean;
import com.prilaria.bean.PaymentSaveMainBean;
import com.prilaria.bean.PaymentStatusMainBean;
import com.prilaria.bean.payment.addcard.SaveAddCard;
import com.prilaria.order.buyer.OrderPaymentManager;
import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.AppUtils;
import com.prilaria.utils.currency.CurrencyFormatter;
import com.prilaria.utils.analytics.errorlogging.ErrorReporter;
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter;
import com.prilaria.utils.payment.CardEditText;
import com.oppwa.mobile.connect.exception.PaymentError;
import com.oppwa.mobile.connect.exception.PaymentException;
import com.oppwa.mobile.connect.payment.BrandsValidation;
import com.oppwa.mobile.connect.payment.CheckoutInfo;
import com.oppwa.mobile.connect.payment.ImagesRequest;
import com.oppwa.mobile.connect.payment.PaymentParams;
import com.oppwa.mobile.connect.payment.card.BaseCardPaymentParams;
import com.oppwa.mobile.connect.payment.card.CardPaymentParams;
import com.oppwa.mobile.connect.payment.token.TokenPaymentParams;
import com.oppwa.mobile.connect.provider.Connect;
import com.oppwa.mobile.connect.provider.OppPaymentProvider;
import com.oppwa.mobile.connect.provider.Transaction;
import com.oppwa.mobile.connect.provider.TransactionType;

import network.ApiClient;
import com.oppwa.mobile.connect.provider.ITransactionListener;
import app.common.AccessibilityHelper;
import app.common.AppConstants;
import app.common.AppConstants.PaymentStatus;
import app.common.Logger;
import common.OrderUpdater;
import app.common.PaymentCardIconHelper;
import app.common.UiExtensionsKt;
import app.common.Utils;
import app.common.ViewUtils;
import app.binding.TooltipBinding2;
import app.dialog.ConfirmListener;
import app.dialog.DialogUtils;
import featureflags.FeatureFlags;
import app.obremex.ObreMexPaymentHelper;
import app.payment.CardExpiryValidator;
import app.payment.PaymentAnalytics;
import app.payment.PaymentMethod;
import tooltip.TooltipPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance receives view clicks, focus changes and the SDK transaction callbacks, so UI state
 * and payment progress live in the same object.
 */
public class AddCardBottomSheet implements View.OnClickListener, View.OnFocusChangeListener, ITransactionListener {
    /**
     * Three card modes. New card shows the full form. CVV-only pays with a saved card token.
     * No-args is set when the constructor gets null extras; it is not counted as adding a card, so
     * completed transactions update card registration status instead of paying.
     */
    private static final int modeNewCard = 1;
    private static final int modeCvvOnly = 2;
    private static final int modeNoArgs = 3;
    /**
     * Starts as new-card mode. The constructor switches it to CVV-only when the extras carry a
     * saved card, or to no-args when extras are null.
     */
    private int cardMode = modeNewCard;
    private final int defaultNewCardMode = modeNewCard;
    private final int defaultCvvMode = modeCvvOnly;
    CardEditText cardNumberInput;
    EditText cvvInput, nameInput, expiryInput;
    ImageView cardTypeIcon;
    /**
     * Tag passed to Logger for every SDK callback log line.
     */
    String logTag = "Payment AddCardBottomsheet";
    BottomSheetDialog dialog;
    /**
     * Length of the expiry text just before each edit. afterTextChanged compares it with the new
     * length to tell deletions apart, so backspacing over the slash is not undone by
     * auto-formatting.
     */
    private int previousExpiryLength = 0;
    private View buttonBackground, loadingOverlay, emptyTouchView, cvvTooltip, expiryTooltip, saveCardTooltip;
    private Context context;
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * paymentRequestId and cardValidationMessage are read only for flows other than ORDER_PAYMENT.
     * paymentRequestId addresses the recharge endpoints, and cardValidationMessage replaces the
     * default unsupported-brand message.
     */
    private String formattedAmount, paymentRequestId, cardValidationMessage, toolbarTitle, screenType;
    /**
     * Created lazily by getPaymentLogger(); read it through that method, not this field.
     */
    private ObreMexPaymentHelper paymentLogger;
    /**
     * Defaults to ORDER_PAYMENT and may be overridden by extras. It decides which id and endpoint
     * the backend calls use, and whether outcomes go to paymentListener (SUBSCRIPTION,
     * PAYMENT_PLATFORM) or to the backend.
     */
    private FlowType flowType = FlowType.ORDER_PAYMENT;
    private ProgressBar progressBar;
    private TextView cardError, amountText, dateError, cvvError, nameError, payButtonText;
    public TooltipPopup closeHandler;
    /**
     * Last error dialog. showPaymentError opens no new dialog while this one is showing, so
     * repeated failures do not stack dialogs.
     */
    public Dialog infoDialog;
    /**
     * Receives the server message after a card registration succeeds.
     */
    private MessageCallback messageCallback;
    /**
     * Brands accepted by validateCardNumber. isSupportedBrand compares them case-insensitively
     * with the CardEditText card type, and extras can replace the whole list.
     */
    private ArrayList<String> supportedBrands = new ArrayList<>(Arrays.asList("visa", "master", "mastercard", "mada", "amex"));
    /**
     * Subscription and payment-platform paths call this without a null check, so those flows need
     * setPaymentListener before the user can submit.
     */
    private PaymentListener paymentListener;
    /**
     * checkoutId starts from extras and is replaced when the backend reports an initiated payment
     * or returns registration data. callbackScheme builds the shopper result URL
     * "<scheme>://callback".
     */
    private String checkoutId = "", callbackScheme;
    private CardView payButton;
    public Utils chatHelper;
    /**
     * Created in show(); requestCheckout skips work while it is null.
     */
    private OppPaymentProvider checkoutProvider;
    /**
     * cardToken comes from the saved card for token payments; orderId addresses the order payment
     * endpoints and OrderUpdater.
     */
    private String cardToken = "", orderId = "";
    private PaymentCardsBean savedCard;
    private HashMap<String, String> paymentIcons;
    private AppCompatCheckBox saveCardCheckBox;
    /**
     * Parcel from extras that controls whether saving the card is mandatory, the checkbox label
     * and the save-card tooltip text.
     */
    private SaveAddCard saveCardConfig;
    private final ErrorReporter errorReporter = new SentryErrorReporter();
    /**
     * Passed unchanged to every PaymentAnalytics call.
     */
    private Map<String, Object> analyticsParams;
    /**
     * Registered in initViews and unregistered in dismissSheet. It lets a broadcast from outside
     * the sheet cancel a pending 3-D Secure step through cancelPendingOtp.
     */
    BroadcastReceiver otpCancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is matched case-insensitively, and a null intent is ignored.
            if (intent != null && "broadcast_otp_cancel".equalsIgnoreCase(intent.getAction())) {
                cancelPendingOtp();
            }
        }
    };


    /**
     * Reads all configuration from extras and builds the views at once, so context must be an
     * Activity (initViews and getActivity cast it). With null extras, no-args mode immediately
     * posts the initiate status to the card registration endpoint, whose reply supplies
     * checkoutId.
     */
    public AddCardBottomSheet(Context context, Bundle extras) {
        this.context = context;
        chatHelper = new Utils(context);

        if (extras != null) {

            // Missing checkout id and amount fall back to empty strings, so later concatenation
            // and formatting never see null from these two keys.
            checkoutId = extras.getString("extra_checkout_id", "");
            formattedAmount = extras.getString("extra_formatted_amount", "");
            // Presence of a saved card is what selects CVV-only mode further down.
            savedCard = (PaymentCardsBean) extras.getSerializable("extra_card");
            if (extras.containsKey("callback_scheme"))
                callbackScheme = extras.getString("callback_scheme");
            if (extras.containsKey("bottom_sheet_action"))
                flowType = (FlowType) extras.getSerializable("bottom_sheet_action");
            // Recharge, subscription and platform flows carry their own request id and brand-error
            // text; order payments use orderId and the stock message.
            if (flowType != FlowType.ORDER_PAYMENT) {
                paymentRequestId = extras.getString("payment_request_id");
                cardValidationMessage = extras.getString("card_validation_message");
            }
            if (extras.containsKey("order_id"))
                orderId = extras.getString("order_id");
            paymentIcons = (HashMap<String, String>) extras.getSerializable("payment_icons");
            if (savedCard != null) {
                // The token stands in for the card number in TokenPaymentParams when paying with
                // CVV only.
                cardToken = savedCard.getCardToken();
                cardMode = modeCvvOnly;
            }
            // Replaced only when the key is present; otherwise the default brand list stays.
            if (extras.containsKey(AppConstants.supportedCardsKey))
                supportedBrands = extras.getStringArrayList(AppConstants.supportedCardsKey);
            // The title falls back to the add-card string. CVV-only mode always overrides it,
            // whatever the extras say.
            toolbarTitle = extras.getString("toolbarTitle", context.getString(R.string.title_add_card));
            if (cardMode == modeCvvOnly) {
                toolbarTitle = context.getString(R.string.title_enter_cvv);
            }
            screenType = extras.getString("screen_type");

            analyticsParams = (HashMap<String, Object>) extras.getSerializable("analytics_params");
            saveCardConfig = extras.getParcelable("save_add_card");
        } else {
            // No-args registration starts right away; updateSaveStatus stores the checkoutId the
            // backend returns for the later transaction.
            cardMode = modeNoArgs;
            updateSaveStatus(PaymentStatus.initiateStatus);
        }
        initViews();
    }

    private void initViews() {
        // Inflated without a parent; the dialog adopts it through setContentView further down.
        sheetView = ((Activity) context).getLayoutInflater().inflate(R.layout.bottom_sheet_add_card_1, null);

        ((TextView) sheetView.findViewById(R.id.tvTitle)).setText(toolbarTitle);
        // The close icon gets a dedicated listener that reports cancellation for the current flow
        // and then dismisses the sheet.
        sheetView.findViewById(R.id.ivClose).setOnClickListener(this::onCloseClicked);
        payButton = sheetView.findViewById(R.id.cvPay);
        payButtonText = sheetView.findViewById(R.id.tvButtonText);
        amountText = sheetView.findViewById(R.id.tvAmount);
        cardTypeIcon = sheetView.findViewById(R.id.ivCardType);

        cardNumberInput = sheetView.findViewById(R.id.edCardNumber);
        cardTypeIcon = sheetView.findViewById(R.id.ivCardType);
        progressBar = sheetView.findViewById(R.id.pgCall);
        cardNumberInput = sheetView.findViewById(R.id.edCardNumber);
        // Makes the keyboard action on the card number move on to the next field.
        cardNumberInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        cvvInput = sheetView.findViewById(R.id.edCardCvv);
        expiryInput = sheetView.findViewById(R.id.edCardExpiryDate);
        nameInput = sheetView.findViewById(R.id.edNameOnCard);
        LinearLayout questionETExpiryLayout = sheetView.findViewById(R.id.llQuestionExpiry);
        LinearLayout questionETcvvLayout = sheetView.findViewById(R.id.llQuestionCvv);
        cardError = sheetView.findViewById(R.id.tvCardError);
        dateError = sheetView.findViewById(R.id.tvDateError);
        cvvError = sheetView.findViewById(R.id.tvCvvError);
        nameError = sheetView.findViewById(R.id.tvNameError);
        buttonBackground = sheetView.findViewById(R.id.flBg2);
        loadingOverlay = sheetView.findViewById(R.id.vBg1);
        emptyTouchView = sheetView.findViewById(R.id.viewEmpty);
        cvvTooltip = sheetView.findViewById(R.id.toolTipCvv);
        expiryTooltip = sheetView.findViewById(R.id.toolTipExpiry);
        saveCardTooltip = sheetView.findViewById(R.id.tooltipSaveCard);
        View closeIconETExpiry = sheetView.findViewById(R.id.ivCloseExpiry);
        View closeIconCvv = sheetView.findViewById(R.id.ivCloseCvv);
        // The checkbox must be looked up before getPayButtonLabel runs, because the label reads
        // its checked state.
        saveCardCheckBox = sheetView.findViewById(R.id.cbStoreForFuture);

        // All these views share onClick. The loading overlay needs a listener only so it takes
        // taps while loading; its id falls through to the default case.
        payButton.setOnClickListener(this);
        questionETExpiryLayout.setOnClickListener(this);
        questionETcvvLayout.setOnClickListener(this);
        loadingOverlay.setOnClickListener(this);
        emptyTouchView.setOnClickListener(this);
        closeIconETExpiry.setOnClickListener(this);
        closeIconCvv.setOnClickListener(this);

        // Focus changes drive border colours and per-field validation through onFocusChange.
        cardNumberInput.setOnFocusChangeListener(this);
        cvvInput.setOnFocusChangeListener(this);
        expiryInput.setOnFocusChangeListener(this);
        nameInput.setOnFocusChangeListener(this);

        // Sets the initial label from the checkbox state. In no-args mode the label is the save
        // text and is centred because no amount sits beside it.
        payButtonText.setText(getPayButtonLabel());
        if( !isAddingCard() ){
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) payButtonText.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            payButtonText.setLayoutParams(layoutParams);
        }
        // The amount is shown as a currency spannable; updateAmountAndLabel rebuilds it after the
        // loading state clears it.
        amountText.setText(CurrencyFormatter.buildCurrencySpannable(context, formattedAmount, null, null, Boolean.FALSE));
        payButton.setContentDescription(getPayButtonLabel());

        setupTextWatchers();

        ViewUtils.setTextDirectionByLocale(nameInput);

        dialog = new BottomSheetDialog(context, R.style.DialogStyle);
        // Sizing and expanding need the laid-out sheet, so they wait for the dialog's show event.
        dialog.setOnShowListener(this::onDialogShow);

        // setupSaveCard runs before the visibility check, so its listeners exist even where the
        // checkbox is hidden (CVV-only and no-args).
        setupSaveCard();
        saveCardCheckBox.setVisibility(cardMode == modeCvvOnly || cardMode == modeNoArgs ? View.GONE : View.VISIBLE);

        // Back and outside taps do not close the sheet; closing goes through the close icon, which
        // reports the cancellation first.
        dialog.setCancelable(false);
        dialog.setContentView(sheetView);
        // The keyboard stays hidden on open; onShowDelayed focuses the card field and opens it
        // later for new cards. Resize mode keeps the fields above the keyboard.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Paired with unregisterReceiver in dismissSheet.
        UiExtensionsKt.registerReceivers(getActivity(), otpCancelReceiver, "broadcast_otp_cancel");

        // Load analytics fire only for CVV-only (with a saved card) and new-card modes; no-args
        // mode sends none.
        if (cardMode == modeCvvOnly && savedCard != null) {
            PaymentAnalytics.trackCvvDetailsLoaded(getAnalyticsEvent(), screenType, savedCard.getAnalyticsName(), savedCard.getAnalyticsCode(), analyticsParams);
        } else if (cardMode == modeNewCard) {
            PaymentAnalytics.trackAddNewCardLoaded(getAnalyticsEvent(), screenType, saveCardCheckBox.isChecked(), analyticsParams);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The ivClose case is reached only if that view's click listener is this object; initViews
        // gives ivClose its own listener.
        switch (v.getId()) {
            case R.id.cvPay:
                // When offline, loading is cleared and the connection message shown before any SDK
                // or backend call.
                if (!chatHelper.isNetworkConnected()) {
                    setLoadingOnUi(false);
                    showError(null, context.getString(R.string.msg_info_internet_connection));
                    return;
                }
                // Submits only when chatHelper.isClickAllowed() returns true; the keyboard is
                // hidden first so the error dialog or 3-D Secure page is not covered.
                if (chatHelper.isClickAllowed()) {
                    AppUtils.hideSoftInput(sheetView);
                    submitForm();
                }
                break;
            case R.id.ivClose:
                closeHandler.close();
                break;
            case R.id.llQuestionCvv:
                showCvvOrExpiryTooltip(true);
                break;
            case R.id.llQuestionExpiry:
                showCvvOrExpiryTooltip(false);
                break;
            case R.id.ivCloseExpiry:
            case R.id.ivCloseCvv:
            // All of these close whatever tooltip is visible; viewEmpty is the full-screen catcher
            // shown behind a tooltip.
            case R.id.toolTipCross:
            case R.id.viewEmpty:
                hideTooltips();
                break;
            default:
                break;
        }
    }

    private View sheetView;

    /**
     * CVV-only reports under "add_cvv"; both other modes report under "add_new_card".
     */
    private String getAnalyticsEvent() {
        if (cardMode == modeCvvOnly) {
            return "add_cvv";
        } else {
            return "add_new_card";
        }
    }

    /**
     * CVV-only shows loading and pays at once with the token. The other modes first ask the SDK
     * for checkout info, and requestCheckout turns on loading only if the provider exists.
     */
    private void submitForm() {
        trackSubmit();
        switch (cardMode) {
            case modeCvvOnly:
                setLoadingOnUi(true);
                payWithSavedCard();
                break;
            case modeNoArgs:
            case modeNewCard:
                requestCheckout(checkoutId);
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors the load analytics: no-args submissions are not tracked.
     */
    private void trackSubmit() {
        if (cardMode == modeCvvOnly && savedCard != null) {
            PaymentAnalytics.trackCvvDetailsSubmitted(getAnalyticsEvent(), screenType, savedCard.getAnalyticsName(), savedCard.getAnalyticsCode(), analyticsParams);
        } else if (cardMode == modeNewCard) {
            PaymentAnalytics.trackAddCardDetailsSubmitted(getAnalyticsEvent(), screenType, saveCardCheckBox.isChecked(), analyticsParams);
        }
    }

    /**
     * Asynchronous. The SDK answers in paymentConfigRequestSucceeded or paymentConfigRequestFailed
     * on this object. With a null provider nothing happens, and loading stays off.
     */
    private void requestCheckout(String checkoutId) {
        OppPaymentProvider provider = checkoutProvider;
        if (provider != null) {
            provider.requestCheckoutInfo(checkoutId, this);
            setLoadingOnUi(true);
        }
    }


    /**
     * Pays a saved card by sending checkoutId, token, brand and the typed CVV as
     * TokenPaymentParams, then registers the transaction with this object as listener.
     * Subscription flows are told the payment started; other flows post the submit status against
     * paymentRequestId for recharge or orderId otherwise. If the SDK rejects the parameters,
     * loading is cleared and its message shown.
     */
    private void payWithSavedCard() {
        try {
            PaymentParams paymentParams = new TokenPaymentParams(checkoutId, cardToken, savedCard.getBrand(), cvvInput.getText().toString());
            // The SDK sends the shopper back to this URL after an external step such as 3-D
            // Secure.
            paymentParams.setShopperResultUrl(callbackScheme + "://callback");
            Transaction transaction = new Transaction(paymentParams);
            checkoutProvider.registerTransaction(transaction, this);
            if (isSubscriptionFlow()) {
                paymentListener.onPaymentStarted();
            } else {
                chatHelper.sendPaymentStatus(getSubmitStatus()
                        , "credit_card",
                        flowType == FlowType.ADD_RECHARGE_BALANCE ? paymentRequestId : orderId,
                        "", flowType == FlowType.ADD_RECHARGE_BALANCE);
            }
        } catch (PaymentException e) {
            Logger.errorFromThrowable(e);
            setLoadingOnUi(false);
            showError(null, e.getError().getErrorMessage());
        }
    }

    /**
     * True for new-card and CVV-only; false only in no-args mode, where completions update card
     * registration instead of reporting payment status.
     */
    private boolean isAddingCard() {
        return cardMode == modeNewCard || cardMode == modeCvvOnly;
    }

    /**
     * These two flows report outcomes through paymentListener instead of the backend status
     * endpoints.
     */
    private boolean isSubscriptionFlow() {
        return flowType == FlowType.SUBSCRIPTION
                || flowType == FlowType.PAYMENT_PLATFORM;
    }

    /**
     * Normalises the CardEditText type to the SDK brand names it accepts. Only exact
     * case-insensitive matches map: "visa" gives "VISA", while "mastercard" gives "UNKNOWN"
     * because only "MASTER" is matched.
     */
    private String mapCardBrand() {
        String selectedCardType = cardNumberInput.getCardType();
        if (selectedCardType.equalsIgnoreCase("VISA")) {
            return "VISA";
        } else if (selectedCardType.equalsIgnoreCase("MASTER")) {
            return "MASTER";
        } else if (selectedCardType.equalsIgnoreCase("AMEX")) {
            return "AMEX";
        } else if (selectedCardType.equalsIgnoreCase("MADA")) {
            return "MADA";
        } else {
            return "UNKNOWN";
        }
    }

    /**
     * Runs on the UI thread, posted from paymentConfigRequestSucceeded.
     */
    private void startCheckout() {
        startTransaction(checkoutId);
    }

    /**
     * Idempotent through the progress bar's visibility: turning loading on twice, or off while
     * already off, does nothing. Loading blanks the label, amount and content description and
     * disables the button. Clearing rebuilds them through updateAmountAndLabel. Nothing changes
     * while the activity is finishing.
     */
    private void applyLoadingState(boolean loading) {
        if (loading && !getActivity().isFinishing() && progressBar.getVisibility() != View.VISIBLE) {
            payButtonText.setText("");
            amountText.setText("");
            payButton.setContentDescription("");
            progressBar.setVisibility(View.VISIBLE);
            loadingOverlay.setVisibility(View.VISIBLE);
            buttonBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.text_color_5b_35));
            payButton.setEnabled(false);
        } else if (!loading && !getActivity().isFinishing() && progressBar.getVisibility() == View.VISIBLE) {
            updateAmountAndLabel();
            progressBar.setVisibility(View.GONE);
            loadingOverlay.setVisibility(View.GONE);
            buttonBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            payButton.setEnabled(true);

        }
    }



    /**
     * Adding-card modes show "save and pay" when the checkbox is ticked and "pay" otherwise;
     * no-args mode shows the save label.
     */
    private CharSequence getPayButtonLabel() {
        if (isAddingCard()) {
            return context.getString(saveCardCheckBox.isChecked() ? R.string.lbl_save_pay : R.string.lbl_pay);
        } else {
            return context.getResources().getString(R.string.lbl_save_f_caps);
        }
    }

    /**
     * Shows the saved card read-only. Brand and last digits go to the number field. Expiry becomes
     * MM/YY from the last two digits of the year, so month "07" and year "2027" give "07/27"; the
     * year string needs at least two characters. The name gets a fixed non-empty placeholder so
     * the field is not blank.
     */
    private void fillSavedCardFields() {
        cardNumberInput.showSavedCard(savedCard.getBrand(), savedCard.getLastDigits());
        cardNumberInput.setEnabled(false);
        cardNumberInput.setTextColor(ContextCompat.getColor(context, R.color.text_color_5b_59));

        String expYear = savedCard.getExpiryYear();
        String expMonth = savedCard.getExpiryMonth();
        String formattedExpiry = expMonth + "/" + expYear.substring(expYear.length() - 2);
        // setText runs the expiry watcher: "07/27" has 5 characters and a slash, so a valid date
        // moves focus to the CVV field, which is the only editable field here.
        expiryInput.setText(formattedExpiry);
        expiryInput.setEnabled(false);
        expiryInput.setTextColor(ContextCompat.getColor(context, R.color.text_color_5b_59));

        nameInput.setText("XXXXXX");
        nameInput.setEnabled(false);
        nameInput.setTextColor(ContextCompat.getColor(context, R.color.text_color_5b_59));
    }

    /**
     * Posted 200 ms after the dialog shows so focus and the saved-card fill happen once the sheet
     * has settled.
     */
    private void onShowDelayed() {
        focusCardAndSetListener();
        if (cardMode == modeCvvOnly) {
            fillSavedCardFields();
        }
    }

    /**
     * Sets the peek height to the inflated view's height and expands the sheet. The added callback
     * snaps the sheet back to expanded whenever dragging starts, so it cannot be swiped down.
     */
    private void onDialogShow(DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        int screenHeight = sheetView.getHeight();
        bottomSheetBehavior.setPeekHeight(screenHeight);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetStateCallback(this));
        new Handler().postDelayed(this::onShowDelayed, 200);
    }

    /**
     * Restores the label, amount and content description that applyLoadingState blanked; it is
     * also called when the save-card state changes.
     */
    private void updateAmountAndLabel() {
        payButtonText.setText(getPayButtonLabel());
        amountText.setText(CurrencyFormatter.buildCurrencySpannable(context, formattedAmount, null, null, Boolean.FALSE));
        payButton.setContentDescription(getPayButtonLabel());
    }

    /**
     * Four watchers handle auto-advance between fields and expiry formatting, and re-check whether
     * the pay button may be enabled.
     */
    private void setupTextWatchers() {
        cardNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the digits reach the length CardEditText expects for this card type, a
                // valid new card moves focus to expiry; an invalid one shows its error instead.
                if (getCardNumberText().length() >= cardNumberInput.getValidLengthOfCard()) {
                    if (savedCard == null && TextUtils.isEmpty(validateCardNumberAndShowError())) {
                        expiryInput.requestFocus();
                    }
                }
                // Only an enabled button is re-checked here. A disabled one is re-evaluated by
                // focus changes and by the name watcher, which always re-checks.
                if (payButton.isEnabled())
                    updatePayButtonState();
            }
        });
        expiryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Captured before each edit so afterTextChanged can detect a deletion.
                previousExpiryLength = charSequence.length();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    int length = expiryInput.getText().toString().trim().length();
                    // Deletions and texts of three or more characters take the first branch, so
                    // backspacing "12/" to "12" falls through without adding the slash back.
                    if (previousExpiryLength > length || length >= 3) {
                        if (length > 2 && !expiryInput.getText().toString().trim().contains("/")) {
                            // Typed or pasted digits without a slash keep the first two characters
                            // and the last one, so "123" becomes "12/3". setText runs this watcher
                            // again, but the new text has a slash and nothing more changes.
                            expiryInput.setText(expiryInput.getText().toString().trim().substring(0, 2) + "/" + expiryInput.getText().toString().trim().substring(length - 1, length));
                            expiryInput.setSelection(expiryInput.getText().length());
                        } else if (length == 5) {
                            if (isExpiryValid())
                                cvvInput.requestFocus();
                            else
                                validateExpiryWithUi(true);
                        }
                    } else {
                        // Short inputs are parsed as a number; non-digit text throws and is only
                        // logged by the outer catch.
                        int prefixText = Integer.parseInt(expiryInput.getText().toString());
                        // A first digit of 2 to 9 cannot start a two-digit month, so "3" becomes
                        // "03/". "1" is left alone to allow 10 to 12.
                        if (length == 1 && prefixText >= 2) {
                            expiryInput.setText("0" + prefixText + "/");
                            expiryInput.setSelection(3);
                        } else if (length == 2 && prefixText <= 12) {
                            expiryInput.setText(expiryInput.getText().toString() + "/");
                            expiryInput.setSelection(3);
                        } else if (length == 2 && prefixText > 12) {
                            expiryInput.setText("1");
                            expiryInput.setSelection(1);
                        }
                    }
                    if (payButton.isEnabled()) {
                        updatePayButtonState();
                    }

                } catch (Exception e) {
                    Logger.errorFromThrowable(e);
                }
            }
        });
        cvvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Once the CVV reaches the expected length, a saved card re-checks the pay button;
                // a new card moves on to the name field.
                if (editable.length() >= cardNumberInput.getValidLengthOfCVV()) {
                    if (savedCard != null) {
                        updatePayButtonState();
                    } else {
                        nameInput.requestFocus();
                    }
                }
                if (payButton.isEnabled()) {
                    updatePayButtonState();
                }
            }
        });
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The name is the last field, so every edit re-checks the whole form; this is also
                // how a disabled button gets re-enabled.
                updatePayButtonState();
            }
        });
    }

    private boolean isExpiryValid() {
        return CardExpiryValidator.isValidExpiry(getExpiryMonth(), getExpiryYear());
    }

    /**
     * Called by CardEditText whenever it detects a brand. AMEX allows a 4-digit CVV. Other brands
     * allow 3, and an existing longer CVV is cleared because a length filter only affects later
     * edits.
     */
    private void applyCardBrandStyle(String cardBrand) {
        PaymentCardIconHelper.INSTANCE.loadCardIconFromBrand(cardTypeIcon, cardBrand, paymentIcons);
        if (cardBrand.equals("AMEX")) {
            cvvInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        } else {
            if (cvvInput.getText().toString().trim().length() > 3) {
                cvvInput.setText("");
            }
            cvvInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        }
    }

    /**
     * These helpers only paint errors, and only when showError is true and the validator returns a
     * message; they never hide an error.
     */
    private void validateNameWithUi(boolean showError) {
        if (showError) {
            String message = validateCardHolder();
            if (!TextUtils.isEmpty(message)) {
                showFieldError(nameError, nameInput, nameInput, message);
            }
        }
    }

    private void validateExpiryWithUi(boolean showError) {
        if (showError) {
            String message = validateExpiry();
            if (!TextUtils.isEmpty(message)) {
                showFieldError(dateError, expiryInput, expiryInput, message);
            }
        }
    }

    private void validateCvvWithUi(boolean showError) {
        if (showError) {
            String message = validateCvv();
            if (!TextUtils.isEmpty(message)) {
                showFieldError(cvvError, cvvInput, cvvInput, message);
            }
        }
    }

    /**
     * Returns the message so the card-number watcher can tell whether it may advance focus to
     * expiry.
     */
    private String validateCardNumberAndShowError() {
        String message = validateCardNumber();
        if (!TextUtils.isEmpty(message)) {
            showFieldError(cardError, cardNumberInput, cardNumberInput, message);
        }
        return message;
    }

    /**
     * Every call in this class passes the same EditText as both inputLayout and inputWrapper, so
     * the red border and red text land on one view.
     */
    private void showFieldError(TextView errorView, EditText inputLayout, View inputWrapper, String message) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(message);
        inputWrapper.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_red_1_5));
        inputLayout.setTextColor(ContextCompat.getColor(context, R.color.red_lite_3));

    }

    /**
     * Checks run in order and the first failure wins: blank, shorter than the length CardEditText
     * expects, rejected by the SDK number check (new cards only), then unsupported brand. An empty
     * string means valid.
     */
    private String validateCardNumber() {
        if (TextUtils.isEmpty(getCardNumberText())) {
            return context.getString(R.string.payment_error_blank_field);
        }
        if (getCardNumberText().length() < cardNumberInput.getValidLengthOfCard()) {
            return context.getString(R.string.payment_error_min_card_digit, String.valueOf(cardNumberInput.getValidLengthOfCard()));
        }
        if (isNewCardEntry() && !CardPaymentParams.isNumberValid(getCardNumberText(), true)) {
            return context.getString(R.string.payment_error_card_number_invalid);
        }

        // The brand check runs when getPaymentLogger().isEgyptUser() is true or the skip flag is
        // off. Order payments get the stock message; other flows get cardValidationMessage from
        // extras.
        if (getPaymentLogger().isEgyptUser() || !FeatureFlags.skipAcceptedCardValidationHyperpay.isEnabled()) {
            if (!isSupportedBrand(cardNumberInput.getCardType())) {
                return flowType == FlowType.ORDER_PAYMENT ? context.getString(R.string.payment_error_valid_card_brand) : cardValidationMessage;
            }
        }
        return "";
    }


    /**
     * Empty text is reported as blank. Anything else must give a valid month and year; a partial
     * "12/3" yields an empty year and fails.
     */
    private String validateExpiry() {
        if (TextUtils.isEmpty(expiryInput.getText().toString())) {
            return context.getString(R.string.payment_error_blank_field);
        }
        if (!isExpiryValid()) {
            return context.getString(R.string.checkout_error_expiration_date_invalid);
        }
        return "";
    }

    private String validateCardHolder() {
        if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
            return context.getString(R.string.payment_error_blank_field);
        }
        // The name is trimmed before both checks, so spaces alone count as blank.
        if (!CardPaymentParams.isHolderValid(nameInput.getText().toString().trim())) {
            return context.getString(R.string.checkout_error_card_holder_invalid);
        }
        return "";
    }

    private String validateCvv() {
        if (TextUtils.isEmpty(cvvInput.getText().toString())) {
            return context.getString(R.string.payment_error_blank_field);
        }
        // The message includes the CVV length CardEditText expects, for example 4 for AMEX.
        if (!BaseCardPaymentParams.isCvvValid(cvvInput.getText().toString().trim())) {
            return context.getString(R.string.payment_error_security_code_invalid, String.valueOf(cardNumberInput.getValidLengthOfCVV()));
        }

        return "";
    }

    /**
     * SDK callbacks and delayed tasks may arrive off the main thread, so view changes are always
     * posted to the Activity's UI thread.
     */
    private void setLoadingOnUi(boolean isLoading) {
        getActivity().runOnUiThread(() -> applyLoadingState(isLoading));
    }

    /**
     * Clears loading and shows the parsed description with the SDK's numeric error code, then
     * reports to the error reporter. Adding-card modes also refresh the chat list and report the
     * failure, to the listener for subscription flows or to the backend otherwise.
     */
    @Override
    public void transactionFailed(Transaction transaction, PaymentError paymentError) {
        Logger.errorWithTag(logTag, "Hyperpay callback transactionFailed paymentError: " + paymentError.getErrorMessage());
        setLoadingOnUi(false);
        showErrorOnUi(null, getErrorDescription(paymentError), String.valueOf(paymentError.getErrorCode().getCode()), false);
        errorReporter.logCaughtError("AddCardBottomSheet - transactionFailed",
                getPaymentLogger().toErrorPairs(getErrorDescription(paymentError)),
                getPaymentLogger().getErrorPairs(getErrorJson(paymentError))
        );
        if (isAddingCard()) {
            chatHelper.broadcast("refresh_chat_list");
            if (isSubscriptionFlow()) {
                paymentListener.onPaymentFailed(getErrorJson(paymentError), "" + paymentError.getErrorCode());
            } else {
                reportPaymentFailure(getStatusCodeForFlow(), "credit_card"
                        , getErrorJson(paymentError), "" + paymentError.getErrorCode());
            }
        }
    }

    /**
     * errorInfo is parsed as JSON and its "description" read. A parse failure or a missing key
     * falls back to the plain SDK message.
     */
    private String getErrorDescription(PaymentError paymentError) {
        try {
            return (new JSONObject(paymentError.getErrorInfo())).getString("description");
        } catch (Exception e) {
            Logger.errorFromThrowable(e);
            return paymentError.getErrorMessage();
        }
    }

    /**
     * Re-serialises errorInfo as compact JSON for backend and listener reports, falling back to
     * the plain message when it is not JSON.
     */
    private String getErrorJson(PaymentError paymentError) {
        try {
            return (new JSONObject(paymentError.getErrorInfo())).toString();
        } catch (Exception e) {
            Logger.errorFromThrowable(e);
            return paymentError.getErrorMessage();
        }
    }

    /**
     * Failure status sent to the backend: rejected for recharge, aborted for every other flow.
     */
    private String getStatusCodeForFlow() {
        return flowType == FlowType.ADD_RECHARGE_BALANCE
                ? PaymentStatus.rejectedStatus
                : PaymentStatus.paymentAbortedStatus;
    }

    /**
     * Required by the SDK listener interface; brand validation and image requests are not used
     * here, so these callbacks do nothing.
     */
    @Override
    public void brandsValidationRequestFailed(PaymentError paymentError) {
    }

    /**
     * A null transaction is treated as a failure: it is logged, loading is cleared, and it is
     * reported to the listener or the backend. Otherwise handling moves on with the transaction
     * type and the checkout id the transaction was built with.
     */
    @Override
    public void transactionCompleted(Transaction transaction) {
        Logger.infoWithTag(logTag, "Hyperpay callback transactionCompleted " + transaction);
        if (transaction == null) {

            errorReporter.logCaughtError("AddCardBottomSheet - transactionFailed",
                    getPaymentLogger().toErrorPairs("Transaction is null"),
                    getPaymentLogger().getOrderPairs()
            );
            setLoadingOnUi(false);

            String reason = AppConstants.transactionNullReason;

            if (isSubscriptionFlow()) {
                paymentListener.onPaymentFailed(reason, context.getString(R.string.msg_error_transaction_null));
            } else {
                reportPaymentFailure(getStatusCodeForFlow(), "credit_card", "transaction null", "");
            }

        } else {
            onTransactionCompleted(transaction.getTransactionType(), transaction.getPaymentParams().getCheckoutId());
        }
    }

    /**
     * Only the null check uses checkoutInfo. When it is present, the transaction is built and
     * started on the UI thread.
     */
    @Override
    public void paymentConfigRequestSucceeded(CheckoutInfo checkoutInfo) {
        Logger.infoWithTag(logTag, "Hyperpay callback paymentConfigRequestSucceeded checkoutInfo: " + checkoutInfo);
        if (checkoutInfo == null) {
            setLoadingOnUi(false);
            showError(null, null);
            errorReporter.logCaughtError("AddCardBottomSheet - checkoutInfo is null",
                    null,
                    getPaymentLogger().getOrderPairs()
            );
        } else
            getActivity().runOnUiThread(this::startCheckout);
    }

    /**
     * Loading is not cleared directly here: showError leads to showPaymentError, which clears it.
     * The failure is reported only in adding-card modes.
     */
    @Override
    public void paymentConfigRequestFailed(PaymentError paymentError) {
        Logger.errorWithTag(logTag, "Hyperpay callback paymentConfigRequestFailed paymentError" + paymentError.getErrorMessage());
        if (isAddingCard()) {
            if (isSubscriptionFlow()) {
                paymentListener.onPaymentFailed(getErrorJson(paymentError), "" + paymentError.getErrorCode());
            } else {
                reportPaymentFailure(getStatusCodeForFlow(), "credit_card", getErrorJson(paymentError), "" + paymentError.getErrorCode());
            }
        }

        showError(null, getErrorDescription(paymentError));
        errorReporter.logCaughtError("AddCardBottomSheet - paymentConfigRequestFailed",
                getPaymentLogger().toErrorPairs(getErrorDescription(paymentError)),
                getPaymentLogger().getErrorPairs(getErrorJson(paymentError))
        );
    }

    @Override
    public void requestFinished() {
    }

    @Override
    public void imagesRequestSucceeded(ImagesRequest imagesRequest) {
    }

    @Override
    public void brandsValidationRequestSucceeded(BrandsValidation brandsValidation) {
    }

    /**
     * Posts a status with payment type, error code and description to the recharge endpoint
     * (paymentRequestId) or the order endpoint (orderId). Callers in this class pass
     * getStatusCodeForFlow(); on success that status leads to a status fetch, while the submit
     * status instead broadcasts the SDK's before-submit action.
     */
    public void reportPaymentFailure(String statusString, String paymentCode, String errorDesc, String errorCode) {

        Map<String, String> args = new HashMap<>();
        args.put("payment_type_code", paymentCode);
        args.put("error_code", errorCode);
        args.put("error_desc", errorDesc);
        args.put("status", statusString);

        Call<PaymentStatusMainBean> call = flowType == FlowType.ADD_RECHARGE_BALANCE
                ? ApiClient.getApi().updateUserPayment(paymentRequestId, args)
                : ApiClient.getApi().updatePaymentProcess(orderId, args);
        call.enqueue(new Callback<PaymentStatusMainBean>() {
            @Override
            public void onResponse(Call<PaymentStatusMainBean> call, Response<PaymentStatusMainBean> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Body codes up to 300 count as success, so 200 passes while 400 shows the
                    // server message.
                    if (response.body().getCode() <= 300) {

                        if (statusString.equalsIgnoreCase(getSubmitStatus())) {
                            chatHelper.broadcast("com.oppwa.mobile.connect.checkout.dialog.action.ACTION_ON_BEFORE_SUBMIT");
                            setLoadingOnUi(false);
                        } else if (statusString.equalsIgnoreCase(getStatusCodeForFlow())) {
                            // callingFrom 2 tells fetchPaymentStatus that this follows a reported
                            // abort, so a processing result dismisses the sheet instead of
                            // reporting success.
                            fetchPaymentStatus("credit_card", PaymentStatus.paidStatus, 2, TransactionType.SYNC);
                        }
                    } else {
                        showErrorOnUi(null, response.body().getMessage(), errorCode, false);
                        setLoadingOnUi(false);
                    }

                } else {
                    showErrorOnUi(null, response.message(), errorCode, false);
                    setLoadingOnUi(false);
                }
            }

            @Override
            public void onFailure(Call<PaymentStatusMainBean> call, Throwable t) {
                setLoadingOnUi(false);
                showErrorOnUi(null, null, errorCode, false);
            }
        });
    }

    /**
     * callingFrom 1 means the call came after a completed sync transaction, and 2 means it came
     * after a reported abort. Offline, it clears any loading state and shows the connection error.
     */
    private void fetchPaymentStatus(String paymentCode, String statusString, int callingFrom, TransactionType transactionType) {
        if (!Utils.isNetworkAvailable(context)) {
            setLoadingOnUi(false);
            showError(null, context.getString(R.string.msg_info_internet_connection));
            return;
        }

        Map<String, String> args = new HashMap<>();
        args.put("payment_type_code", paymentCode);
        args.put("status", statusString);

        // Recharge uses checkPaymentStatus with only paymentRequestId, so args are not sent; order
        // payments send args with orderId.
        Call<PaymentStatusMainBean> call = flowType == FlowType.ADD_RECHARGE_BALANCE
                ? ApiClient.getApi().checkPaymentStatus(paymentRequestId)
                : ApiClient.getApi().getPaymentStatus(orderId, args);
        call.enqueue(new Callback<PaymentStatusMainBean>() {
            @Override
            public void onResponse(Call<PaymentStatusMainBean> call, Response<PaymentStatusMainBean> response) {
                // Loading is cleared first on every response. A failed HTTP response with no body
                // shows nothing further.
                setLoadingOnUi(false);
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() <= 300) {
                        PaymentStatusMainBean paymentStatusMainBean = response.body();

                        // Paid results refresh the chat list, hand the payment hash to the
                        // listener and dismiss the sheet. Unpaid results are split by status:
                        // processing, initiated and rejected; any other status only hides the
                        // keyboard.
                        if (!paymentStatusMainBean.getPaymentHash().isPaid()) {
                            AppUtils.hideKeyboard(getActivity());
                            if (paymentStatusMainBean.getPaymentHash().getPaymentStatus().equalsIgnoreCase(PaymentStatus.processingStatus)) {

                                // After a completed sync transaction, processing counts as success
                                // for the listener and the sheet stays open. After an abort, the
                                // order or request is marked aborted or rejected with a note, the
                                // chat list is refreshed and the sheet dismissed.
                                if (callingFrom == 1) {
                                    paymentListener.onPaymentSuccess(transactionType, paymentStatusMainBean.getPaymentHash());
                                } else {
                                    chatHelper.sendPaymentStatus(getStatusCodeForFlow()
                                            , "credit_card",
                                            flowType == FlowType.ADD_RECHARGE_BALANCE ? paymentRequestId : orderId,
                                            "due to payment processing", flowType == FlowType.ADD_RECHARGE_BALANCE);
                                    chatHelper.broadcast("refresh_chat_list");
                                    dismissSheet(true);
                                }
                            } else if (paymentStatusMainBean.getPaymentHash().getPaymentStatus().equalsIgnoreCase(PaymentStatus.initiatedStatus)) {
                                // An initiated status carries a fresh checkout id, stored so the
                                // next attempt uses it. The generic error is shown, and after a
                                // completed transaction the mismatch is also sent to the error
                                // reporter.
                                checkoutId = response.body().getPaymentHash().getData().getCheckoutId();
                                chatHelper.broadcast("refresh_chat_list");
                                showError(null, null);
                                if (callingFrom == 1) {
                                    errorReporter.logCaughtError("AddCardBottomSheet - failed after transaction complete - not paid to backend",
                                            null,
                                            getPaymentLogger().getOrderPairs()
                                    );
                                }
                            } else if (paymentStatusMainBean.getPaymentHash().getPaymentStatus().equalsIgnoreCase(PaymentStatus.rejectedStatus)) {

                                // Shows the server's rejection text with auto-dismiss, so
                                // confirming the dialog also closes the sheet.
                                showErrorOnUi(null, paymentStatusMainBean.getPaymentHash().data.getError(), String.valueOf(1001), true);
                            }
                        } else {
                            chatHelper.broadcast("refresh_chat_list");
                            paymentListener.onPaymentSuccess(transactionType, paymentStatusMainBean.getPaymentHash());
                            dismissSheet(true);
                        }
                    } else {
                        showError(null, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<PaymentStatusMainBean> call, Throwable t) {
                // A transport failure shows the app's default error dialog instead of the sheet's
                // own error dialog.
                DialogUtils.showDefaultErrorMessage(getActivity());
                setLoadingOnUi(false);
            }
        });
    }

    /**
     * Status posted when a transaction is submitted; recharge and order flows use different
     * constants.
     */
    private String getSubmitStatus() {
        return flowType == FlowType.ADD_RECHARGE_BALANCE ? PaymentStatus.processingStatus : PaymentStatus.paymentProcessingStatus;
    }

    /**
     * Sync transactions are checked on the UI thread after a delay. Async ones (for example after
     * a redirect) in adding-card modes hand the checkout id to the listener, clear the global
     * in-progress flag and, for order payments, refresh the order. No-args mode completes the card
     * registration.
     */
    private void onTransactionCompleted(TransactionType transactionType, String id) {
        Logger.infoWithTag(logTag, "onTransactionCompleted transactionType" + transactionType);
        if (transactionType == TransactionType.SYNC) {
            getActivity().runOnUiThread(() ->
                    scheduleStatusCheck(transactionType));

        } else if (isAddingCard()) {
            if (paymentListener != null) {
                paymentListener.onPaymentCompleted(id);
            }
            OrderPaymentManager.paymentInProgress = false;
            if (flowType == FlowType.ORDER_PAYMENT) {
                notifyOrderPaidOnUi();
            }

        } else {
            updateSaveStatus(PaymentStatus.completeStatus);
        }
    }

    /**
     * OrderUpdater is built with this context and run on the UI thread.
     */
    private void notifyOrderPaidOnUi() {
        getActivity().runOnUiThread(this::notifyOrderUpdated);
    }

    private void notifyOrderUpdated() {
        new OrderUpdater(context).update(orderId, true);
    }

    /**
     * Given to the SDK as its 3-D Secure workflow listener, which needs the host Activity to show
     * its screens.
     */
    private Activity castActivity() {
        return ((Activity) context);
    }

    /**
     * With a config, mandatory saving pre-checks the box before any listener is attached, so
     * updateAmountAndLabel refreshes the label by hand. A custom label replaces the text, every
     * tap shows the tooltip, and check changes go through updateSaveCardToggled. Without a config,
     * check changes only refresh the button label.
     */
    private void setupSaveCard() {
        if (saveCardConfig != null) {
            if (saveCardConfig.isMandatory()) {
                saveCardCheckBox.setChecked(true);
                saveCardCheckBox.setButtonDrawable(R.drawable.ic_checkbox_oval_selected_disabled);
            }

            String customMessage = saveCardConfig.getMessage();
            if (customMessage != null && !customMessage.isEmpty()) {
                saveCardCheckBox.setText(customMessage);
            }

            String tooltipTitle = saveCardConfig.getTooltipTitle();
            String tooltipMessage = saveCardConfig.getTooltip();

            saveCardCheckBox.setOnClickListener(view ->
                    onTooltipClick(tooltipMessage, tooltipTitle, view)
            );
            saveCardCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                    updateSaveCardToggled(tooltipMessage, tooltipTitle, buttonView, isChecked)
            );
            updateAmountAndLabel();
        } else {
            saveCardCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                updateSaveCardLabel(buttonView, isChecked);
            });
        }
        // Pre-checking by feature flag happens after the listeners are attached, so it also
        // updates the label.
        if (cardMode == modeNewCard && FeatureFlags.enableSaveCardToggleByDefault.isEnabled())
            saveCardCheckBox.setChecked(true);
    }

    private void onTooltipClick(String tooltipMessage, String tooltipTitle, View view) {
        showTooltip(tooltipMessage, tooltipTitle);
    }

    /**
     * Only the current checkbox state matters; getPayButtonLabel reads it again instead of using
     * the parameters.
     */
    private void updateSaveCardLabel(CompoundButton buttonView, boolean isChecked) {
        payButtonText.setText(getPayButtonLabel());
        payButton.setContentDescription(getPayButtonLabel());
    }

    /**
     * When saving is mandatory, the tooltip is shown and the box forced back on. Unchecking
     * therefore runs this twice: once with false, which re-checks, and once with true from that
     * re-check. The recursion stops because setChecked with an unchanged value fires no callback.
     */
    private void updateSaveCardToggled(String tooltipMessage, String tooltipTitle, CompoundButton buttonView, boolean isChecked) {
        if (tooltipMessage != null && !tooltipMessage.isEmpty()) {
            if (saveCardConfig.isMandatory())
                showTooltip(tooltipMessage, tooltipTitle);
        }

        if (saveCardConfig.isMandatory()) {
            saveCardCheckBox.setChecked(true);
        } else {
            saveCardCheckBox.setChecked(isChecked);
        }
        updateAmountAndLabel();
    }

    /**
     * Builds card params from the form. The year is prefixed with "20", so "08/29" sends month
     * "08" and year "2029". The SDK constructor throws PaymentException when it rejects a value.
     */
    private PaymentParams createPaymentParams(String checkoutId) throws PaymentException {
        String holder = nameInput.getText().toString().trim();

        String number = getCardNumberText();

        String expiryMonth = getExpiryMonth();
        String expiryYear = getExpiryYear();
        String cvv = cvvInput.getText().toString();

        String brand = mapCardBrand();

        /* Build PaymentParams object from user input. */
        return new CardPaymentParams(checkoutId, brand, number, holder, expiryMonth, "20" + expiryYear, cvv);
    }

    /**
     * Enabled only when all four validators pass; enabling also hides every field error. Disabling
     * leaves shown errors as they are.
     */
    private void updatePayButtonState() {
        if (!isFormValid()) {
            payButton.setEnabled(false);
            payButton.setCardBackgroundColor(ContextCompat.getColorStateList(context, R.color.jungle_green_alpha_30));
        } else {
            payButton.setEnabled(true);
            payButton.setCardBackgroundColor(ContextCompat.getColorStateList(context, R.color.primary_action));
            hideView(cardError);
            hideView(dateError);
            hideView(cvvError);
            hideView(nameError);
        }
    }

    /**
     * Runs every validator, even in CVV-only mode. There the saved-card display is what is
     * checked, and the SDK number check is skipped because isNewCardEntry is false.
     */
    public boolean isFormValid() {
        return TextUtils.isEmpty(validateCardNumber())
                && TextUtils.isEmpty(validateExpiry())
                && TextUtils.isEmpty(validateCvv())
                && TextUtils.isEmpty(validateCardHolder());
    }

    /**
     * Network is checked again because this runs after the SDK's checkout-info callback. The two
     * branches differ only in tokenization: a ticked save box asks the SDK to store the card.
     * Adding-card modes register the transaction and announce the submit; no-args mode submits
     * without any status report.
     */
    private void startTransaction(String checkoutId) {
        if (!chatHelper.isNetworkConnected()) {
            setLoadingOnUi(false);
            showError(null, context.getString(R.string.msg_info_internet_connection));
        } else {
            try {
                PaymentParams paymentParams;
                if (saveCardCheckBox.isChecked()) {
                    paymentParams = createPaymentParams(checkoutId);
                    ((CardPaymentParams) paymentParams).setTokenizationEnabled(true);
                    paymentParams.setShopperResultUrl(callbackScheme + "://callback");
                    Transaction transaction = new Transaction(paymentParams);
                    if (isAddingCard()) {
                        checkoutProvider.registerTransaction(transaction, this);
                        if (isSubscriptionFlow()) {
                            paymentListener.onPaymentStarted();
                        } else {
                            chatHelper.sendPaymentStatus(getSubmitStatus()
                                    , "credit_card",
                                    flowType == FlowType.ADD_RECHARGE_BALANCE ? paymentRequestId : orderId,
                                    "", flowType == FlowType.ADD_RECHARGE_BALANCE);
                        }
                    } else {
                        checkoutProvider.submitTransaction(transaction, this);
                    }
                } else {
                    paymentParams = createPaymentParams(checkoutId);
                    paymentParams.setShopperResultUrl(callbackScheme + "://callback");
                    Transaction transaction = new Transaction(paymentParams);
                    if (isAddingCard()) {
                        checkoutProvider.registerTransaction(transaction, this);
                        if (isSubscriptionFlow()) {
                            paymentListener.onPaymentStarted();
                        } else {
                            chatHelper.sendPaymentStatus(getSubmitStatus()
                                    , "credit_card",
                                    flowType == FlowType.ADD_RECHARGE_BALANCE ? paymentRequestId : orderId,
                                    "", flowType == FlowType.ADD_RECHARGE_BALANCE);
                        }
                    } else {
                        checkoutProvider.submitTransaction(transaction, this);
                    }
                }

            } catch (PaymentException e) {
                setLoadingOnUi(false);
                showError(null, e.getError().getErrorMessage());
            }
        }
    }

    /**
     * Created on first use with the orderId and checkoutId of that moment; later changes to
     * checkoutId are not passed to it.
     */
    private ObreMexPaymentHelper getPaymentLogger() {
        if (paymentLogger == null) {
            paymentLogger = new ObreMexPaymentHelper(getActivity(), "AddCardBottomSheet");
            paymentLogger.setOrderId(orderId);
            paymentLogger.setCheckoutId(checkoutId);
        }
        return paymentLogger;
    }

    /**
     * True when no saved card was passed in; this controls whether the SDK card-number check runs.
     */
    private boolean isNewCardEntry() {
        return savedCard == null;
    }

    /**
     * Waits 2000 ms before acting on a sync result. The Handler is created on the UI thread
     * because onTransactionCompleted posts this call there.
     */
    private void scheduleStatusCheck(TransactionType transactionType) {
        new Handler().postDelayed(() -> processTransaction(transactionType), 2000);
    }

    /**
     * Subscription flows ask the listener to submit. Other adding-card flows poll the backend with
     * callingFrom 1. No-args mode marks the card registration complete.
     */
    private void processTransaction(TransactionType transactionType) {
        if (isAddingCard()) {
            if (isSubscriptionFlow()) {
                paymentListener.onSubmitRequested();
            } else {
                fetchPaymentStatus("credit_card", PaymentStatus.paidStatus, 1, transactionType);
            }
        } else {
            updateSaveStatus(PaymentStatus.completeStatus);
        }
    }

    /**
     * Posts a status to the card registration endpoint for the stored user id and keeps any
     * checkout id the reply carries. For the complete status, "registered" dismisses the sheet and
     * forwards the server message. Any other registration result shows its error and restarts with
     * the initiate status to get a new checkout id.
     */
    private void updateSaveStatus(String status) {
        Map<String, Object> args = new HashMap<>();
        args.put("status", status);
        Call<PaymentSaveMainBean> call = ApiClient.getApi().registerPaymentCard(AppPrefs.getUserId(), args);
        call.enqueue(new Callback<PaymentSaveMainBean>() {
            @Override
            public void onResponse(Call<PaymentSaveMainBean> call, Response<PaymentSaveMainBean> response) {
                setLoadingOnUi(false);
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() <= 300) {
                        if (response.body().getRegistrationDetails().getPaymentSaveData() != null) {
                            checkoutId = response.body().getRegistrationDetails().getPaymentSaveData().getCheckoutId();
                            if (status.equalsIgnoreCase(PaymentStatus.completeStatus)) {
                                if (response.body().getRegistrationDetails().getRegistrationStatus().equalsIgnoreCase("registered")) {
                                    dismissSheet(true);
                                    if (messageCallback != null)
                                        messageCallback.onMessage(response.body().getMessage());
                                } else {
                                    showError(null, response.body().getRegistrationDetails().getPaymentSaveData().getError());
                                    updateSaveStatus(PaymentStatus.initiateStatus);
                                }
                            }
                        }
                    } else
                        showError(null, response.body().getMessage());
                } else {
                    showError(null, null);
                }
            }

            @Override
            public void onFailure(Call<PaymentSaveMainBean> call, Throwable t) {
                // Loading is cleared indirectly: showError leads to showPaymentError, which turns
                // it off.
                showError(null, null);
            }
        });
    }

    /**
     * Empty text shows nothing. The same save-card tooltip view is reused, and its cross goes
     * through onClick, which hides all tooltips.
     */
    private void showTooltip(String tooltipText, String title) {
        if (tooltipText == null || tooltipText.isEmpty()) {
            return;
        }

        View iconCross = saveCardTooltip.findViewById(R.id.toolTipCross);

        iconCross.setOnClickListener(this);

        TooltipBinding2 tooltipCardCvvBinding = TooltipBinding2.bind(saveCardTooltip);

        tooltipCardCvvBinding.messageText.setText(tooltipText);
        tooltipCardCvvBinding.titleText.setText(title);

        showTooltipView(saveCardTooltip);
    }

    /**
     * Uses the fixed code 1001 and no auto-dismiss, so closing the error dialog leaves the sheet
     * open.
     */
    public void showError(String orderErrorTitle, String orderErrorDetail) {
        showErrorOnUi(orderErrorTitle, orderErrorDetail, String.valueOf(1001), false);
    }

    /**
     * Prefers the digits CardEditText reports. If that throws, it falls back to the raw trimmed
     * text, or "" when the text is null.
     */
    private String getCardNumberText() {
        try {
            return cardNumberInput.getCardNumber();
        } catch (Exception e) {
            Logger.errorFromThrowable(e);
            Editable cardText = cardNumberInput.getText();

            if (cardText == null)
                return "";
            return cardText.toString().trim();
        }
    }

    /**
     * The first two characters are the month; shorter text gives "", so "1" yields no month.
     */
    public String getExpiryMonth() {
        String expiryDate = expiryInput.getText().toString().trim();

        if (expiryDate.length() < 2)
            return "";
        else
            return expiryDate.substring(0, 2);

    }

    /**
     * The year is read only from a complete "MM/YY"; "12/3" yields "" and expiry validation fails
     * until the last digit is typed.
     */
    public String getExpiryYear() {
        String expiryDate = expiryInput.getText().toString().trim();

        if (expiryDate.length() == 5)
            return expiryDate.substring(3, 5);
        else
            return "";
    }

    /** The numeric error code for the analytics event; null when the code is not a number. */
    private static Integer parseErrorCode(String errorCode) {
        try {
            // Trimmed first, so " 42 " gives 42; a null or non-numeric code is caught and becomes
            // null.
            return Integer.valueOf(errorCode.trim());
        } catch (Exception e) {
            return null;
        }
    }

    private void onCloseClicked(View view) {
        onUserCancel();
    }

    /**
     * Case-insensitive, so the type "MASTER" matches the list entry "master".
     */
    private boolean isSupportedBrand(String brand) {
        for (String s : supportedBrands) {
            if (brand.equalsIgnoreCase(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Subscription flows report an abort to the listener, and recharge posts the rejected status.
     * Order payments report nothing here. All three then dismiss with the listener notified.
     */
    private void onUserCancel() {
        if (isSubscriptionFlow()) {
            paymentListener.onPaymentFailed(AppConstants.userAbortReason, context.getString(R.string.msg_error_abort_by_user));
        } else if (flowType == FlowType.ADD_RECHARGE_BALANCE) {
            chatHelper.sendPaymentStatus(PaymentStatus.rejectedStatus
                    , "credit_card", paymentRequestId, "Add card bottom sheet closed by User", true);
        }
        dismissSheet(true);
    }

    /**
     * Runs on both gain and loss of focus. All borders are reset first (red where an error is
     * visible, grey otherwise), then this field gets the green border and normal text colour.
     */
    public void onFieldFocused(View inputWrapper, EditText textField) {
        applyAllBorders();
        textField.setTextColor(ContextCompat.getColor(context, R.color.text_color_5b));
        inputWrapper.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_green_1_5));
    }

    public void applyAllBorders() {
        applyFieldBorder(cardError, cardNumberInput);
        applyFieldBorder(dateError, expiryInput);
        applyFieldBorder(cvvError, cvvInput);
        applyFieldBorder(nameError, nameInput);
    }

    /**
     * The border follows the error text: red while the error is visible, grey otherwise.
     */
    public void applyFieldBorder(TextView errorView, View inputWrapper) {
        int drawableResId = (errorView.getVisibility() == View.VISIBLE)
                ? R.drawable.bg_border_red_1_5
                : R.drawable.bg_border_gray_f2_4;
        inputWrapper.setBackground(ContextCompat.getDrawable(context, drawableResId));
    }

    /**
     * Posts to the UI thread so SDK and network callbacks can show errors safely.
     */
    public void showErrorOnUi(String orderErrorTitle, String orderErrorDetail, String errorCode, boolean isAutoDismiss) {
        ((Activity) context).runOnUiThread(() -> {

            showPaymentError(orderErrorDetail, errorCode, orderErrorTitle, isAutoDismiss);
        });
    }

    /**
     * Always sends the failure analytics and clears loading. A new dialog opens only when no
     * previous error dialog is showing, with empty title or detail replaced by stock strings. With
     * auto-dismiss, confirming the dialog also closes the sheet; otherwise the dialog closes
     * alone.
     */
    private void showPaymentError(String orderErrorDetail, String errorCode, String orderErrorTitle, boolean isAutoDismiss) {
        PaymentAnalytics.trackPaymentFailed(
                getAnalyticsEvent(), screenType, getCardBrand(),
                PaymentMethod.CREDIT_CARD.code, null, orderErrorDetail, parseErrorCode(errorCode), analyticsParams
        );
        setLoadingOnUi(false);
        if (infoDialog != null && infoDialog.isShowing()) ;
        else {
            ConfirmListener infoDialogListener = () -> onDismissRequested();
            orderErrorTitle = TextUtils.isEmpty(orderErrorTitle) ? context.getString(R.string.payment_error_title) : orderErrorTitle;
            orderErrorDetail = TextUtils.isEmpty(orderErrorDetail) ? context.getString(R.string.payment_error_detail) : orderErrorDetail;
            String positiveBtnTxt = context.getString(R.string.lbl_close);
            infoDialog = DialogUtils.showDialogWithPositiveText(
                    context,
                    orderErrorDetail,
                    orderErrorTitle,
                    false,
                    isAutoDismiss ? infoDialogListener : null,
                    positiveBtnTxt
            );
        }
    }

    /**
     * The saved card's brand wins over whatever the number field reports.
     */
    private String getCardBrand() {
        if (savedCard != null) {
            return savedCard.getBrand();
        }
        return cardNumberInput.getCardType();
    }

    /**
     * Only adding-card modes react. Online, loading is shown and the cancellation reported, to the
     * listener or as an abort status. Offline, nothing is reported and the global in-progress flag
     * is set instead.
     */
    public void cancelPendingOtp() {
        if (isAddingCard()) {
            if (chatHelper.isNetworkConnected()) {
                setLoadingOnUi(true);
                if (isSubscriptionFlow()) {
                    paymentListener.onPaymentFailed(AppConstants.userAbortReason, context.getString(R.string.msg_error_abort_by_user));
                } else {
                    reportPaymentFailure(getStatusCodeForFlow(), "credit_card", "3D secure page cancelled", "");
                }
            } else {
                OrderPaymentManager.paymentInProgress = true;
            }
        }
    }

    /**
     * Hides the others first so at most one tooltip is visible; the empty view behind it turns an
     * outside tap into hideTooltips.
     */
    private void showTooltipView(View tooltipView) {
        hideTooltips();
        emptyTouchView.setVisibility(View.VISIBLE);
        tooltipView.setVisibility(View.VISIBLE);
    }

    private void hideTooltips() {
        emptyTouchView.setVisibility(View.GONE);
        cvvTooltip.setVisibility(View.GONE);
        expiryTooltip.setVisibility(View.GONE);
        saveCardTooltip.setVisibility(View.GONE);
    }

    private void showCvvOrExpiryTooltip(boolean isCvv) {
        if (isCvv) {
            showTooltipView(cvvTooltip);
        } else {
            showTooltipView(expiryTooltip);
        }
    }

    private void hideView(TextView textView) {
        textView.setVisibility(View.GONE);
    }

    /**
     * Hides only the errors whose fields now pass. The card number is skipped for saved cards,
     * which keep whatever is shown.
     */
    private void hideValidFieldErrors() {
        if (savedCard == null) {
            if (TextUtils.isEmpty(validateCardNumber()))
                hideView(cardError);
        }
        if (TextUtils.isEmpty(validateExpiry())) {
            hideView(dateError);
        }
        if (TextUtils.isEmpty(validateCvv())) {
            hideView(cvvError);
        }
        if (TextUtils.isEmpty(validateCardHolder())) {
            hideView(nameError);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // For each field, borders are reset and resolved errors hidden. Validation with visible
        // errors happens only when the field loses focus, and the pay button is re-checked after
        // every focus change.
        switch (v.getId()) {
            case R.id.edCardNumber:
                onFieldFocused(cardNumberInput, (EditText) v);
                hideValidFieldErrors();
                if (!hasFocus) {
                    validateCardNumberAndShowError();
                }
                break;
            case R.id.edCardExpiryDate:
                onFieldFocused(expiryInput, (EditText) v);
                hideValidFieldErrors();
                if (!hasFocus) {
                    validateExpiryWithUi(true);
                }
                break;
            case R.id.edCardCvv:
                onFieldFocused(cvvInput, (EditText) v);
                hideValidFieldErrors();
                if (!hasFocus) {
                    validateCvvWithUi(true);
                }
                break;
            case R.id.edNameOnCard:
                onFieldFocused(nameInput, (EditText) v);
                mapCardBrand();
                hideValidFieldErrors();
                if (!hasFocus) {
                    validateNameWithUi(true);
                }
                break;
        }
        updatePayButtonState();
    }

    /**
     * Only new cards focus the number field and open the keyboard. The brand listener is
     * registered in both modes, so CVV length limits follow the detected brand.
     */
    private void focusCardAndSetListener() {
        if (savedCard == null) {
            cardNumberInput.requestFocus();
            AppUtils.toggleKeyboard(getActivity());
        }
        cardNumberInput.setCardEvent(this::applyCardBrandStyle);
    }

    /**
     * Creates a provider in LIVE mode on every call and hands it the host Activity for 3-D Secure.
     * The dialog is shown only when not already showing.
     */
    public void show() {
        checkoutProvider = new OppPaymentProvider(context, Connect.ProviderMode.LIVE);
        checkoutProvider.setThreeDSWorkflowListener(this::castActivity);

        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * With manual true, the listener's onDismissed fires first. The receiver is always
     * unregistered, and the dialog is dismissed only when the activity is not finishing and the
     * dialog is showing.
     */
    public void dismissSheet(boolean manual) {
        if (manual) {
            if (paymentListener != null) {
                paymentListener.onDismissed();
            }
        }
        UiExtensionsKt.unregisterReceiver(getActivity(), otpCancelReceiver);
        if (!getActivity().isFinishing() && !(dialog == null || !dialog.isShowing())) {
            dialog.dismiss();
        }
    }

    /**
     * Used as the confirm action of auto-dismiss error dialogs.
     */
    private void onDismissRequested() {
        dismissSheet(true);
    }

    /**
     * Every UI-thread post and receiver call relies on context being an Activity.
     */
    private Activity getActivity() {
        return ((Activity) context);
    }

    public void setPaymentListener(PaymentListener paymentListener) {
        this.paymentListener = paymentListener;
    }

    public void setMessageCallback(MessageCallback callback) {
        this.messageCallback = callback;
    }

    /**
     * Receives the server message after a card registration completes.
     */
    public interface MessageCallback {
        void onMessage(String msg);
    }

    /**
     * Only onPaymentCompleted and onDismissed must be implemented; the other callbacks default to
     * doing nothing.
     */
    public interface PaymentListener {
        /**
         * Receives the checkout id of an async transaction in adding-card modes.
         */
        void onPaymentCompleted(String checkoutId);

        default void onPaymentSuccess(TransactionType transactionType, PaymentHashBean paymentHash) {
        }

        void onDismissed();

        default void onPaymentFailed(String errorJson, String code) {
        }

        default void onSubmitRequested() {
        }

        default void onPaymentStarted() {
        }
    }

    /**
     * ADD_RECHARGE_BALANCE uses paymentRequestId endpoints, SUBSCRIPTION and PAYMENT_PLATFORM
     * report through PaymentListener, and ORDER_PAYMENT uses orderId endpoints.
     */
    public enum FlowType {
        ORDER_PAYMENT, ADD_RECHARGE_BALANCE, SUBSCRIPTION, PAYMENT_PLATFORM,
    }
}
