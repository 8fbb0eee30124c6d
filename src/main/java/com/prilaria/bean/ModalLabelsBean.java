/*
 * Holds a modal's title, two body texts, two button labels, a header image, and a link given as a
 * type plus an address. Gson sets the fields directly from JSON, and the getters and setters only
 * read or replace them. isWeblink is the one method that derives a value.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Serializable text and link settings for a modal, mapped from JSON by the SerializedName key names.
 */
public class ModalLabelsBean implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("body1")
    private String body1;

    @SerializedName("body2")
    private String body2;

    @SerializedName("register_now_btn")
    private String registerNowBtn;

    @SerializedName("cancel_btn")
    private String cancelBtn;

    @SerializedName("header_image")
    private String headerImage;

    @SerializedName("link_type")
    private String linkType;

    @SerializedName("link_address")
    private String linkAddress;

    /**
     * True only when linkType matches "webview" ignoring case, so "WebView" gives true and
     * "browser" gives false. linkType must be non-null before this is called, because
     * equalsIgnoreCase is invoked on it.
     */
    public boolean isWeblink(){
        return linkType.equalsIgnoreCase("webview");
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }


    public void setBody1(String body1) {
        this.body1 = body1;
    }

    public String getBody1() {
        return body1;
    }

    public void setBody2(String body2) {
        this.body2 = body2;
    }

    public String getBody2() {
        return body2;
    }

    public void setRegisterNowBtn(String registerNowBtn) {
        this.registerNowBtn = registerNowBtn;
    }

    public String getRegisterNowBtn() {
        return registerNowBtn;
    }

    public void setCancelBtn(String cancelBtn) {
        this.cancelBtn = cancelBtn;
    }

    public String getCancelBtn() {
        return cancelBtn;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }

    /**
     * linkType has no getter, so callers can read it only through isWeblink.
     */
    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }
}
