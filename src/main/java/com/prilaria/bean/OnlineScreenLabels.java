/*
 * Carries the text strings for the online and offline courier order screens, read from JSON by
 * Gson. Each string is bound to its exact JSON key and exposed through a getter. No field has a
 * default value, so any key missing from the response leaves its getter returning null. Callers
 * must handle that before displaying the text.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
public class OnlineScreenLabels {

    @SerializedName("confirm_button")
    private String confirmButton;

    @SerializedName("confirmation_notif")
    private String confirmationNotif;

    /**
     * The field name differs from the JSON key. Only the key "courier_orders_screen_header" fills
     * it.
     */
    @SerializedName("courier_orders_screen_header")
    private String courierScreenHeader;

    @SerializedName("go_offline_warning")
    private String goOfflineWarning;

    /**
     * Binding needs the exact spelling "neraby_notif". Renaming the key here without a matching
     * server change would leave this null.
     */
    @SerializedName("neraby_notif")
    private String nerabyNotif;

    @SerializedName("offer_submit_notif")
    private String offerSubmitNotif;

    /**
     * The numbered offline_1/offline_2 and online_1/online_2 keys are separate fields with no link
     * between them. Each one must be read on its own.
     */
    @SerializedName("offline_1")
    private String offline1;

    @SerializedName("offline_2")
    private String offline2;

    @SerializedName("offline_button")
    private String offlineButton;

    @SerializedName("online_1")
    private String online1;

    @SerializedName("online_2")
    private String online2;

    @SerializedName("order_stopped_notif")
    private String orderStoppedNotif;

    /**
     * Plain read with no fallback. It returns null when the response lacked the key.
     */
    public String getConfirmButton() {
        return confirmButton;
    }

    public String getConfirmationNotif() {
        return confirmationNotif;
    }

    public String getCourierScreenHeader() {
        return courierScreenHeader;
    }

    public String getGoOfflineWarning() {
        return goOfflineWarning;
    }

    public String getNerabyNotif() {
        return nerabyNotif;
    }

    public String getOfferSubmitNotif() {
        return offerSubmitNotif;
    }

    public String getOffline1() {
        return offline1;
    }

    public String getOffline2() {
        return offline2;
    }

    public String getOfflineButton() {
        return offlineButton;
    }

    public String getOnline1() {
        return online1;
    }

    public String getOnline2() {
        return online2;
    }

    public String getOrderStoppedNotif() {
        return orderStoppedNotif;
    }
}
