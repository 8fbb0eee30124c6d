/*
 * Holds three discount labels that Gson fills from the JSON keys full_label, highlighted_label and
 * short_label. Each is marked @Expose, so Gson keeps it even when set to skip unannotated fields.
 * Plain getters and setters read and replace them, and a label missing from the JSON stays null.
 */
package com.prilaria.bean;



import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
public class DiscountDetailBean {
    @Expose
    @SerializedName("full_label")
    private String fullLabel;
    @Expose
    @SerializedName("highlighted_label")
    private String highlightedLabel;

    public String getFullLabel() {
        return fullLabel;
    }

    public String getHighlightedLabel() {
        return highlightedLabel;
    }

    public String getShortLabel() {
        return shortLabel;
    }

    @Expose
    @SerializedName("short_label")
    private String shortLabel;

    public void setFullLabel(String fullLabel) {
        this.fullLabel = fullLabel;
    }

    public void setHighlightedLabel(String highlightedLabel) {
        this.highlightedLabel = highlightedLabel;
    }

    public void setShortLabel(String shortLabel) {
        this.shortLabel = shortLabel;
    }
}
