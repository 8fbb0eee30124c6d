package com.prilaria.shopmenu.bean;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The server's verdict on one cart item (by its index in the order): whether it must go, and
 * which of its varieties and add-ons (and add-on options) are no longer available.
 */
public class MenuErrorItemBean {

    @SerializedName("item_index")
    private int itemIndex;

    @SerializedName("error_message")
    private String errorMessage;

    @SerializedName("status")
    private String status;

    @SerializedName("is_remove_items")
    private boolean isRemoveItems;

    @SerializedName("varieties")
    private ArrayList<MenuVarietyBean> arrayListVariety = new ArrayList<>();

    @SerializedName("addons")
    private ArrayList<ErrorAddon> arrayListAddons = new ArrayList<>();

    /** An add-on in error, with its options in error. */
    public static class ErrorAddon {
        @SerializedName("id")
        private String id;
        @SerializedName("error_message")
        private String errorMessage;
        @SerializedName("status")
        private String status;
        @SerializedName("options")
        private ArrayList<MenuAddonsOptionsBean> arrayListAddonsOptions = new ArrayList<>();
    
        public String getId() {
            return id;
        }
    
        public String getErrorMessage() {
            return errorMessage;
        }
    
        public String getStatus() {
            return status;
        }
    
        public ArrayList<MenuAddonsOptionsBean> getArrayListAddonsOptions() {
            return arrayListAddonsOptions;
        }
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isRemoveItems() {
        return isRemoveItems;
    }

    public void setRemoveItems(boolean isRemoveItems) {
        this.isRemoveItems = isRemoveItems;
    }

    public ArrayList<MenuVarietyBean> getArrayListVariety() {
        return arrayListVariety;
    }

    public void setArrayListVariety(ArrayList<MenuVarietyBean> arrayListVariety) {
        this.arrayListVariety = arrayListVariety;
    }

    public ArrayList<ErrorAddon> getArrayListAddons() {
        return arrayListAddons;
    }

    public void setArrayListAddons(ArrayList<ErrorAddon> arrayListAddons) {
        this.arrayListAddons = arrayListAddons;
    }

}
