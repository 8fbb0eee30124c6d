/*
 * Gson model of one service manual step with a description, an icon URL, a title and a read flag
 * that callers can change.
 */
package com.prilaria.bean;



import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
public class serviceManualStepsBean {

    /**
     * Only iconUrl carries a SerializedName key here.
     */
    private String description;
    /**
     * Expose only takes effect when Gson is built with excludeFieldsWithoutExposeAnnotation, which
     * would then skip the other three fields.
     */
    @Expose
    @SerializedName("icon_url")
    private String iconUrl;

    private String title;

    /**
     * With no SerializedName, Gson maps this field from a key named isRead; setRead changes only
     * the local value.
     */
    private boolean isRead;


    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
