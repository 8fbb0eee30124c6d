package com.prilaria.shopmenu.bean;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * A menu category: its items from the API and the items the user put in the cart from it.
 */
public class MenuCategoryBean implements java.io.Serializable, Cloneable {

    @SerializedName("id")
    private String categoryId;

    @SerializedName("name")
    private String categoryName;

    @SerializedName("english_name")
    private String englishName;

    @SerializedName("business_account_id")
    private String businessAccountId;

    @SerializedName("items")
    private ArrayList<MenuItemBean> menuItems = new ArrayList<>();

    @SerializedName("array_list_users_menu_items")
    private ArrayList<MenuItemBean> arrayListUsersMenuItems = new ArrayList<>();

    /** A copy whose item lists are copies of copied items. */
    @Override
    public MenuCategoryBean clone() {
        try {
            MenuCategoryBean copy = (MenuCategoryBean) super.clone();
            copy.menuItems = new ArrayList<>();
            if (menuItems != null) for (MenuItemBean i : menuItems) copy.menuItems.add(i.clone());
            copy.arrayListUsersMenuItems = new ArrayList<>();
            if (arrayListUsersMenuItems != null) for (MenuItemBean i : arrayListUsersMenuItems) copy.arrayListUsersMenuItems.add(i.clone());
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getBusinessAccountId() {
        return businessAccountId;
    }

    public void setBusinessAccountId(String businessAccountId) {
        this.businessAccountId = businessAccountId;
    }

    public ArrayList<MenuItemBean> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(ArrayList<MenuItemBean> menuItems) {
        this.menuItems = menuItems;
    }

    public ArrayList<MenuItemBean> getArrayListUsersMenuItems() {
        return arrayListUsersMenuItems;
    }

    public void setArrayListUsersMenuItems(ArrayList<MenuItemBean> arrayListUsersMenuItems) {
        this.arrayListUsersMenuItems = arrayListUsersMenuItems;
    }

    /** How many items the user has picked from this category (the quantities of its cart entries). */
    public int getItemQuantityForCategory() {
        int count = 0;
        for (MenuItemBean item : arrayListUsersMenuItems) {
            count += item.getItemQuantity();
        }
        return count;
    }


    /**
     * How many of the item with this id the user has picked in this category (entries of the same
     * item with other add-ons or varieties count together). Read by MenuExpandableAdapter.
     */
    public int getChildOrderCountById(String id) {
        int count = 0;
        for (MenuItemBean item : arrayListUsersMenuItems) {
            if (java.util.Objects.equals(item.getId(), id)) {
                count += item.getItemQuantity();
            }
        }
        return count;
    }
}
