/*
 * Builds a non-cancelable bottom sheet dialog that shows a detailed VAT bill. It reads the bill
 * and order values from the Bundle, inflates its layout and binds the bill into it, all inside the
 * constructor. Each text field and each invoice or extra-info row takes its text, bold flag, font
 * size and colour from the bill. The dialog expands to the full content height when shown, and the
 * close row dismisses it.
 */
package app.chat;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prilaria.R;
import com.prilaria.bean.BillRowBean;
import com.prilaria.bean.OrderDetailedBillBean;
import com.prilaria.chat.ChatActivity;

import app.common.Utils;
import app.common.AppConstants;
import app.common.UiExtensionsKt;

import org.json.JSONException;

/** The bottom Sheet which hold the recruiter Courier Vat invoice Data. */
public class VatInvoiceSheet implements View.OnClickListener {

    /**
     * All views are inflated through this context, and it is cast to Activity, so it must be an
     * Activity.
     */
    private Context context;
    private Utils helper;
    private BottomSheetDialog dialog;
    private View rootView;

    // Invoice layout
    private LinearLayout closeLayout;
    private TextView orderIdText, orderDateText, vatTitleText, vatSubtitleText;

    private LinearLayout invoiceContainer, infoContainer;
    private Bundle arguments;


    @Nullable
    String orderId, orderDate;

    /**
     * This stays null when the Bundle lacks AppConstants.dataKey, and binding is then skipped,
     * which leaves the layout's default contents.
     */
    @Nullable
    OrderDetailedBillBean bill;

    /**
     * Constructor for the VatInvoiceSheet class.
     *
     * @param context   The hosting activity context.
     * @param arguments Bundle with invoice data.
     */
    public VatInvoiceSheet(Context context, Bundle arguments) {
        this.context = context;
        this.arguments = arguments;
        // Everything, including reading the arguments and binding the bill, happens here. Callers
        // only need show() and dismiss() afterwards.
        setupDialog();
    }

    private Activity getActivity() {
        return context instanceof ChatActivity ? (ChatActivity) context : (AppCompatActivity) context;
    }

    // region Views
    private void bindViews() {
        closeLayout = rootView.findViewById(R.id.llClose);
        orderIdText = rootView.findViewById(R.id.tvOrderId);
        orderDateText = rootView.findViewById(R.id.tvOrderDate);
        vatTitleText = rootView.findViewById(R.id.tvVatDetailTitle);
        vatSubtitleText = rootView.findViewById(R.id.tvVatDetailSubtitle);
        invoiceContainer = rootView.findViewById(R.id.llInvoiceContainer);
        infoContainer = rootView.findViewById(R.id.llInfoContainer);

        closeLayout.setOnClickListener(this);
        // The bill is bound at view-binding time, so setupDialog must read it from the Bundle
        // before calling bindViews.
        if (bill != null) loadBillAsync();
    }
    // endregion

