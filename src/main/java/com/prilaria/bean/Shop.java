package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.prilaria.newBean.BranchBean;
import com.prilaria.shopmenu.bean.BasketPromotionBean;
import java.util.ArrayList;
import java.util.List;

/**
 * A shop (store/service) as the shop-details API and the listings describe it. Parcels as its
 * Gson JSON, so everything the API sends survives a trip through an Intent.
 */
public class Shop implements android.os.Parcelable {

    @SerializedName("vShopId")
    private String vShopId;

    @SerializedName("algolia_object_id")
    private String algoliaObjectID;

    @SerializedName("vName")
    private String vName;

    @SerializedName("vEnName")
    private String vEnName;

    @SerializedName("vArName")
    private String shopNameArabic;

    @SerializedName("vTitle")
    private String vTitle;

    @SerializedName("vSubTitle")
    private String vSubTitle;

    @SerializedName("vType")
    private String vType;

    @SerializedName("vShopPic")
    private String vShopPic;

    @SerializedName("vIcon")
    private String vIcon;

    @SerializedName("logo")
    private String logo;

    @SerializedName("vAddress")
    private String vAddress;

    @SerializedName("vPickupAddress")
    private String vPickupAddress;

    @SerializedName("vDropoffAddress")
    private String vDropoffAddress;

    @SerializedName("vDataSource")
    private String vDataSource;

    @SerializedName("categories")
    private String categories;

    @SerializedName("rating")
    private float rating;

    @SerializedName("total_reviews")
    private String totalReviews;

    @SerializedName("distance")
    private String distance;

    @SerializedName("distance_courier_shop")
    private Double distanceCourierShop;

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    @SerializedName("platitude")
    private Double platitude;

    @SerializedName("plongitude")
    private Double plongitude;

    @SerializedName("dlatitude")
    private Double dlatitude;

    @SerializedName("dlongitude")
    private Double dlongitude;

    @SerializedName("nearest_branch_lat")
    private Double nearestBranchLat;

    @SerializedName("nearest_branch_long")
    private Double nearestBranchLong;

    @SerializedName("nearest_location_type")
    private String nearestLocationType;

    @SerializedName("shop_branch_id")
    private String shopBranchId;

    @SerializedName("shop_m4_b_branch_id")
    private String shopM4BBranchId;

    @SerializedName("has_discount")
    private boolean hasDiscount;

    @SerializedName("discount_label")
    private String discountLabel;

    @SerializedName("discount_short_label")
    private String discountShortLabel;

    @SerializedName("promotion_type")
    private String promotionType;

    @SerializedName("prilaria_service")
    private Boolean prilariaService;

    @SerializedName("has_skip_geo_distance")
    private Boolean hasSkipGeoDistance;

    @SerializedName("service_shop_open")
    private Boolean serviceShopOpen;

    @SerializedName("store_type")
    private String storeType;

    @SerializedName("menu_type")
    private String menuType;

    @SerializedName("trend_score")
    private Double trendScore;

    @SerializedName("discount_campaign")
    private String discountCampaign;

    @SerializedName("is_store_list_t_m_p_available")
    private boolean isStoreListTMPAvailable;

    @SerializedName("is_store_list_goldbar_available")
    private boolean isStoreListGoldbarAvailable;

    @SerializedName("is_show_promotion_automatically")
    private boolean isShowPromotionAutomatically;

    @SerializedName("is_eligible_for_subscription")
    private boolean isEligibleForSubscription;

    @SerializedName("has_multiple_branches")
    private boolean hasMultipleBranches;

    @SerializedName("delivery_time")
    private String deliveryTime;

    @SerializedName("delivery_cost")
    private Double deliveryCost;

    @SerializedName("subscription_icon")
    private String subscriptionIcon;

    @SerializedName("subscriptions")
    private List<com.prilaria.algolia.bean.Subscriptions> subscriptions;

    @SerializedName("prilaria_black_store_status")
    private String prilariaBlackStoreStatus;

    @SerializedName("analytics_data")
    private CTAnalyticsData analyticsData;

    @SerializedName("branch_locations")
    private ArrayList<BranchBean> branchLocations;

    @SerializedName("selected_branch")
    private BranchBean selectedBranch;

    @SerializedName("promotions")
    private List<BasketPromotionBean> promotions;

    @SerializedName("working_hours")
    private ArrayList<WorkingHoursBean> workingHours = new ArrayList<>();

