package com.prilaria.payment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.oppwa.mobile.connect.provider.TransactionType;
import com.prilaria.R;
import com.prilaria.bean.PaymentHashBean;
import com.prilaria.bean.PaymentStatusMainBean;

import java.util.HashMap;
import java.util.Map;

import app.binding.AddBalanceSheetBinding;
import app.payment.PaymentMethod;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The courier's "add balance" sheet: the amount (the deposit the server asks for, editable) is paid
 * by card as a user payment (createUserPayment), then AddCardBottomSheet runs its recharge flow on
 * that payment; the listener hears the result.
 */
public class AddBalanceBottomSheet extends BottomSheetDialogFragment {

    public interface PaymentResultListener {
        void onPaymentResult(String text);
    }

    private final Double depositAmount;
    private PaymentResultListener paymentResultListener;
    private AddBalanceSheetBinding binding;

    public AddBalanceBottomSheet(Double depositAmount, PaymentResultListener paymentResultListener) {
        this.depositAmount = depositAmount;
        this.paymentResultListener = paymentResultListener;
    }

    public void setPaymentResultListener(PaymentResultListener paymentResultListener) {
        this.paymentResultListener = paymentResultListener;
    }

    public void closeSheet() {
        if (isAdded()) dismissAllowingStateLoss();
    }

    // called by EarningsParentFragment.updateAddBalanceSheet
    /** Puts the amount the courier owes now (the signed-in user's courier status) into the amount field. */
    public void refreshBalance() {
        com.prilaria.bean.UserDetail detail = app.common.AppConstants.getUserDetail();
        if (binding == null || detail == null || detail.getUser() == null || detail.getUser().courierStatus == null) return;
        binding.etAmount.setText(String.valueOf(detail.getUser().courierStatus.getMinimumAmountToPay()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AddBalanceSheetBinding.inflate(inflater, container, false);
        if (depositAmount != null && depositAmount > 0) {
            binding.etAmount.setText(String.valueOf(depositAmount));
        }
        binding.tvError.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.tvPaymentMethodName.setText(R.string.lbl_add_balance);
        binding.llClose.setOnClickListener(v -> dismiss());
        binding.btnPay.setButtonHeight(app.common.ViewUtils.dpToPx(48, requireContext()));
        binding.btnPay.setOnClickListener(v -> pay());
        return binding.getRoot();
    }

    private void pay() {
        String amount = binding.etAmount.getText() == null ? "" : binding.etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            showError(getString(R.string.payment_error_blank_field));
            return;
        }
        binding.tvError.setVisibility(View.GONE);
        setLoading(true);

        Map<String, String> params = new HashMap<>();
        params.put("payment_type", PaymentMethod.CREDIT_CARD.code);
        params.put("amount", amount);
        ApiClient.getApiService().createUserPayment(params).enqueue(new Callback<PaymentStatusMainBean>() {
            @Override
            public void onResponse(Call<PaymentStatusMainBean> call, Response<PaymentStatusMainBean> response) {
                if (!isAdded()) return;
                setLoading(false);
                PaymentStatusMainBean body = response.body();
                if (response.isSuccessful() && body != null && body.getCode() != null && body.getCode() <= 300
                        && body.getPaymentHash() != null) {
                    openCardSheet(body.getPaymentHash().getId(), amount);
                } else {
                    showError(body != null && body.getMessage() != null ? body.getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<PaymentStatusMainBean> call, Throwable t) {
                if (!isAdded()) return;
                setLoading(false);
                showError(getString(R.string.msg_error_server_issue));
            }
        });
    }

    /** AddCardBottomSheet's recharge flow on the user payment just created. */
    private void openCardSheet(String paymentRequestId, String amount) {
        Bundle extras = new Bundle();
        extras.putSerializable("bottom_sheet_action", AddCardBottomSheet.FlowType.ADD_RECHARGE_BALANCE);
        extras.putString("payment_request_id", paymentRequestId);
        extras.putString("extra_formatted_amount", amount);
        AddCardBottomSheet cardSheet = new AddCardBottomSheet(requireActivity(), extras);
        cardSheet.setPaymentListener(new AddCardBottomSheet.PaymentListener() {
            @Override
            public void onPaymentCompleted(String checkoutId) {
            }

            @Override
            public void onPaymentSuccess(TransactionType transactionType, PaymentHashBean paymentHash) {
                if (paymentResultListener != null && isAdded()) paymentResultListener.onPaymentResult(getString(R.string.lbl_payment_done));
            }

            @Override
            public void onDismissed() {
            }

            @Override
            public void onPaymentFailed(String errorJson, String code) {
                if (isAdded()) showError(getString(R.string.msg_error_server_issue));
            }
        });
        cardSheet.show();
    }

    private void setLoading(boolean loading) {
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.btnPay.setEnabled(!loading);
    }

    private void showError(String message) {
        binding.tvError.setText(message);
        binding.tvError.setVisibility(View.VISIBLE);
    }
}
