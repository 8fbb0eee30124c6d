/*
 * Read-only tooltip settings from JSON: label text, phrases in it to highlight, a button label and
 * a display count. There are no setters, so the fields are filled reflectively, and highlight
 * stays null when absent.
 */
package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StaticTooltipBean {


    @SerializedName("label")
    private String label;
    @SerializedName("highlight")
    private List<String> highlight = null;
    @SerializedName("display_count")
    private int displayCount;
    @SerializedName("button_label")
    private String buttonLabel;

    public String getButtonLabel() {
        return buttonLabel;
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public List<String> getHighlight() {
        return highlight;
    }

    public String getLabel() {
        return label;
    }
}
