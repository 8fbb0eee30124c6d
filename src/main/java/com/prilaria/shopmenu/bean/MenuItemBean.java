package com.prilaria.shopmenu.bean;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * One menu item as the menu API sends it, plus the cart state the menu screens keep on it
 * (quantity, chosen varieties and add-ons, positions in the menu and error marks).
 */
public class MenuItemBean implements java.io.Serializable, Cloneable {

    @SerializedName("id")
    private String id;

    @SerializedName("business_account_id")
    private String businessAccountId;

    @SerializedName("name")
    private String name;

    @SerializedName("en_name")
    private String enName;

    @SerializedName("ar_name")
    private String arName;

    @SerializedName("price")
    private String price;

    @SerializedName("short_desc")
    private String shortDesc;

    @SerializedName("long_desc")
    private String longDesc;

    @SerializedName("is_active")
    private boolean isActive;

    @SerializedName("photo_url")
    private String photoUrl;

    @SerializedName("currency")
    private String currency;

    @SerializedName("calories")
    private String calories;

    @SerializedName("status")
    private String status;

    @SerializedName("category_id")
    private String categoryId;

    @SerializedName("default_variety_id")
    private String defaultVarietyId;

    @SerializedName("available_quantity")
    private Integer availableQuantity;

    @SerializedName("availability_period")
    private AvailabilityPeriod availabilityPeriod;

    @SerializedName("is_variety_addons_available")
    private boolean isVarietyAddonsAvailable;

    @SerializedName("varieties")
    private List<MenuVarietyBean> varietiesList = new ArrayList<>();

    @SerializedName("addons")
    private List<MenuAddonsBean> addOnsList = new ArrayList<>();

    @SerializedName("item_quantity")
    private int itemQuantity;

    @SerializedName("item_price")
    private double itemPrice;

    @SerializedName("item_total_price")
    private double itemTotalPrice;

    @SerializedName("variety_display")
    private String varietyDisplay = "";

    @SerializedName("error_type")
    private app.discount.DiscountAction errorType;

    @SerializedName("error_message")
    private String errorMessage;

    @SerializedName("is_selected")
    private boolean isSelected;

    @SerializedName("child_position")
    private int childPosition;

    @SerializedName("parent_position")
    private int parentPosition;

    @SerializedName("user_child_position")
    private int userChildPosition;

    @SerializedName("discount_price")
    private DiscountPrice discountPrice;

    /** Price value that stands for "price hidden" (an item priced 0 that must not show 0). */
    public static final double PRICE_HIDE_VALUE = -1.0;
    
    @SerializedName("hide_price_zero")
    private boolean hidePriceZero;
    
    public boolean shouldHidePriceZero() {
        return hidePriceZero;
    }
    
    public void setShouldHidePriceZero() {
        hidePriceZero = true;
    }
    
    public void increaseItemQuantity() {
        itemQuantity++;
    }
    
    public void decreaseItemQuantity() {
        if (itemQuantity > 0) itemQuantity--;
    }
    
    /** A copy whose variety and add-on lists are copies too, so changing one cart entry leaves the other. */
    @Override
    public MenuItemBean clone() {
        try {
            MenuItemBean copy = (MenuItemBean) super.clone();
            copy.varietiesList = new ArrayList<>();
            if (varietiesList != null) for (MenuVarietyBean v : varietiesList) copy.varietiesList.add(v.clone());
            copy.addOnsList = new ArrayList<>();
            if (addOnsList != null) for (MenuAddonsBean a : addOnsList) copy.addOnsList.add(a.clone());
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBusinessAccountId() {
        return businessAccountId;
    }

    public void setBusinessAccountId(String businessAccountId) {
        this.businessAccountId = businessAccountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getArName() {
        return arName;
    }

    public void setArName(String arName) {
        this.arName = arName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getDefaultVarietyId() {
        return defaultVarietyId;
    }

    public void setDefaultVarietyId(String defaultVarietyId) {
        this.defaultVarietyId = defaultVarietyId;
    }

    public Integer getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(Integer availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public AvailabilityPeriod getAvailabilityPeriod() {
        return availabilityPeriod;
    }

    public void setAvailabilityPeriod(AvailabilityPeriod availabilityPeriod) {
        this.availabilityPeriod = availabilityPeriod;
    }

    public boolean isVarietyAddonsAvailable() {
        return isVarietyAddonsAvailable;
    }

    public void setVarietyAddonsAvailable(boolean isVarietyAddonsAvailable) {
        this.isVarietyAddonsAvailable = isVarietyAddonsAvailable;
    }

    public List<MenuVarietyBean> getVarietiesList() {
        return varietiesList;
    }

    public void setVarietiesList(List<MenuVarietyBean> varietiesList) {
        this.varietiesList = varietiesList;
    }

    public List<MenuAddonsBean> getAddOnsList() {
        return addOnsList;
    }

    public void setAddOnsList(List<MenuAddonsBean> addOnsList) {
        this.addOnsList = addOnsList;
    }

    public int getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(int itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public double getItemTotalPrice() {
        return itemTotalPrice;
    }

    public void setItemTotalPrice(double itemTotalPrice) {
        this.itemTotalPrice = itemTotalPrice;
    }

    public String getVarietyDisplay() {
        return varietyDisplay;
    }

    public void setVarietyDisplay(String varietyDisplay) {
        this.varietyDisplay = varietyDisplay;
    }

    public app.discount.DiscountAction getErrorType() {
        return errorType;
    }

    public void setErrorType(app.discount.DiscountAction errorType) {
        this.errorType = errorType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public int getUserChildPosition() {
        return userChildPosition;
    }

    public void setUserChildPosition(int userChildPosition) {
        this.userChildPosition = userChildPosition;
    }

    public DiscountPrice getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(DiscountPrice discountPrice) {
        this.discountPrice = discountPrice;
    }


    /** True when the item carries a discounted price (discount_price.discounted_price). */
    public boolean hasDiscount() {
        return discountPrice != null && discountPrice.getDiscountedPrice() != null
                && !discountPrice.getDiscountedPrice().isEmpty();
    }

    public String getDiscountedPrice() {
        return discountPrice != null ? discountPrice.getDiscountedPrice() : null;
    }

    public String getOriginalPrice() {
        return discountPrice != null ? discountPrice.getOriginalPrice() : null;
    }
}
