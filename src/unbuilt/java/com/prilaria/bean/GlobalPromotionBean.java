package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
import app.graphql.HomeScreenQuery;

import app.graphql2.PromotionalComponentFields;

/**
 * Represent global promotion bean
 */
public class GlobalPromotionBean {

    @SerializedName("id")
    private Integer id;
    @SerializedName("banner")
    private String  banner;
    @SerializedName("banner_target")
    private String bannerTarget;
    @SerializedName("banner_target_value")
    private String bannerTargetValue;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    @SerializedName("description")
    private String description;
    /**
     * Final and set to "", so getCategoryName always returns an empty string.
     */
    @SerializedName("category_name")
    private final String categoryName = "";
    /**
     * Lazily filled cache of bannerTarget as an enum; it is not bound to JSON.
     */
    private BannerTarget bannerTargetEnum;
    @SerializedName("service_type_id")
    private String serviceTypeId;
    @SerializedName("store_type")
   private String storeType;
    @SerializedName("menu_type")
    private String menuType;
    @SerializedName("goldbarInformation")
    private HomeScreenQuery.GoldbarInformation goldbarInformation;
    @SerializedName("tmpInformation")
    private HomeScreenQuery.TmpInformation tmpInformation;

    @SerializedName("promotionalComponent")
    private PromotionalComponentFields promotionalComponent;


    /**
     * Builds a bean from a home screen GraphQL banner. id is parsed with Integer.valueOf, so a
     * non-numeric id throws NumberFormatException. Optional GraphQL parts are copied only when
     * present and otherwise stay null.
     */
    public static GlobalPromotionBean mapData(HomeScreenQuery.Banner data) {

        GlobalPromotionBean bean = new GlobalPromotionBean();
        bean.id = Integer.valueOf(data.getId());
        bean.banner = data.getImage();
        // Stores the raw string so getBannerTarget can map it to the enum later.
        bean.bannerTarget = data.getBannerTargetType().getRawValue();
        bean.bannerTargetValue = data.getBannerTargetValue();
        bean.serviceTypeId =  data.getServiceTypeId();
        bean.storeType = data.getStoreType();
        bean.menuType = data.getMenuType();
        if (data.getGoldbarInformation()!=null){
            bean.goldbarInformation = data.getGoldbarInformation();
        }
        if (data.getTmpInformation()!=null){
        bean.tmpInformation = data.getTmpInformation();
        }
        if (data.getPromotionalComponent() != null){
            bean.promotionalComponent = data.getPromotionalComponent().getPromotionalComponentFields();
        }
        return bean;
    }


    public GlobalPromotionBean() {
    }

    public enum BannerTarget {

        EMPTY("empty"),
        SERVICE("service"),
        CATEGORY("category"),
        WEB_PAGE("webpage"),
        COUPON("coupon"),
        TAG("tag"),
        CUSTOM("custom");

        private final String value;

        BannerTarget(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Case-insensitive match on the wire value, so "WebPage" gives WEB_PAGE. An unknown value
         * gives EMPTY, and a null argument throws NullPointerException.
         */
        public static BannerTarget getBannerTarget(String letter) {
            for (BannerTarget b : BannerTarget.values()) {
                if (letter.equalsIgnoreCase(b.getValue())) {
                    return b;
                }
            }
            return BannerTarget.EMPTY;
        }
    }

    public String getBanner() {
        return banner;
    }

    /**
     * Converts once and caches; later changes to bannerTarget do not update the cached value.
     */
    public BannerTarget getBannerTarget() {

        if (bannerTargetEnum == null) {
            bannerTargetEnum = BannerTarget.getBannerTarget(bannerTarget);
        }

        return bannerTargetEnum;
    }

    public String getBannerTargetValue() {
        return bannerTargetValue;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getServiceTypeId() {
        return serviceTypeId;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getMenuType() {
        return menuType;
    }

    public HomeScreenQuery.GoldbarInformation getGoldbarInformation() {
        return goldbarInformation;
    }

    public HomeScreenQuery.TmpInformation getTmpInformation() {
        return tmpInformation;
    }

    public PromotionalComponentFields getpromotionalComponent() {
        return promotionalComponent;
    }

    /**
     * bannerTargetEnum shows null until getBannerTarget has been called.
     */
    @Override
    public String toString() {
        return "GlobalPromotionBean{" +
                "id=" + id +
                ", banner='" + banner + '\'' +
                ", bannerTarget='" + bannerTarget + '\'' +
                ", bannerTargetValue='" + bannerTargetValue + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", description='" + description + '\'' +
                ", bannerTargetEnum=" + bannerTargetEnum +
                '}';
    }

}
