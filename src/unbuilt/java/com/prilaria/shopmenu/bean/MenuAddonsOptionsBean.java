package com.prilaria.shopmenu.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One option of an add-on group; quantity counts repeats of a repeatable add-on.
 */
public class MenuAddonsOptionsBean implements java.io.Serializable, Cloneable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private double price;

    @SerializedName("status")
    private String status;

    @SerializedName("is_selected")
    private boolean isSelected;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("error_message")
    private String errorMessage;

    @Override
    public MenuAddonsOptionsBean clone() {
        try {
            return (MenuAddonsOptionsBean) super.clone();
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

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
