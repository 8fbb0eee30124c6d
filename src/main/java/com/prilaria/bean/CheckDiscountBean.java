package com.prilaria.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import app.location5.DeliveryType;
import java.util.List;

/**
 * The check-discount / bookmark-locations response: code, message and the user's saved places.
 */
public class CheckDiscountBean {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("bookmarks")
    private BookmarkMainBean bookmarks;

    /** The saved places for the given location mode: pickup ones for PICKUP, the destination ones otherwise. */
    public List<BookmarkPlaceBean> getBookmarks(DeliveryType type) {
        if (bookmarks == null) return null;
        return type == DeliveryType.PICKUP ? bookmarks.getPickup() : bookmarks.getDestinationBookmark();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BookmarkMainBean getBookmarks() {
        return bookmarks;
    }

    public void setBookmarks(BookmarkMainBean bookmarks) {
        this.bookmarks = bookmarks;
    }

    /** The discounts the buyer can choose for the order (OrderStepFragment1's discount list). */
    @SerializedName("discount_options")
    private List<DiscountOptionBean> discountOptions;

    public List<DiscountOptionBean> getDiscountOptions() {
        return discountOptions;
    }

    /** The checkout's payment options, saved cards and brand icons (CheckoutPaymentView.updateFromDiscount). */
    @SerializedName("payment_options")
    private List<PaymentListBean> paymentOptions;

    @SerializedName("cards")
    private List<PaymentCardsBean> cards;

    @SerializedName("payment_icons")
    private List<PaymentIcons> paymentIcons;

    public List<PaymentListBean> getPaymentOptions() {
        return paymentOptions;
    }

    public List<PaymentCardsBean> getCards() {
        return cards;
    }

    public List<PaymentIcons> getPaymentIcons() {
        return paymentIcons;
    }

    /** A copy of this answer that offers only the given payment options. */
    public CheckDiscountBean cloneWithModifiedPaymentOptions(List<PaymentListBean> options) {
        Gson gson = new Gson();
        CheckDiscountBean copy = gson.fromJson(gson.toJson(this), CheckDiscountBean.class);
        copy.paymentOptions = options;
        return copy;
    }

    /** The user's wallet balance offered at checkout (WalletPaymentViewHolder); absent when there is none. */
    @SerializedName("wallet_details")
    private WalletDetails walletDetails;

    /** The shop's own discount applies, so no coupon list is offered. */
    @SerializedName("is_shop_discount")
    private boolean isShopDiscount;

    public WalletDetails getWalletDetails() {
        return walletDetails;
    }

    public boolean isShopDiscount() {
        return isShopDiscount;
    }

}
