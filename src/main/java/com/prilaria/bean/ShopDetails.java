package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The shop-details response ("shops" API): the shop, its static labels and order settings, and
 * the analytics data of its service type.
 */
public class ShopDetails {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("shop")
    private Shop shop = new Shop();

    @SerializedName("shop_static_labels")
    private ShopStaticLabelsBean shopStaticLabels = new ShopStaticLabelsBean();

    @SerializedName("allow_order")
    private boolean allowOrder;

    @SerializedName("shop_order_alert_text")
    private String shop_order_alert_text;

    @SerializedName("order_now_label_detail")
    private OrderNowLabelDetail orderNowLabelDetail = new OrderNowLabelDetail();

    @SerializedName("analytics_data")
    private CTAnalyticsData analyticsData = new CTAnalyticsData();

    @SerializedName("prilaria_black_hash")
    private PrilariaBlackHash prilariaBlackHash;

    @SerializedName("global_promotion_id")
    private int globalPromotionId = -1;

    @SerializedName("subscribed")
    private boolean subscribed;

    @SerializedName("promotion_available")
    private boolean promotionAvailable;

    /** The no-courier bar colour the branch list sends (BranchesActivity keeps it here until the branch is chosen). */
    @SerializedName("no_courier_bar_color")
    private String noCourierBarColor;

    public String getNoCourierBarColor() {
        return noCourierBarColor;
    }

    public void setNoCourierBarColor(String noCourierBarColor) {
        this.noCourierBarColor = noCourierBarColor;
    }

    /** The promotion PromotionalOfferActivity shows when promotionAvailable is set. */
    @SerializedName("promotion")
    private PromotionBean promotion;

    public PromotionBean getPromotion() {
        return promotion;
    }

    public void setPromotion(PromotionBean promotion) {
        this.promotion = promotion;
    }

    @SerializedName("service_name")
    private String serviceName;

    /** How many times the server wants the location tooltip shown. */
    @SerializedName("show_location_tooltip_count")
    private int locationTooltipCount;
    
    public int showLocationTooltipCount() {
        return locationTooltipCount;
    }
    
    /** Whether the shop takes orders now (the allow-order flag of the response). */
    public boolean isOrderNowEnabled() {
        return allowOrder;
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

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public ShopStaticLabelsBean getShopStaticLabels() {
        return shopStaticLabels;
    }

    public void setShopStaticLabels(ShopStaticLabelsBean shopStaticLabels) {
        this.shopStaticLabels = shopStaticLabels;
    }

    public boolean getAllowOrder() {
        return allowOrder;
    }

    public void setAllowOrder(boolean allowOrder) {
        this.allowOrder = allowOrder;
    }

    public String getShop_order_alert_text() {
        return shop_order_alert_text;
    }

    public void setShop_order_alert_text(String shop_order_alert_text) {
        this.shop_order_alert_text = shop_order_alert_text;
    }

    public OrderNowLabelDetail getOrderNowLabelDetail() {
        return orderNowLabelDetail;
    }

    public void setOrderNowLabelDetail(OrderNowLabelDetail orderNowLabelDetail) {
        this.orderNowLabelDetail = orderNowLabelDetail;
    }

    public CTAnalyticsData getAnalyticsData() {
        return analyticsData;
    }

    public void setAnalyticsData(CTAnalyticsData analyticsData) {
        this.analyticsData = analyticsData;
    }

    public PrilariaBlackHash getPrilariaBlackHash() {
        return prilariaBlackHash;
    }

    public void setPrilariaBlackHash(PrilariaBlackHash prilariaBlackHash) {
        this.prilariaBlackHash = prilariaBlackHash;
    }

    public int getGlobalPromotionId() {
        return globalPromotionId;
    }

    public void setGlobalPromotionId(int globalPromotionId) {
        this.globalPromotionId = globalPromotionId;
    }

    public boolean getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public boolean getPromotionAvailable() {
        return promotionAvailable;
    }

    public void setPromotionAvailable(boolean promotionAvailable) {
        this.promotionAvailable = promotionAvailable;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * The promotion details of the given type: the static labels' true menu price detail, or for
     * other types the sheet of the shop's promotion of that type; null when there is none.
     */
    public com.prilaria.service.data.TrueMenuPriceDetail getPromotion(PromotionType type) {
        if (type == PromotionType.TRUE_MENU_PRICE) {
            return shopStaticLabels == null ? null : shopStaticLabels.trueMenuPriceDetail;
        }
        Shop shop = getShop();
        if (shop == null || shop.getPromotions() == null) return null;
        for (com.prilaria.shopmenu.bean.BasketPromotionBean promotion : shop.getPromotions()) {
            if (promotion != null && promotion.getPromotionType() == type) {
                return new com.prilaria.service.data.TrueMenuPriceDetail(null, null, promotion.getBottomSheetDetail());
            }
        }
        return null;
    }

    /** Whether an order from this shop needs a valid saved card first (CreateOrderActivity). */
    @SerializedName("should_check_if_has_valid_card")
    private boolean shouldCheckIfHasValidCard;

    /** The add-card popup's texts, shown when that card check finds none. */
    @SerializedName("add_card_popup")
    private AddCardPopupLabels addCardPopupLabels;

    public boolean getShouldCheckIfHasValidCard() {
        return shouldCheckIfHasValidCard;
    }

    public String getAddCardPopupTitle() {
        return addCardPopupLabels == null ? null : addCardPopupLabels.title;
    }

    public String getAddCardPopupDescription() {
        return addCardPopupLabels == null ? null : addCardPopupLabels.description;
    }

    public String getAddCardPopupButtonLabel() {
        return addCardPopupLabels == null ? null : addCardPopupLabels.button;
    }

    /** The curfew alerts: the label shown when cash can't be used (CheckoutPaymentView). */
    @SerializedName("curfew_alerts")
    private CurfewAlerts curfewAlerts;

    public String getCashNotAllowedLabel() {
        return curfewAlerts == null || curfewAlerts.curfewLabels == null ? null : curfewAlerts.curfewLabels.cashNotAllowedLabel;
    }
}
