package com.prilaria.bean;

import ij.JsonField;

/**
 * Adds the add-value labels, popup labels and visibility flag to the fields inherited from
 * LabelValueBean.
 */
class CourierSponsorDetailsBean extends LabelValueBean {


    @JsonField("add_value")
    String addValueLabel;

    @JsonField("value_not_available")
    String valueNotAvailableLabel;

    @JsonField("popup_labels")
    PopupLabelsBean popupLabels;

    /**
     * A Boolean, so it stays null when show_add is missing.
     */
    @JsonField("show_add")
    Boolean showAdd;
}
