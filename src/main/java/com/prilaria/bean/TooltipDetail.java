/*
 * Tooltip text from JSON: a label and an ArrayList of phrases inside it to highlight, both
 * read-only and null when their key is absent.
 */
package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TooltipDetail implements Serializable {
    @SerializedName("label")
    private String label;

    @SerializedName("highlight")
    private ArrayList<String> highlight;

    public ArrayList<String> getHighlight() {
        return highlight;
    }

    public String getLabel() {
        return label;
    }
}
