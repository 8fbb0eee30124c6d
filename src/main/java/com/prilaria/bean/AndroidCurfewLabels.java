/*
 * Gson-mapped labels: the warning_alert text plus a nested popup label group read from popup1.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
class AndroidCurfewLabels {
    @SerializedName("warning_alert")
    public String cashNotAllowedLabel;

    @SerializedName("popup1")
    AddCardPopupLabels addCardPopupLabels;
}
