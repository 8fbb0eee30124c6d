package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The order endpoint's answer (MainApi.getOrder): the order, whether it is paid, and the courier's
 * accepted offer.
 */
public class ChatInitModel {

    @SerializedName("order")
    private Order order;

    @SerializedName("is_paid")
    private boolean isPaid;

    @SerializedName("order_offer")
    private OrderOffer orderOffer;

    public Order getOrder() {
        return order;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public OrderOffer getOrderOffer() {
        return orderOffer;
    }

    /** The order's receipt, shown by app.dialog.ReceiptDialog. */
    @SerializedName("bill_receipt")
    private BillReceiptBean billReceipt;

    public BillReceiptBean getBillReceipt() {
        return billReceipt;
    }

    @SerializedName("code")
    private Integer code;

    @SerializedName("message")
    private String message;

    @SerializedName("order_dialog_flags")
    private OrderDialogFlags orderDialogFlags;

    /** The call's status code; 300 or more means the order cannot be opened (OrderStatusLoader). */
    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public OrderDialogFlags getOrderDialogFlags() {
        return orderDialogFlags;
    }

    /** The order's minimum delivery cost and the other party's delivery and feedback counts (offer sheet). */
    @SerializedName("min_del_cost")
    public double min_del_cost;

    @SerializedName("user_delivery_count")
    public int user_delivery_count;

    @SerializedName("user_feedback_count")
    public int user_feedback_count;

    /** The offer the order runs on: its payment options and the rows of its body. */
    public static class OrderOffer implements Serializable {

        @SerializedName("payment_options")
        private List<PaymentListBean> paymentOptions;

        @SerializedName("offer_body_values")
        private OfferBodyValues offerBodyValues;

        public List<PaymentListBean> getPaymentOptions() {
            return paymentOptions;
        }

        public OfferBodyValues getOfferBodyValues() {
            return offerBodyValues;
        }

        /** The offering courier's name and picture (the buyer sees them on the offer sheet). */
        @SerializedName("courier_name")
        private String courierName;

        @SerializedName("courier_pic")
        private String courierPic;

        public String getCourierName() {
            return courierName;
        }

        public String getCourierPic() {
            return courierPic;
        }

        @SerializedName("fCourierRatings")
        private float fCourierRatings;

        /** The offering courier's rating; 0 when the server sends none. */
        public float getfCourierRatings() {
            return fCourierRatings;
        }
    }
}
