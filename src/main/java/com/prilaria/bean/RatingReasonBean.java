/*
 * One selectable rating reason. The id comes from the JSON key "code", the localized and English
 * texts from "reason" and "reason_en", and the selected flag from "isSelected"; the flag can also
 * be toggled locally through setSelected.
 */
package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

public class RatingReasonBean{
    @SerializedName(value = "code")
    private int id;
    @SerializedName(value = "reason")
    private String reason;
    /**
     * A missing "isSelected" key leaves the flag false.
     */
    @SerializedName(value = "isSelected")
    private boolean selected = false;

    @SerializedName(value = "reason_en")
    private String nameEn;

    public String getName() {
        return reason;
    }
    public String getNameEn() {
        return nameEn;
    }


    public int getid() {
        return this.id;
    }
    /**
     * The Boolean argument is unboxed into the primitive field.
     */
    public RatingReasonBean(int id, String reason, Boolean selected) {
        super();
        this.id = id;
        this.reason = reason;
        this.selected = selected;
    }
    public void  setSelected(Boolean selected) {
        this.selected = selected;
    }
    public boolean getSelected() {
        return this.selected;
    }
}
