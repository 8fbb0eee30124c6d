/*
 * Adds sponsor labels, popup texts and a show-add flag to the fields inherited from
 * LabelValueBean.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
class CourierSponsorDetailsBean extends LabelValueBean {


    @SerializedName("add_value")
    String addValueLabel;

    @SerializedName("value_not_available")
    String valueNotAvailableLabel;

    @SerializedName("popup_labels")
    PopupLabelsBean popupLabels;

    @SerializedName("show_add")
    Boolean showAdd;
}
