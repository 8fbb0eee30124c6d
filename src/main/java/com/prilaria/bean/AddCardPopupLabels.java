/*
 * Gson-mapped holder for a popup's title, description and button text strings.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
class AddCardPopupLabels {
    @SerializedName("title")
    public String title;
    @SerializedName("desc")
    public String description;
    @SerializedName("button")
    public String button;
}
