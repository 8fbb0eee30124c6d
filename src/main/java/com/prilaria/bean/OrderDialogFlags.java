/*
 * Holds server-sent texts and on/off switches that decide which order-related dialogs appear and
 * what they say. Gson fills each field from the JSON key named in its @SerializedName. The class
 * has no logic: every getter returns its field unchanged and every setter overwrites it. Most
 * switches are boxed Boolean, so a key missing from the JSON leaves null rather than false.
 * Implementing Serializable lets the whole object go through Java serialization, which also needs
 * a non-null offerDialogScreenContent to be serializable.
 */
package com.prilaria.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDialogFlags implements Serializable {
    /**
     * Dialog bodies are stored exactly as sent; null means the key was absent or carried a JSON
     * null.
     */
    @SerializedName("rejected_offer_dialog_text")
    @Expose
    private String rejectedOfferDialogText;

    @SerializedName("already_taken_dialog_text")
    @Expose
    private String alreadyTakenDialogText;
    @Expose
    @SerializedName("superseded_dialog_text")
    private String supersededDialogText;

    /**
     * Reads the separate key superseded_dialog_text_2, so both superseded texts can arrive in one
     * payload and be read independently.
     */
    @SerializedName("superseded_dialog_text_2")
    @Expose
    private String supersededDialogTextNew;

    @SerializedName("cancel_order_dialog_text")
    @Expose
    private String cancelOrderDialogText;

    @SerializedName("show_buyer_info_on_offer_dialog")
    boolean shouldShowUserBar;

    /**
     * The field name repeats its JSON key in snake case, and two differently named getters both
     * read it.
     */
    @SerializedName("reject_cancel_button_label")
    private String reject_cancel_button_label;

    /**
     * A null here, from an absent key, throws NullPointerException if a caller unboxes it
     * directly, for example in if (getShowRejectedOfferDialog()). The same holds for every Boolean
     * switch below.
     */
    @SerializedName("show_rejected_offer_dialog")
    @Expose
    private Boolean showRejectedOfferDialog;

    @SerializedName("show_already_taken_dialog")
    @Expose
    private Boolean showAlreadyTakenDialog;

    @SerializedName("replace_reject_cancel_button")
    @Expose
    private Boolean replaceRejectCancelButton;

    @SerializedName("hide_change_offer_button")
    @Expose
    private Boolean hideChangeOfferButton;

    @SerializedName("show_superseded_dialog")
    @Expose
    private Boolean showSupersededDialog;

    @SerializedName("show_cancel_order_dialog")
    @Expose
    private Boolean showCancelOrderDialog;

    ///accept reject dialog values
    @SerializedName("show_accept_reject_dialog")
    @Expose
    private Boolean showAcceptRejectDialog;

    @SerializedName("show_waiting_for_offer_dialog")
    @Expose
    private Boolean showWaitingForOfferDialog;

    @SerializedName("show_waiting_offer_accept_dialog")
    @Expose
    private Boolean showWaitingOfferAcceptDialog;

    /**
     * Gson builds this nested object from the JSON object under the key; it stays null when the
     * key is absent.
     */
    @SerializedName("offer_dialog_screen_content")
    OfferDialogScreenContent offerDialogScreenContent;

    @SerializedName("show_courier_blocked_dialog")
    @Expose
    private Boolean showCourierBlockedDialog;

    @SerializedName("courier_blocked_dialog_text")
    @Expose
    private String courierBlockedDialogText;

    @SerializedName("show_order_cancel_request_dialog")
    @Expose
    private Boolean showOrderCancelRequestDialog;

    @SerializedName("order_cancel_request_dialog_text")
    @Expose
    private String orderCancelRequestDialogText;

    public String getAlreadyTakenDialogText() {
        return alreadyTakenDialogText;
    }

    public String getCancelOrderDialogText() {
        return cancelOrderDialogText;
    }

    public String getCourierBlockedDialogText() {
        return courierBlockedDialogText;
    }

    /**
     * Returns the boxed value as stored, so null, TRUE and FALSE are three distinct results.
     */
    public Boolean getHideChangeOfferButton() {
        return hideChangeOfferButton;
    }

    public OfferDialogScreenContent getOfferDialogScreenContent() {
        return offerDialogScreenContent;
    }

    public String getOrderCancelRequestDialogText() {
        return orderCancelRequestDialogText;
    }

    /**
     * Returns the same reference as getReject_cancel_button_label, so either name gives the same
     * label.
     */
    public String getRejectCancelButtonLabel() {
        return reject_cancel_button_label;
    }

    /**
     * The underscore name matches the setter below and the field name; the value is the one
     * getRejectCancelButtonLabel returns.
     */
    public String getReject_cancel_button_label() {
        return reject_cancel_button_label;
    }

    public String getRejectedOfferDialogText() {
        return rejectedOfferDialogText;
    }

    public Boolean getReplaceRejectCancelButton() {
        return replaceRejectCancelButton;
    }

    public Boolean getShowAcceptRejectDialog() {
        return showAcceptRejectDialog;
    }

    public Boolean getShowAlreadyTakenDialog() {
        return showAlreadyTakenDialog;
    }

    public Boolean getShowCancelOrderDialog() {
        return showCancelOrderDialog;
    }

    public Boolean getShowCourierBlockedDialog() {
        return showCourierBlockedDialog;
    }

    public Boolean getShowOrderCancelRequestDialog() {
        return showOrderCancelRequestDialog;
    }

    public Boolean getShowRejectedOfferDialog() {
        return showRejectedOfferDialog;
    }

    public Boolean getShowSupersededDialog() {
        return showSupersededDialog;
    }

    public Boolean getShowWaitingForOfferDialog() {
        return showWaitingForOfferDialog;
    }

    public Boolean getShowWaitingOfferAcceptDialog() {
        return showWaitingOfferAcceptDialog;
    }

    public String getSupersededDialogText() {
        return supersededDialogText;
    }

    public String getSupersededDialogTextNew() {
        return supersededDialogTextNew;
    }

    /**
     * Cannot be null: it gives false when show_buyer_info_on_offer_dialog was absent and the
     * setter was never called.
     */
    public boolean isShouldShowUserBar() {
        return shouldShowUserBar;
    }

    public void setAlreadyTakenDialogText(String alreadyTakenDialogText) {
        this.alreadyTakenDialogText = alreadyTakenDialogText;
    }

    public void setCancelOrderDialogText(String cancelOrderDialogText) {
        this.cancelOrderDialogText = cancelOrderDialogText;
    }

    public void setCourierBlockedDialogText(String courierBlockedDialogText) {
        this.courierBlockedDialogText = courierBlockedDialogText;
    }

    /**
     * Setters accept null, after which the getter reports the value as if the key had been absent.
     */
    public void setHideChangeOfferButton(Boolean hideChangeOfferButton) {
        this.hideChangeOfferButton = hideChangeOfferButton;
    }

    public void setOfferDialogScreenContent(OfferDialogScreenContent offerDialogScreenContent) {
        this.offerDialogScreenContent = offerDialogScreenContent;
    }

    public void setOrderCancelRequestDialogText(String orderCancelRequestDialogText) {
        this.orderCancelRequestDialogText = orderCancelRequestDialogText;
    }

    /**
     * This is the only setter for the label, so both getters change together through it.
     */
    public void setReject_cancel_button_label(String reject_cancel_button_label) {
        this.reject_cancel_button_label = reject_cancel_button_label;
    }

    public void setRejectedOfferDialogText(String rejectedOfferDialogText) {
        this.rejectedOfferDialogText = rejectedOfferDialogText;
    }

    public void setReplaceRejectCancelButton(Boolean replaceRejectCancelButton) {
        this.replaceRejectCancelButton = replaceRejectCancelButton;
    }

    /**
     * Takes a primitive, so this flag cannot be reset to null the way the Boolean switches can.
     */
    public void setShouldShowUserBar(boolean shouldShowUserBar) {
        this.shouldShowUserBar = shouldShowUserBar;
    }

    public void setShowAcceptRejectDialog(Boolean showAcceptRejectDialog) {
        this.showAcceptRejectDialog = showAcceptRejectDialog;
    }

    public void setShowAlreadyTakenDialog(Boolean showAlreadyTakenDialog) {
        this.showAlreadyTakenDialog = showAlreadyTakenDialog;
    }

    public void setShowCancelOrderDialog(Boolean showCancelOrderDialog) {
        this.showCancelOrderDialog = showCancelOrderDialog;
    }

    public void setShowCourierBlockedDialog(Boolean showCourierBlockedDialog) {
        this.showCourierBlockedDialog = showCourierBlockedDialog;
    }

    public void setShowOrderCancelRequestDialog(Boolean showOrderCancelRequestDialog) {
        this.showOrderCancelRequestDialog = showOrderCancelRequestDialog;
    }

    public void setShowRejectedOfferDialog(Boolean showRejectedOfferDialog) {
        this.showRejectedOfferDialog = showRejectedOfferDialog;
    }

    public void setShowSupersededDialog(Boolean showSupersededDialog) {
        this.showSupersededDialog = showSupersededDialog;
    }

    public void setShowWaitingForOfferDialog(Boolean showWaitingForOfferDialog) {
        this.showWaitingForOfferDialog = showWaitingForOfferDialog;
    }

    public void setShowWaitingOfferAcceptDialog(Boolean showWaitingOfferAcceptDialog) {
        this.showWaitingOfferAcceptDialog = showWaitingOfferAcceptDialog;
    }

    public void setSupersededDialogText(String supersededDialogText) {
        this.supersededDialogText = supersededDialogText;
    }

    /**
     * Writes only the superseded_dialog_text_2 value and leaves supersededDialogText untouched.
     */
    public void setSupersededDialogTextNew(String supersededDialogTextNew) {
        this.supersededDialogTextNew = supersededDialogTextNew;
    }
}
