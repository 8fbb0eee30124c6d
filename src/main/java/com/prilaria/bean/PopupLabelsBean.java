/*
 * Popup texts parsed from JSON: a header, an input placeholder and a button label from
 * "btn_label", read directly by classes in this package.
 */
package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

class PopupLabelsBean {

    @SerializedName("header")
    String header;

    @SerializedName("placeholder")
    String placeholder;

    @SerializedName("btn_label")
    String buttonLabel;
}
