package app.chat;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.prilaria.R;
import com.prilaria.bean.PaymentCardsBean;
import com.prilaria.bean.PaymentListBean;
import com.prilaria.bean.PaymentOptionsMainBean;
import com.prilaria.bean.PaymentReceiptBean;
import com.prilaria.bean.payment.PaymentReceiptMainBean;
import com.prilaria.chat.ChatActivity;
import com.prilaria.utils.currency.AmountCurrencyTextView;
import com.prilaria.utils.webservice.CustomTypefaceSpan;

import app.common.Utils;
import app.common.AppConstants;
import app.common.Logger;
import app.common.ImageLoader;
import app.common.PaymentCardIconHelper;
import app.common.ViewUtils;
import app.payment.PaymentAnalytics;
import app.payment.PaymentOption;

import java.util.HashMap;

/**
 * Invoice Bottom Sheet.
 */
public class InvoiceSheet implements View.OnClickListener {

    /**
     * The sheet builds its dialog and views once, in the constructor. Callers then only call show,
     * dismissDialog and showPaymentOption on this instance.
     */
    private Context context;
    private Utils helper;
    private PaymentOptionsMainBean paymentOptions;
    private PaymentReceiptMainBean receipt;
    private BottomSheetDialog dialog;
    private View rootView;

    // Invoice layout
    private LinearLayout backLayout;
    private LinearLayout invoiceContainer;
    private TextView totalLabel;
    private AmountCurrencyTextView totalCostText;
    private ImageView cardTypeIcon;
    private TextView cardNumberText;
    private MaterialButton payButton;
    private TextView changeText;
    private ProgressBar progressBar;
    private TextView taxNumberText;

    private Bundle arguments;
    private InvoiceListener listener;
    private HashMap<String, Object> analyticsParams;
    private HashMap<String, String> paymentIconsMap;


    /**
     * Interface for invoice listener.
     */
    public interface InvoiceListener {
        void onDismissed(boolean isDone);

        void onPayOption(PaymentOptionsMainBean paymentOptions);

        void onChangeOption(PaymentOptionsMainBean paymentOptions);
    }

    /**
     * Constructor for the InvoiceSheet class.
     *
     * @param context   The hosting activity context.
     * @param arguments Bundle with invoice data.
     */
    public InvoiceSheet(Context context, Bundle arguments) {
        this.context = context;
        this.arguments = arguments;
        setupDialog();
    }

    /**
     * Both branches cast the context to an Activity subclass. A context that is not an
     * AppCompatActivity (or ChatActivity) throws ClassCastException here, so the sheet can only be
     * built from an activity.
     */
    private Activity getActivity() {
        return context instanceof ChatActivity ? (ChatActivity) context : (AppCompatActivity) context;
    }

    // region Views
    private void bindViews() {
        backLayout = rootView.findViewById(R.id.llBack);
        invoiceContainer = rootView.findViewById(R.id.llInvoice);
        totalLabel = rootView.findViewById(R.id.lblTotal);
        totalCostText = rootView.findViewById(R.id.tvTotalCost);
        taxNumberText = rootView.findViewById(R.id.tvTaxNumber);
        cardNumberText = rootView.findViewById(R.id.tvCardNumber);
        cardTypeIcon = rootView.findViewById(R.id.ivCardType);
        progressBar = rootView.findViewById(R.id.pbPay);
        payButton = rootView.findViewById(R.id.btnPay);
        changeText = rootView.findViewById(R.id.tvChange);

        backLayout.setOnClickListener(this);
        // Pay and change both forward the current paymentOptions object. Until setListener is
        // called, taps on them do nothing.
        payButton.setOnClickListener(this::onPayClicked);
        changeText.setOnClickListener(this::onChangeClicked);
        ViewUtils.setTextDirectionByLocale(cardNumberText);
    }
    // endregion

