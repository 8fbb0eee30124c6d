/*
 * Serializable holder for one stop in a bundled order. Gson fills the drop-off address and the
 * distance from the previous location from their snake_case keys. Title, icon URL and icon have no
 * serialized name, so Gson maps them by field name, or they are set in code.
 */
package com.prilaria.newBean;



import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class BundleOrderBean implements Serializable {

    @SerializedName(value = "dropoff_address")
    private String dropoffAddress;

    @SerializedName(value = "dist_from_previous_loc")
    private Double distFromPreviousLoc;

    private String title;
    private String iconUrl;
    /**
     * A plain int, so it reads 0 until setIcon is called.
     */
    private int icon;

    public Double getDistFromPreviousLoc() {
        return distFromPreviousLoc;
    }

    public void setDistFromPreviousLoc(Double distFromPreviousLoc) {
        this.distFromPreviousLoc = distFromPreviousLoc;
    }

    public String getDropoffAddress() {
        return dropoffAddress;
    }

    public void setDropoffAddress(String dropoffAddress) {
        this.dropoffAddress = dropoffAddress;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
