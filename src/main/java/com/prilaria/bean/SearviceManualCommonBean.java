/*
 * Service manual settings read from JSON: whether to show the manual, its ids as a string, and a
 * manual hash of no fixed shape. Setters let callers adjust or build these values locally.
 */
package com.prilaria.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearviceManualCommonBean implements Serializable {

    @SerializedName("show_manual")
    @Expose
    private boolean showManual;

    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a map for an
     * object or a list for an array; callers must check the runtime type before use.
     */
    @Expose
    @SerializedName("manual_hash")
    private Object manualHash;

    @Expose
    @SerializedName("manual_ids")
    private String manualIds;

    public Object getManualHash() {
        return manualHash;
    }

    public boolean isShowManual() {
        return showManual;
    }

    public String getManualIds() {
        return manualIds;
    }

    public void setManualHash(Object manualHash) {
        this.manualHash = manualHash;
    }

    public void setManualIds(String manualIds) {
        this.manualIds = manualIds;
    }

    public void setShowManual(boolean showManual) {
        this.showManual = showManual;
    }

}
