package com.prilaria.shopmenu.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A variety (size, flavour...) of a menu item; exactly one is chosen.
 */
public class MenuVarietyBean implements java.io.Serializable, Cloneable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private double price;

    @SerializedName("status")
    private String status;

    @SerializedName("selected")
    private boolean selected;

    @SerializedName("error_message")
    private String errorMessage;

    @Override
    public MenuVarietyBean clone() {
        try {
            return (MenuVarietyBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
    
    public boolean isSelected() {
        return selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
