/*
 * Mutable tooltip text: a label plus phrases to highlight. The constructor starts highlight as an
 * empty list, so a new instance returns an empty list rather than null until setHighlight replaces
 * it, possibly with null.
 */
package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TooltipRes {

    public TooltipRes() {
        highlight = new ArrayList<>();
    }

    @SerializedName("label")
    private String label;
    @SerializedName("highlight")
    private List<String> highlight;

    public List<String> getHighlight() {
        return highlight;
    }

    public String getLabel() {
        return label;
    }

    public void setHighlight(List<String> highlight) {
        this.highlight = highlight;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
