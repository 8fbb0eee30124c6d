package com.prilaria.bean;

import ij.JsonField;

class AndroidCurfewLabels {
    /**
     * Key warning_alert lands in cashNotAllowedLabel despite the differing name.
     */
    @JsonField("warning_alert")
    public String cashNotAllowedLabel;

    @JsonField("popup1")
    AddCardPopupLabels addCardPopupLabels;
}