    @SerializedName("manual_branch_select")
    private int manualBranchSelect;

    /** Whether the checkout offers coupons for this shop (shown unless the shop says otherwise). */
    @SerializedName("show_coupon_option")
    private Boolean showCouponOption;

    public boolean showCouponOption() {
        return !Boolean.FALSE.equals(showCouponOption);
    }

    /** The longest note the buyer may write to the shop; 0 when the shop sets none. */
    @SerializedName("comment_chat_limit")
    private Integer commentChatLimit;

    public int getCommentChatLimit() {
        return commentChatLimit == null ? 0 : commentChatLimit;
    }

    @SerializedName("show_service_description")
    private boolean showServiceDescription;

    @SerializedName("show_promotions_dialog")
    private Boolean showPromotionsDialog;

    /** 1 when the shop's branch is the fixed pickup point. Public for Kotlin callers. */
    @SerializedName("isPickupFixed")
    public Integer isPickupFixed;
    @SerializedName("isDropoffFixed")
    public Integer isDropoffFixed;
    @SerializedName("isPickupAvailable")
    public Integer isPickupAvailable;
    @SerializedName("isDropoffAvailable")
    public Integer isDropoffAvailable;
    @SerializedName("is_boms_linked")
    public Boolean isBomsLinked;
    @SerializedName("is_digital_service")
    public Boolean isDigitalService;
    @SerializedName("is_butler_service")
    public boolean isButlerService;
    @SerializedName("is_prilaria_direct")
    public boolean isPrilariaDirect;
    @SerializedName("show_item_list")
    private boolean showItemList;
    @SerializedName("is_partner_store")
    private boolean partnerStore;
    
    public Shop() {
    }
    
    public Integer isPickupFixed() {
        return isPickupFixed;
    }
    
    public Integer isDropoffFixed() {
        return isDropoffFixed;
    }
    
    public Integer isPickupAvailable() {
        return isPickupAvailable;
    }
    
    public Integer isDropoffAvailable() {
        return isDropoffAvailable;
    }
    
    public Boolean isBomsLinked() {
        return isBomsLinked;
    }
    
    public Boolean getBomsLinked() {
        return isBomsLinked;
    }
    
    public void setBomsLinked(Boolean bomsLinked) {
        isBomsLinked = bomsLinked;
    }
    
    public Boolean isDigitalService() {
        return isDigitalService;
    }
    
    public boolean isPrilariaDirect() {
        return isPrilariaDirect;
    }
    
    public boolean isShowItemList() {
        return showItemList;
    }
    
    /** A partner store takes orders through its partner; the utils argument is the caller's context holder. */
    public boolean isPartnerStore(Object utils) {
        return partnerStore;
    }
    
    public boolean isPromotionAvailable() {
        return promotions != null && !promotions.isEmpty();
    }
    
    public boolean getHasDiscount() {
        return hasDiscount;
    }
    
    public boolean getHasMultipleBranches() {
        return hasMultipleBranches;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
    
    public static final Parcelable.Creator<Shop> CREATOR = new Parcelable.Creator<Shop>() {
        @Override
        public Shop createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Shop.class);
        }
    