    /**
     * Sets up the dialog and its properties.
     */
    private void setupDialog() {
        helper = new Utils(context);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The layout is inflated with no parent. Its layout params are applied only when
        // setContentView attaches it to the dialog.
        rootView = inflater.inflate(R.layout.bottomsheet_invoice, null);
        dialog = new BottomSheetDialog(context, R.style.DialogStyle);

        // When arguments are given, "payment_options" must be present, or getPaymentIconsMap
        // throws from the constructor. A missing "invoice" only skips rendering.
        if (arguments != null) {
            receipt = (PaymentReceiptMainBean) arguments.getSerializable("invoice");
            paymentOptions = (PaymentOptionsMainBean) arguments.getSerializable("payment_options");
            paymentIconsMap = paymentOptions.getPaymentIconsMap();
        }

        // Views must be bound before renderReceipt writes into them.
        bindViews();
        if (receipt != null) renderReceipt();
        // Expansion runs on show because the root view's height is only known after the sheet has
        // been laid out.
        dialog.setOnShowListener(this::expandBottomSheet);

        // Prevent dismissing the dialog when clicking outside
        dialog.setCancelable(false);
        dialog.setContentView(rootView);
        // This assumes the dialog already has a window, which holds once it is constructed.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private static boolean isCardOption(PaymentOption option) {
        return option instanceof PaymentListBean && ((PaymentListBean) option).isCard();
    }

    /**
     * Handles the click event for the pay button.
     *
     * @param view The view clicked.
     */
    private void onPayClicked(View view) {
        if (listener != null)
            listener.onPayOption(paymentOptions);
    }

    /**
     * Handles the click event for the change option button.
     *
     * @param view The view clicked.
     */
    private void onChangeClicked(View view) {
        if (listener != null)
            listener.onChangeOption(paymentOptions);
    }

