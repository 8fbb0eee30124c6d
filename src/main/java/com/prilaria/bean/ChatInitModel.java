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

    // the bill (IssueBillInfo) and the chat's option menu (ChatOptionMenuController); keys as the orders API names its other fields (GUESS)
    @SerializedName("order_bill")
    private OrderBill orderBill;

    public OrderBill getOrderBill() {
        return orderBill;
    }

    @SerializedName("cost_with_vat_text")
    public String cost_with_vat_text;

    @SerializedName("bill_msg_coupon_title")
    public String bill_msg_coupon_title;

    @SerializedName("hwcc_courier")
    public String hwcc_courier;

    @SerializedName("vat_calculation_check")
    public boolean isVat_calculation_check;

    @SerializedName("static_labels")
    public StaticLabelsBean staticLabelsBean;

    @SerializedName("available_bill_options")
    public List<String> availableBillOptions;

    @SerializedName("menu_options")
    public java.util.ArrayList<OptionMenuItemsBean> menuOptions;

    @SerializedName("order_status")
    public String orderStatus;

    @SerializedName("should_log_cancel_event")
    private boolean shouldLogCancelEvent;

    /** Whether cancelling this order is logged as an analytics event (ChatOptionMenuController). */
    public boolean shouldLogCancelEvent() {
        return shouldLogCancelEvent;
    }

    /** The bill the courier issued: its status ("Bill accept" once the buyer accepted), image and cost of goods. */
    public static class OrderBill implements Serializable {
        @SerializedName("vStatus")
        private String vStatus;

        @SerializedName("image")
        public String image;

        @SerializedName("dbOrderCost")
        public double dbOrderCost;

        public String getvStatus() {
            return vStatus;
        }
    }

    /** The offer the order runs on: its payment options and the rows of its body. */
    public static class OrderOffer implements Serializable {

        @SerializedName("payment_options")
        private List<PaymentListBean> paymentOptions;

        // the offer's costs (IssueBillInfo) and when it came (ChatOptionMenuController)
        @SerializedName("dbDeliveryCost")
        public double dbDeliveryCost;

        @SerializedName("dbDeliveryCost_txt")
        public String dbDeliveryCost_txt;

        @SerializedName("dDiscountCost")
        private double dDiscountCost;

        @SerializedName("dDiscountCost_txt")
        private String dDiscountCost_txt;

        public double getdDiscountCost() {
            return dDiscountCost;
        }

        public String getdDiscountCost_txt() {
            return dDiscountCost_txt;
        }

        @SerializedName("offer_received_at")
        private long offer_received_at;

        public long getOffer_received_at() {
            return offer_received_at;
        }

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
