package com.prilaria.bean;

import json.ImageSetEntryBuilder;
import json.JsonField;

/**
 * Holds the three text forms of a discount label, each bound to its own JSON key.
 */
public class DiscountDetailBean {
    @ImageSetEntryBuilder
    @JsonField("full_label")
    private String fullLabel;
    @ImageSetEntryBuilder
    @JsonField("highlighted_label")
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

    /**
     * Declared after the getters, but binding goes by the "short_label" key, not by position.
     */
    @ImageSetEntryBuilder
    @JsonField("short_label")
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
