package com.prilaria.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prilaria.R;
import com.prilaria.bean.PaymentOptionsMainBean;
import com.prilaria.utils.WrapContentLinearLayoutManager;
import com.prilaria.utils.AppPrefs;

import app.binding.BottomsheetPaymentListBinding;
import app.common.AppConstants;
import app.payment.PaymentAnalytics;
import app.payment.PaymentOption;

import java.util.HashMap;
import java.util.Map;

/**
 * Bottom sheet for picking a payment method, built from a PaymentOptionsMainBean passed in the
 * arguments Bundle.
 */
public class PaymentOptionsDialog {

    private final Context context;
    private BottomsheetPaymentListBinding binding;
    private BottomSheetDialog dialog;
    private PaymentOptionsAdapter adapter;
    private OnPaymentChangedListener listener;

    private PaymentOption selectedOption;
    private PaymentOptionsMainBean bean;
    private final Bundle args;
    private String screenType;
    private Map<String, Object> analyticsParams;

    public PaymentOptionsDialog(Context context, Bundle arguments) {
        this.context = context;
        this.args = arguments;
        init();
    }

    private Activity getActivity() {
        // The context must be an Activity, because it is cast here to get a layout inflater.
        return (Activity) context;
    }

    private void setupContent() {
        final View closeIcon = binding.ivClose;
        if (AppPrefs.isArabic()) {
            closeIcon.setScaleX(-1f);
        }

        RecyclerView list = binding.rvPaymentModes;

        adapter = new PaymentOptionsAdapter(bean, context);
        LinearLayoutManager manager = new WrapContentLinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);

        // Keeps the selection from when the dialog opened; onOptionSelected compares against this
        // value and never updates it.
        selectedOption = bean.getSelectedOption();
        adapter.setListener(this::onOptionSelected);
        closeIcon.setOnClickListener(this::onCloseClick);
    }

    private void init() {
        LinearLayout content = (LinearLayout) (binding = BottomsheetPaymentListBinding.inflate(getActivity().getLayoutInflater())).getRoot();

        dialog = new BottomSheetDialog(context, R.style.DialogStyle);
        // The peek height can only be taken from the content's measured height after the sheet is
        // shown.
        dialog.setOnShowListener(di -> PaymentOptionsDialog.setupBottomSheet(content, di));
        // The sheet cannot be cancelled by touching outside or pressing back; only the close icon
        // or dismiss() closes it.
        dialog.setCancelable(false);
        dialog.setContentView(content);

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // With null args the bean stays null and setupContent throws on it.
        if (args != null) {
            bean = (PaymentOptionsMainBean) args.getSerializable(AppConstants.dataKey);
            screenType = (String) args.getSerializable("screen_type");
            analyticsParams = (HashMap<String, Object>) args.getSerializable("analytics_params");
        }
        setupContent();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private static void setupBottomSheet(final LinearLayout content, DialogInterface d) {
        BottomSheetDialog sheetDialog = (BottomSheetDialog) d;
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior
                .from(sheetDialog.findViewById(R.id.design_bottom_sheet));

        bottomSheetBehavior.setPeekHeight(content.getHeight());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onOptionSelected(final PaymentOption selected) {
        PaymentAnalytics.trackPaymentMethodSelected(
                "payment_methods",
                screenType,
                selected.getAnalyticsName(),
                selected.getAnalyticsCode(),
                analyticsParams
        );

        // The bean is updated before the listener is notified, so the listener already sees the
        // new selection.
        bean.selectOption(selected);
        // No change is reported when the bean had no selection to begin with.
        if (listener != null && selectedOption != null) {
            // Two flags are computed: whether the exact option changed, and whether the pay method
            // category changed, e.g. switching between two cards sets only the first.
            final boolean cardPaymentChanged = !selectedOption.equals(selected);
            final boolean isPayMethodChanged = selectedOption.getPayMethod() != selected.getPayMethod();
            listener.onPaymentChanged(bean, cardPaymentChanged, isPayMethodChanged, selectedOption);
        }

        // A full refresh is used because both the old and the new selected rows need to be
        // redrawn.
        adapter.notifyDataSetChanged();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void setListener(OnPaymentChangedListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Returns early when the dialog is already showing, so the sheet is never shown twice.
        if (dialog == null || dialog.isShowing()) return;
        dialog.show();
    }

    public interface OnPaymentChangedListener {
        void onPaymentChanged(PaymentOptionsMainBean bean, final boolean isPaymentChanged, final boolean isPayMethodChanged, PaymentOption previousSelected);
    }
}