    /**
     * Expands the bottom sheet to the content height.
     *
     * @param dialogInterface The dialog interface.
     */
    private void expandBottomSheet(DialogInterface dialogInterface) {
        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialogInterface)
                .findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);

        // These calls take the measured root height and the expanded state, so the sheet opens
        // sized to its content. Outside the show listener, getHeight would be 0.
        behavior.setPeekHeight(rootView.getHeight());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Updates the payment option icon and label.
     */
    private void refreshSelectedOption() {
        // The current selection, which may be null, is passed back to selectOption on the same
        // options object.
        PaymentOption selectedPaymentOption = this.paymentOptions.getSelectedOption();
        // Refresh the selected payment option with updated data
        paymentOptions.selectOption(selectedPaymentOption);
    }

    /**
     * Renders the payment receipt details.
     */
    private void renderReceipt() {
        // Any failure while rendering is logged and swallowed. Rows added before the failure stay,
        // and later steps (tax line, payment option, change link) are skipped.
        try {
            PaymentReceiptBean paymentReceipt = receipt.getPaymentReceipt();

            // Adds one row per invoice entry, so an empty list adds none. The container is never
            // cleared, so rendering twice would duplicate the rows. This only runs once, from
            // setupDialog.
            int numberOfProducts = paymentReceipt.getInvoice().size();

            String taxText, taxValue;

            for (int i = 0; i < numberOfProducts; i++) {
                View invoiceElement = ((LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).
                        inflate(R.layout.row_hyper_pay_invoice, null);

                TextView tvLabel = invoiceElement.findViewById(R.id.tvLabel);
                AmountCurrencyTextView tvValue = invoiceElement.findViewById(R.id.tvValue);

                tvLabel.setText(paymentReceipt.getInvoice().get(i).getKey());
                tvValue.setAmountAndCurrency(Utils.formatAmount(paymentReceipt.getInvoice().get(i).getValue()),
                        paymentReceipt.getInvoice().get(i).getCurrency());

                invoiceContainer.addView(invoiceElement);
            }

            totalLabel.setText(paymentReceipt.getGrandTotal().getKey());
            totalCostText.setAmountAndCurrency(Utils.formatAmount(paymentReceipt.getGrandTotal().getValue()),
                    paymentReceipt.getGrandTotal().getCurrency());

            taxText = String.format(context.getString(R.string.lbl_tax_number_), paymentReceipt.getTaxNumber());
            taxValue = context.getString(R.string.lbl_tax_number_1);

            // The bold span covers the text of lbl_tax_number_1 inside the formatted label. If
            // that text is absent, indexOf gives -1, setSpan throws, and the catch below ends
            // rendering.
            int taxNumberStartPoint = taxText.indexOf(taxValue);
            SpannableStringBuilder ssb = new SpannableStringBuilder(taxText);
            ssb.setSpan(
                    new CustomTypefaceSpan("",
                            AppConstants.mediumTypeface), taxNumberStartPoint,
                    taxNumberStartPoint + taxValue.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            );
            taxNumberText.setText(ssb);

            refreshSelectedOption();
            showPaymentOption(paymentOptions);

            // Show change option if there are more than one payment options
            final boolean hasPaymentOptions = paymentOptions.getPaymentOptions() != null &&
                    paymentOptions.getPaymentOptions().size() > 1;
            // Check if there are any cards
            final boolean hasCards = paymentOptions.getCards() != null &&
                    paymentOptions.getCards().size() > 0;
            changeText.setVisibility((hasPaymentOptions || hasCards) ? View.VISIBLE : View.GONE);

        } catch (Exception e) {
            Logger.errorFromThrowable(e);
        }
    }

    /**
     * Dismisses the dialog if it is showing.
     */
    public void dismissDialog() {
        // The context is cast to Activity, and a finishing activity is left alone rather than
        // having its dialog dismissed.
        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing())
            dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Updates UI based on payment option added.
     *
     * @param paymentOptions The payment options object.
     */
    public void showPaymentOption(PaymentOptionsMainBean paymentOptions) {
        // Set the payment options object
        this.paymentOptions = paymentOptions;
        // Get the selected payment option from the list
        PaymentOption selectedPaymentOption = paymentOptions.getSelectedOption();
        // If no selected option, exit
        if (selectedPaymentOption == null) {
            // With nothing selected, the previous card text, icon and button label stay as they
            // were.
            return;
        }
        // Check if the selected payment option is of type `PaymentCardsBean`
        if (selectedPaymentOption instanceof PaymentCardsBean) {
            // Saved cards show their last digits and a brand icon looked up in paymentIconsMap.
            // The map is null if the sheet was built without arguments. isCardOption below only
            // matches a PaymentListBean, so a PaymentCardsBean selection gets the pay-now label.
            PaymentCardsBean paymentCardsBean = (PaymentCardsBean) selectedPaymentOption;
            // Display card ending format
            cardNumberText.setText(String.format(
                    context.getString(R.string.card_ending_format),
                    paymentCardsBean.getLastDigits()
            ));
            // Load the card icon based on the card brand
            PaymentCardIconHelper.INSTANCE.loadCardIconFromBrand(
                    cardTypeIcon,
                    paymentCardsBean.getBrand(),
                    paymentIconsMap
            );

        }
        // Check if the selected payment option is of type `PaymentListBean`
        else if (selectedPaymentOption instanceof PaymentListBean) {
            // List options show their name and remote icon. Any other PaymentOption type leaves
            // the text and icon unchanged.
            PaymentListBean paymentListBean = (PaymentListBean) selectedPaymentOption;
            // Display payment option name
            cardNumberText.setText(paymentListBean.getName());
            // Load the payment option image (icon)
            ImageLoader.with(cardTypeIcon)
                    .scaleType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
                    .url(paymentListBean.getPaymentIconUrl())
                    .withDefaults()
                    .build()
                    .load();
        }

        // Update the button text based on whether the option is a card or not
        if (isCardOption(selectedPaymentOption))
            // If the selected option is a card, show the proceed-payment label
            payButton.setText(context.getString(R.string.lbl_proceed_payment));
        else
            // If it's not a card, show the pay-now label
            payButton.setText(context.getString(R.string.lbl_pay_now));
    }

    /**
     * Sets the analytics parameters.
     *
     * @param params Analytics params map.
     */
    public void setAnalyticsParams(HashMap<String, Object> params) {
        analyticsParams = params;
    }

    /**
     * Sets the listener for the invoice sheet.
     *
     * @param listener The listener to set.
     */
    public void setListener(InvoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Only backLayout registers this listener. The listener hears onDismissed(true) before the
        // dialog is dismissed.
        if (view == backLayout) {
            if (listener != null)
                listener.onDismissed(true);
            dismissDialog();
        }
    }

    /**
     * Shows the dialog if it is not already showing.
     * Also triggers analytics tracking for the invoice view.
     */
    public void show() {
        // Analytics fire only when the dialog actually goes from hidden to shown, so repeated show
        // calls track once.
        if (dialog != null && !dialog.isShowing() && !((Activity) context).isFinishing()) {
            dialog.show();
            // Track analytics event for opening the invoice screen
            trackPaymentView();
        }
    }

    public void trackPaymentView() {
        // paymentOptions must be non-null here, which needs "payment_options" in the arguments. A
        // null selection sends null name and code.
        PaymentOption selectedPaymentOption = this.paymentOptions.getSelectedOption();
        PaymentAnalytics.trackInvoiceDetailsLoaded(
                "invoice_payment", null,
                selectedPaymentOption != null ? selectedPaymentOption.getAnalyticsName() : null,
                selectedPaymentOption != null ? selectedPaymentOption.getAnalyticsCode() : null,
                analyticsParams
        );
    }
}
