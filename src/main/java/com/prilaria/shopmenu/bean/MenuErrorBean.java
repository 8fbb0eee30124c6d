package com.prilaria.shopmenu.bean;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The menu-check error response: the items in error and the server's current copy of the items.
 */
public class MenuErrorBean {

    /** 400 when the menu changed since the cart was filled. */
    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private MenuObjectBean menuObjectBean;

    public static class MenuObjectBean {
        @SerializedName("errors")
        private ArrayList<MenuErrorItemBean> menuErrorItemList = new ArrayList<>();
        @SerializedName("items")
        private ArrayList<MenuItemBean> arrayListMenuItems;
    
        public ArrayList<MenuErrorItemBean> getMenuErrorItemList() {
            return menuErrorItemList;
        }
    
        public ArrayList<MenuItemBean> getArrayListMenuItems() {
            return arrayListMenuItems;
        }
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public MenuObjectBean getMenuObjectBean() {
        return menuObjectBean;
    }

    public void setMenuObjectBean(MenuObjectBean menuObjectBean) {
        this.menuObjectBean = menuObjectBean;
    }

}