        @Override
        public Shop[] newArray(int size) {
            return new Shop[size];
        }
    };
    
    public Boolean isPrilariaService() {
        return prilariaService;
    }
    
    /** Whether one of the shop's promotions is of the given type. */
    public boolean isPromotionAvailable(PromotionType type) {
        if (promotions == null) return false;
        for (BasketPromotionBean promotion : promotions) {
            if (promotion != null && promotion.getPromotionType() == type) return true;
        }
        return false;
    }

    @SerializedName("allow_order")
    private Boolean allowOrder;
    /** Whether a card is checked before the shop's order goes out (from its details). */
    private Boolean validatePaymentMethod;

    public Boolean getAllowOrder() {
        return allowOrder;
    }

    public void setAllowOrder(Boolean allowOrder) {
        this.allowOrder = allowOrder;
    }

    public Boolean getValidatePaymentMethod() {
        return validatePaymentMethod;
    }

    public void setValidatePaymentMethod(Boolean validatePaymentMethod) {
        this.validatePaymentMethod = validatePaymentMethod;
    }

    public String getVShopId() {
        return vShopId;
    }

    public void setVShopId(String vShopId) {
        this.vShopId = vShopId;
    }

    public String getAlgoliaObjectID() {
        return algoliaObjectID;
    }

    public void setAlgoliaObjectID(String algoliaObjectID) {
        this.algoliaObjectID = algoliaObjectID;
    }

    public String getVName() {
        return vName;
    }

    public void setVName(String vName) {
        this.vName = vName;
    }

    public String getVEnName() {
        return vEnName;
    }

    public void setVEnName(String vEnName) {
        this.vEnName = vEnName;
    }

    public String getShopNameArabic() {
        return shopNameArabic;
    }

    public void setShopNameArabic(String shopNameArabic) {
        this.shopNameArabic = shopNameArabic;
    }

    public String getVTitle() {
        return vTitle;
    }

    public void setVTitle(String vTitle) {
        this.vTitle = vTitle;
    }

    public String getVSubTitle() {
        return vSubTitle;
    }

    public void setVSubTitle(String vSubTitle) {
        this.vSubTitle = vSubTitle;
    }

    public String getVType() {
        return vType;
    }

    public void setVType(String vType) {
        this.vType = vType;
    }

    public String getVShopPic() {
        return vShopPic;
    }

    public void setVShopPic(String vShopPic) {
        this.vShopPic = vShopPic;
    }

    public String getVIcon() {
        return vIcon;
    }

    public void setVIcon(String vIcon) {
        this.vIcon = vIcon;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getVAddress() {
        return vAddress;
    }

    public void setVAddress(String vAddress) {
        this.vAddress = vAddress;
    }

    public String getVPickupAddress() {
        return vPickupAddress;
    }

    public void setVPickupAddress(String vPickupAddress) {
        this.vPickupAddress = vPickupAddress;
    }

    public String getVDropoffAddress() {
        return vDropoffAddress;
    }

    public void setVDropoffAddress(String vDropoffAddress) {
        this.vDropoffAddress = vDropoffAddress;
    }

    public String getVDataSource() {
        return vDataSource;
    }

    public void setVDataSource(String vDataSource) {
        this.vDataSource = vDataSource;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getTotalReviews() {
        return totalReviews;
    }

    public void setTotalReviews(String totalReviews) {
        this.totalReviews = totalReviews;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public Double getDistanceCourierShop() {
        return distanceCourierShop;
    }

    public void setDistanceCourierShop(Double distanceCourierShop) {
        this.distanceCourierShop = distanceCourierShop;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getPlatitude() {
        return platitude;
    }

    public void setPlatitude(Double platitude) {
        this.platitude = platitude;
    }

    public Double getPlongitude() {
        return plongitude;
    }

    public void setPlongitude(Double plongitude) {
        this.plongitude = plongitude;
    }

    public Double getDlatitude() {
        return dlatitude;
    }

    public void setDlatitude(Double dlatitude) {
        this.dlatitude = dlatitude;
    }

    public Double getDlongitude() {
        return dlongitude;
    }

    public void setDlongitude(Double dlongitude) {
        this.dlongitude = dlongitude;
    }

    public Double getNearestBranchLat() {
        return nearestBranchLat;
    }

    public void setNearestBranchLat(Double nearestBranchLat) {
        this.nearestBranchLat = nearestBranchLat;
    }

    public Double getNearestBranchLong() {
        return nearestBranchLong;
    }

    public void setNearestBranchLong(Double nearestBranchLong) {
        this.nearestBranchLong = nearestBranchLong;
    }

    public String getNearestLocationType() {
        return nearestLocationType;
    }

    public void setNearestLocationType(String nearestLocationType) {
        this.nearestLocationType = nearestLocationType;
    }

    public String getShopBranchId() {
        return shopBranchId;
    }

    public void setShopBranchId(String shopBranchId) {
        this.shopBranchId = shopBranchId;
    }

    public String getShopM4BBranchId() {
        return shopM4BBranchId;
    }

    public void setShopM4BBranchId(String shopM4BBranchId) {
        this.shopM4BBranchId = shopM4BBranchId;
    }

    public void setHasDiscount(boolean hasDiscount) {
        this.hasDiscount = hasDiscount;
    }

    public String getDiscountLabel() {
        return discountLabel;
    }

    public void setDiscountLabel(String discountLabel) {
        this.discountLabel = discountLabel;
    }

    public String getDiscountShortLabel() {
        return discountShortLabel;
    }

    public void setDiscountShortLabel(String discountShortLabel) {
        this.discountShortLabel = discountShortLabel;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public Boolean getPrilariaService() {
        return prilariaService;
    }

    public void setPrilariaService(Boolean prilariaService) {
        this.prilariaService = prilariaService;
    }

    public Boolean getHasSkipGeoDistance() {
        return hasSkipGeoDistance;
    }

    public void setHasSkipGeoDistance(Boolean hasSkipGeoDistance) {
        this.hasSkipGeoDistance = hasSkipGeoDistance;
    }

    public Boolean getServiceShopOpen() {
        return serviceShopOpen;
    }

    public void setServiceShopOpen(Boolean serviceShopOpen) {
        this.serviceShopOpen = serviceShopOpen;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public Double getTrendScore() {
        return trendScore;
    }

    public void setTrendScore(Double trendScore) {
        this.trendScore = trendScore;
    }

    public String getDiscountCampaign() {
        return discountCampaign;
    }

    public void setDiscountCampaign(String discountCampaign) {
        this.discountCampaign = discountCampaign;
    }

    public boolean isStoreListTMPAvailable() {
        return isStoreListTMPAvailable;
    }

    public void setStoreListTMPAvailable(boolean isStoreListTMPAvailable) {
        this.isStoreListTMPAvailable = isStoreListTMPAvailable;
    }

    public boolean isStoreListGoldbarAvailable() {
        return isStoreListGoldbarAvailable;
    }

    public void setStoreListGoldbarAvailable(boolean isStoreListGoldbarAvailable) {
        this.isStoreListGoldbarAvailable = isStoreListGoldbarAvailable;
    }

    public boolean isShowPromotionAutomatically() {
        return isShowPromotionAutomatically;
    }

    public void setShowPromotionAutomatically(boolean isShowPromotionAutomatically) {
        this.isShowPromotionAutomatically = isShowPromotionAutomatically;
    }

    public boolean isEligibleForSubscription() {
        return isEligibleForSubscription;
    }

    public void setEligibleForSubscription(boolean isEligibleForSubscription) {
        this.isEligibleForSubscription = isEligibleForSubscription;
    }

    public void setHasMultipleBranches(boolean hasMultipleBranches) {
        this.hasMultipleBranches = hasMultipleBranches;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public Double getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(Double deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public String getSubscriptionIcon() {
        return subscriptionIcon;
    }

    public void setSubscriptionIcon(String subscriptionIcon) {
        this.subscriptionIcon = subscriptionIcon;
    }

    public List<com.prilaria.algolia.bean.Subscriptions> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(List<com.prilaria.algolia.bean.Subscriptions> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public String getPrilariaBlackStoreStatus() {
        return prilariaBlackStoreStatus;
    }

    public void setPrilariaBlackStoreStatus(String prilariaBlackStoreStatus) {
        this.prilariaBlackStoreStatus = prilariaBlackStoreStatus;
    }

    public CTAnalyticsData getAnalyticsData() {
        return analyticsData;
    }

    public void setAnalyticsData(CTAnalyticsData analyticsData) {
        this.analyticsData = analyticsData;
    }

    public ArrayList<BranchBean> getBranchLocations() {
        return branchLocations;
    }

    public void setBranchLocations(ArrayList<BranchBean> branchLocations) {
        this.branchLocations = branchLocations;
    }

    public BranchBean getSelectedBranch() {
        return selectedBranch;
    }

    public void setSelectedBranch(BranchBean selectedBranch) {
        this.selectedBranch = selectedBranch;
    }

    public List<BasketPromotionBean> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<BasketPromotionBean> promotions) {
        this.promotions = promotions;
    }

    public ArrayList<WorkingHoursBean> getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(ArrayList<WorkingHoursBean> workingHours) {
        this.workingHours = workingHours;
    }

    public int getManualBranchSelect() {
        return manualBranchSelect;
    }

    public void setManualBranchSelect(int manualBranchSelect) {
        this.manualBranchSelect = manualBranchSelect;
    }

    public boolean getShowServiceDescription() {
        return showServiceDescription;
    }

    public void setShowServiceDescription(boolean showServiceDescription) {
        this.showServiceDescription = showServiceDescription;
    }

    public Boolean getShowPromotionsDialog() {
        return showPromotionsDialog;
    }

    public void setShowPromotionsDialog(Boolean showPromotionsDialog) {
        this.showPromotionsDialog = showPromotionsDialog;
    }

}
