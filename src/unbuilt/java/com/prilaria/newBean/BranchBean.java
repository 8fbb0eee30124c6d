package com.prilaria.newBean;

import com.google.gson.annotations.SerializedName;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import androidx.core.content.ContextCompat;
import com.prilaria.R;

/**
 * A branch of a shop: ids, title, address, position and distance, whether it is the selected one
 * (isSelected 1/0) and its status from the server, which also decides how the branch lists draw it.
 */
public class BranchBean implements java.io.Serializable, Cloneable {

    @SerializedName("branch_id")
    private String branchId;

    @SerializedName("m4b_branch_id")
    private String m4bBranchId;

    @SerializedName("title")
    private String title = "";

    @SerializedName("vAddress")
    private String vAddress;

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    @SerializedName("distance")
    private double distance;

    @SerializedName("branch_status_bean")
    private BranchStatusBean branchStatusBean;

    @SerializedName("is_selected")
    private int isSelected;
    
    public int isSelected() {
        return isSelected;
    }
    
    public void setSelected(int isSelected) {
        this.isSelected = isSelected;
    }
    
    public String getvAddress() {
        return vAddress;
    }
    
    /** The status label the server gives the branch (open, closed...); empty without a status. */
    public String getBranchStatus() {
        return branchStatusBean == null ? "" : branchStatusBean.getStatus();
    }
    
    public boolean isBranchOpen() {
        return branchStatusBean != null && branchStatusBean.isBranchOpen();
    }
    
    /** Unknown (null) counts as inside the delivery area. */
    public boolean isBranchInDeliveryArea() {
        return branchStatusBean == null || !Boolean.FALSE.equals(branchStatusBean.isInDeliveryArea());
    }
    
    /** The server's status colour; when it is missing or unparsable, the open or closed colour. */
    public int getStatusColor(Context context) {
        if (branchStatusBean != null && branchStatusBean.getColor() != null) {
            try {
                return Color.parseColor(branchStatusBean.getColor());
            } catch (IllegalArgumentException ignored) {
            }
        }
        return ContextCompat.getColor(context, isBranchOpen() ? R.color.secondary_color : R.color.error_color);
    }
    
    public int getMarkerStrokeColor(Context context) {
        return getStatusColor(context);
    }
    
    public int getBranchBgResource() {
        return isSelected == 1 ? R.drawable.bg_location_type_checked : R.drawable.bg_location_type_unchecked;
    }
    
    public int getCheckMarkVisibility() {
        return isSelected == 1 ? View.VISIBLE : View.GONE;
    }
    
    public int getIconBg() {
        return isBranchOpen() && isBranchInDeliveryArea() ? R.color.secondary_color : R.color.error_color;
    }
    
    public int getIconResource() {
        return isBranchOpen() && isBranchInDeliveryArea() ? R.drawable.ic_check_white : R.drawable.img_close_white;
    }

    /** The map marker of this branch on BranchesActivity's map (set when the marker is drawn; not from the server). */
    private transient String markerTag;

    public String getMarkerTag() {
        return markerTag;
    }

    public void setMarkerTag(String markerTag) {
        this.markerTag = markerTag;
    }

    /** BranchesActivity's Done button text: Done for an open branch inside the delivery area, else the server's status label. */
    public String getBranchLabel(Context context) {
        String status = getBranchStatus();
        return isBranchOpen() && isBranchInDeliveryArea() || status == null || status.isEmpty()
                ? context.getString(R.string.lbl_done) : status;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getM4bBranchId() {
        return m4bBranchId;
    }

    public void setM4bBranchId(String m4bBranchId) {
        this.m4bBranchId = m4bBranchId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVAddress() {
        return vAddress;
    }

    public void setVAddress(String vAddress) {
        this.vAddress = vAddress;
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

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public BranchStatusBean getBranchStatusBean() {
        return branchStatusBean;
    }

    public void setBranchStatusBean(BranchStatusBean branchStatusBean) {
        this.branchStatusBean = branchStatusBean;
    }


    /** A shallow copy (BranchesActivity keeps its own copies of the shop's branches). */
    @Override
    public BranchBean clone() throws CloneNotSupportedException {
        return (BranchBean) super.clone();
    }
}
