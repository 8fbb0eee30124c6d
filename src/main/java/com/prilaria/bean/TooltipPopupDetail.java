/*
 * Read-only popup texts mapped from the JSON keys title, description, accept_button and
 * cancel_button. There are no setters, and a missing key leaves its getter returning null.
 */
package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TooltipPopupDetail implements Serializable{

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("accept_button")
    private String acceptButton;

    @SerializedName("cancel_button")
    private String cancelButton;


    public String getAcceptButton() {
        return acceptButton;
    }

    public String getCancelButton() {
        return cancelButton;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
