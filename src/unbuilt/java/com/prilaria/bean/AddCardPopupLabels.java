package com.prilaria.bean;

import ij.JsonField;

/**
 * Holds popup texts; the desc key maps to description.
 */
class AddCardPopupLabels {
    @JsonField("title")
    public String title;
    @JsonField("desc")
    public String description;
    @JsonField("button")
    public String button;
}
