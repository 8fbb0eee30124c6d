package com.prilaria.shopmenu.bean;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * An add-on group of a menu item with its options and the allowed number of choices.
 */
public class MenuAddonsBean implements java.io.Serializable, Cloneable {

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

    @SerializedName("min_allowed_option")
    private int minAllowedOption;

    @SerializedName("max_allowed_option")
    private int maxAllowedOption;

    @SerializedName("is_add_ons_repeated")
    private boolean isAddOnsRepeated;

    @SerializedName("error_message")
    private String errorMessage;

    @SerializedName("options")
    private List<MenuAddonsOptionsBean> menuAddonOptions = new ArrayList<>();

    /** A copy whose option list is a new list of copied options. */
    @Override
    public MenuAddonsBean clone() {
        try {
            MenuAddonsBean copy = (MenuAddonsBean) super.clone();
            copy.menuAddonOptions = new ArrayList<>();
            if (menuAddonOptions != null) for (MenuAddonsOptionsBean o : menuAddonOptions) copy.menuAddonOptions.add(o.clone());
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

    public int getMinAllowedOption() {
        return minAllowedOption;
    }

    public void setMinAllowedOption(int minAllowedOption) {
        this.minAllowedOption = minAllowedOption;
    }

    public int getMaxAllowedOption() {
        return maxAllowedOption;
    }

    public void setMaxAllowedOption(int maxAllowedOption) {
        this.maxAllowedOption = maxAllowedOption;
    }

    public boolean isAddOnsRepeated() {
        return isAddOnsRepeated;
    }

    public void setAddOnsRepeated(boolean isAddOnsRepeated) {
        this.isAddOnsRepeated = isAddOnsRepeated;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public List<MenuAddonsOptionsBean> getMenuAddonOptions() {
        return menuAddonOptions;
    }

    public void setMenuAddonOptions(List<MenuAddonsOptionsBean> menuAddonOptions) {
        this.menuAddonOptions = menuAddonOptions;
    }

}
