package com.prilaria.bean;

import android.text.TextUtils;

import app.common.AppConstants;

import app.graphql.InitiateSubscriptionPaymentMutation;
import app.graphql.CheckSubscriptionPaymentStatusMutation;
import app.graphql.UpdateSubscriptionPaymentMutation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of a payment record. The three GraphQL constructors copy the same fields, so a field
 * added here has to be copied in each of them too.
 */
public class PaymentHashBean implements Serializable {

    @SerializedName("data")
    public PaymentData data;

    @SerializedName("id")
    private String id;

    /**
     * Gson fills this from either "type" or "payment_type", so both response shapes land in the
     * same field.
     */
    @SerializedName(value = "type", alternate = "payment_type")
    private String type;

    @SerializedName("is_paid")
    private boolean isPaid;

    @SerializedName("payment_status")
    private String paymentStatus;

    /**
     * Defaults to "hyperpay" when Gson builds the bean and the JSON has no provider. The GraphQL
     * constructors always overwrite it, possibly with null.
     */
    @SerializedName("provider")
    private String provider = "hyperpay";

    public PaymentHashBean(){}

    public String getType() {
        return type;
    }

    /**
     * Case-insensitive, and false when provider is null, so a null provider counts as neither
     * HyperPay nor ObremexPay.
     */
    public boolean isHyperPay() {
        return "hyperpay".equalsIgnoreCase(provider);
    }

    public boolean isObreMexPay() {
        return "ObremexPay".equalsIgnoreCase(provider);
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * True when there is no data block, the status matches the rejected status in any case, or the
     * checkout id is null or empty. The null check comes first so getData() is not dereferenced
     * when it is null.
     */
    public boolean isCheckoutIdInvalid() {
        return getData() == null ||
                AppConstants.PaymentStatus.rejectedStatus.equalsIgnoreCase(getPaymentStatus()) ||
                TextUtils.isEmpty(getData().getCheckoutId());
    }

    /**
     * Reads the payment and its data through chained getters with no null checks, so a response
     * without a payment or data object throws here.
     */
    public PaymentHashBean(UpdateSubscriptionPaymentMutation.UpdateSubscriptionPayment updateSubscriptionPayment) {

        this.id = updateSubscriptionPayment.getPayment().getId();
        this.type = updateSubscriptionPayment.getPayment().getPaymentType();
        this.paymentStatus = updateSubscriptionPayment.getPayment().getPaymentStatus();
        // Boolean.TRUE.equals maps a null isPaid to false rather than failing on unboxing.
        this.isPaid = Boolean.TRUE.equals(updateSubscriptionPayment.getPayment().isPaid());
        this.provider = updateSubscriptionPayment.getPayment().getProvider();

        PaymentData data = new PaymentHashBean.PaymentData();
        data.checkoutId = updateSubscriptionPayment.getPayment().getTransactionDetails().getCheckoutId();
        data.error = updateSubscriptionPayment.getPayment().getTransactionDetails().getError();
        data.currency = updateSubscriptionPayment.getPayment().getTransactionDetails().getCurrency();
        data.paymentAmount = updateSubscriptionPayment.getPayment().getTransactionDetails().getPaymentAmount();

        this.data = data;
    }

    /**
     * Same mapping as the update constructor, applied to the status-check response.
     */
    public PaymentHashBean(CheckSubscriptionPaymentStatusMutation.CheckSubscriptionPaymentStatus checkSubscriptionPaymentStatus) {

        this.id = checkSubscriptionPaymentStatus.getPayment().getId();
        this.type = checkSubscriptionPaymentStatus.getPayment().getPaymentType();
        this.paymentStatus = checkSubscriptionPaymentStatus.getPayment().getPaymentStatus();
        this.isPaid = Boolean.TRUE.equals(checkSubscriptionPaymentStatus.getPayment().isPaid());
        this.provider = checkSubscriptionPaymentStatus.getPayment().getProvider();

        PaymentData data = new PaymentHashBean.PaymentData();
        data.checkoutId = checkSubscriptionPaymentStatus.getPayment().getTransactionDetails().getCheckoutId();
        data.error = checkSubscriptionPaymentStatus.getPayment().getTransactionDetails().getError();
        data.currency = checkSubscriptionPaymentStatus.getPayment().getTransactionDetails().getCurrency();
        data.paymentAmount = checkSubscriptionPaymentStatus.getPayment().getTransactionDetails().getPaymentAmount();

        this.data = data;
    }

    /**
     * Same mapping as the update constructor, applied to the initiate response.
     */
    public PaymentHashBean(InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentPayload subscriptionData) {

        this.id = subscriptionData.getPayment().getId();
        this.type = subscriptionData.getPayment().getPaymentType();
        this.paymentStatus = subscriptionData.getPayment().getPaymentStatus();
        this.isPaid = Boolean.TRUE.equals(subscriptionData.getPayment().isPaid());
        this.provider = subscriptionData.getPayment().getProvider();

        PaymentData data = new PaymentHashBean.PaymentData();
        data.checkoutId = subscriptionData.getPayment().getTransactionDetails().getCheckoutId();
        data.error = subscriptionData.getPayment().getTransactionDetails().getError();
        data.currency = subscriptionData.getPayment().getTransactionDetails().getCurrency();
        data.paymentAmount = subscriptionData.getPayment().getTransactionDetails().getPaymentAmount();

        this.data = data;
    }

    public PaymentData getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getProvider() {
        return provider;
    }

    /**
     * Inner (non-static) class, so each instance holds a reference to its enclosing
     * PaymentHashBean. The success, failure and checkout URLs are set only by Gson; the GraphQL
     * constructors leave them null.
     */
    public class PaymentData implements Serializable{
        @SerializedName("checkout_id")
        String checkoutId;
        @SerializedName("success_url")
        String successURL;
        @SerializedName("failure_url")
        String failureURL;
        @SerializedName("checkout_url")
        String checkoutURL;
        @SerializedName("error")
        String error;
        @SerializedName("currency")
        String currency;
        @SerializedName("payment_amount")
        double paymentAmount;


        public String getCheckoutId() {
            return checkoutId;
        }

        public String getSuccessURL() {
            return successURL;
        }

        public String getFailureURL() {
            return failureURL;
        }

        public String getCheckoutURL() {
            return checkoutURL;
        }

        public String getError() {
            return error;
        }

        public String getCurrency() {
            return currency;
        }

        public double getPaymentAmount() {
            return paymentAmount;
        }
    }
}