    /** Sets up the dialog and its properties. */
    private void setupDialog() {
        helper = new Utils(context);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        rootView = inflater.inflate(R.layout.bottomsheet_invoice_recruiter_courier, null);
        dialog = new BottomSheetDialog(context, R.style.DialogStyle);

        if (arguments != null) {
            if (arguments.containsKey(AppConstants.dataKey)) {
                // Unchecked cast: a different Serializable stored under this key fails with
                // ClassCastException.
                bill = (OrderDetailedBillBean) arguments.getSerializable(AppConstants.dataKey);

            }
            orderId = arguments.getString(AppConstants.iOrderIdKey, "");
            // The order date is read from the extra stored under AppConstants.currencyKey. Both
            // strings default to "" when missing.
            orderDate = arguments.getString(AppConstants.currencyKey, "");

        }

        bindViews();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet));
                // The peek height is set to the measured content height and the sheet is expanded,
                // so the whole bill is visible at once instead of partly collapsed.
                bottomSheetBehavior.setPeekHeight(rootView.getHeight());
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        // Prevent dismissing the dialog when clicking outside
        dialog.setCancelable(false);
        dialog.setContentView(rootView);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /** Renders the payment receipt details. */
    private void bindBill() throws JSONException {
        // Each bill field is dereferenced without a null check, so the bill must carry every
        // title, number, date and subtitle entry.
        vatTitleText.setText(bill.getVatInvoiceTitle().getValue());
        styleText(bill.getVatInvoiceTitle().isBold(), bill.getVatInvoiceTitle().getFontSize(), bill.getVatInvoiceTitle().getFontColor(), vatTitleText);

        orderIdText.setText(bill.getOrderNumber().getValue());
        styleText(bill.getOrderNumber().isBold(), bill.getOrderNumber().getFontSize(), bill.getOrderNumber().getFontColor(), orderIdText);

        orderDateText.setText(bill.getInvoiceDate().getValue());
        styleText(bill.getInvoiceDate().isBold(), bill.getInvoiceDate().getFontSize(), bill.getInvoiceDate().getFontColor(), orderDateText);

        vatSubtitleText.setText(bill.getVatInvoiceSubTitle().getValue());
        styleText(bill.getVatInvoiceSubTitle().isBold(), bill.getVatInvoiceSubTitle().getFontSize(), bill.getVatInvoiceSubTitle().getFontColor(), vatSubtitleText);

        // Clearing first keeps rebinding from appending a second copy of the rows.
        invoiceContainer.removeAllViews();
        for (int i = 0; i < bill.getVatInvoice().size(); i++) {

            BillRowBean billRowBean = (BillRowBean) bill.getVatInvoice().get(i);

            // Inflating with a null parent leaves the row without layout params until addView
            // assigns the container's defaults.
            View invoiceElement = ((Activity) context).getLayoutInflater().inflate(R.layout.row_invoice_element, null);

            TextView tvLabel = invoiceElement.findViewById(R.id.tvLabel);
            TextView tvValue = invoiceElement.findViewById(R.id.tvValue);

            // The padding goes on this row only, when it has a positive leading space.
            if (billRowBean.getLeadingSpace() > 0) {
                // This replaces the row's layout padding. For example, a leading space of 16 gives
                // 16dp of left padding, 4dp of right padding and none on top or bottom. Rows with
                // 0 or less keep their XML padding.
                invoiceElement.setPadding(UiExtensionsKt.dpToPx(billRowBean.getLeadingSpace()), 0, UiExtensionsKt.dpToPx(4), 0);
            }
            tvLabel.setText(billRowBean.getKey());
            styleText(billRowBean.isBold(), billRowBean.getFontSize(), billRowBean.getFontColor(), tvLabel);

            tvValue.setText(billRowBean.getValue());
            // The value shares the label's bold flag and colour but takes its own size from
            // fetchValueFontSize.
            styleText(billRowBean.isBold(), billRowBean.fetchValueFontSize(), billRowBean.getFontColor(), tvValue);

            if (billRowBean.getStrikeValue() != null) {
                TextView discountValueTxt = invoiceElement.findViewById(R.id.tvDiscountValue);
                discountValueTxt.setVisibility(View.VISIBLE);
                discountValueTxt.setText(billRowBean.getStrikeValue().getValue());
                styleText(billRowBean.getStrikeValue().isBold(), billRowBean.getStrikeValue().getFontSize(), billRowBean.getStrikeValue().getFontColor(), discountValueTxt);
                // The flag is ORed into the existing paint flags so other paint settings on the
                // discount text are kept.
                discountValueTxt.setPaintFlags(discountValueTxt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (billRowBean.getHasDividerBelow()) {
                View dividerView = invoiceElement.findViewById(R.id.vDivider);
                dividerView.setVisibility(View.VISIBLE);
                // Only the last row's divider gets the extra 14dp top margin.
                if (i == bill.getVatInvoice().size() - 1) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dividerView.getLayoutParams();
                    layoutParams.topMargin = UiExtensionsKt.dpToPx(14);
                }
            }

            invoiceContainer.addView(invoiceElement);
        }


        infoContainer.removeAllViews();
        for (BillRowBean billInfoElement : bill.getVatInvoiceExtraInfo()) {

            View infoElement = ((Activity) context).getLayoutInflater().inflate(R.layout.row_invoice_extra_info, null);

            TextView tvTitle = infoElement.findViewById(R.id.tvTitle);
            TextView tvSubTitle = infoElement.findViewById(R.id.tvSubTitle);
            // A row without a key shows its value as the title and hides the subtitle. A row with
            // a key shows the key as the title and the value below it.
            if (TextUtils.isEmpty(billInfoElement.getKey())) {
                tvTitle.setText(billInfoElement.getValue());
                tvSubTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(billInfoElement.getKey());
                tvSubTitle.setText(billInfoElement.getValue());
                tvSubTitle.setVisibility(View.VISIBLE);
            }
            styleText(billInfoElement.isBold(), billInfoElement.getFontSize(), billInfoElement.getFontColor(), tvTitle);
            styleText(billInfoElement.isBold(), billInfoElement.getFontSize(), billInfoElement.getFontColor(), tvSubTitle);

            infoContainer.addView(infoElement);
            // The 8dp top margin applies only to rows that have both a key and a value. It is set
            // after addView because the inflated row has no layout params before it is added.
            if (!TextUtils.isEmpty(billInfoElement.getKey())
                    && !TextUtils.isEmpty(billInfoElement.getValue())) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) infoElement.getLayoutParams();
                layoutParams.topMargin = UiExtensionsKt.dpToPx(8);
            }
        }


    }

    private void styleText(boolean bold, int fontSize, String fontColor, TextView view) {
        view.setTypeface(bold ? AppConstants.boldTypeface : AppConstants.mediumTypeface);
        // TextView.setTextSize treats the number as scaled pixels, so 14 means 14sp.
        view.setTextSize(fontSize);
        // An unreadable colour string makes Color.parseColor throw IllegalArgumentException.
        view.setTextColor(Color.parseColor(fontColor));
    }

    /** Binds the bill model data to the views. */
    private void loadBillAsync() {
        // bindBill declares JSONException, so it is run through Utils.runSafely instead of
        // being called directly.
        Utils.runSafely(this::bindBill);
    }


    /** Dismisses the dialog if it is showing. */
    public void dismiss() {
        // Dismissing an already hidden dialog is a no-op here, so repeated calls are harmless.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /** Shows the dialog if it is not already showing. */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the close row is registered with this listener, so other views never reach this
        // method.
        if (view == closeLayout) dismiss();
    }
}
