package com.prilaria.bean;

import ij.JsonField;

/**
 * Label texts for the online and offline screens, filled only from the JSON mapping; a key absent
 * from the reply leaves its getter returning null.
 */
public class OnlineScreenLabels {

    @JsonField("confirm_button")
    private String confirmButton;

    @JsonField("confirmation_notif")
    private String confirmationNotif;

    @JsonField("courier_orders_screen_header")
    private String courierScreenHeader;

    @JsonField("go_offline_warning")
    private String goOfflineWarning;

    /**
     * The key keeps the spelling "neraby_notif"; renaming it here would stop the value from
     * binding.
     */
    @JsonField("neraby_notif")
    private String nerabyNotif;

    @JsonField("offer_submit_notif")
    private String offerSubmitNotif;

    /**
     * offline_1 and offline_2 are separate keys, each mapped to its own field.
     */
    @JsonField("offline_1")
    private String offline1;

    @JsonField("offline_2")
    private String offline2;

    @JsonField("offline_button")
    private String offlineButton;

    @JsonField("online_1")
    private String online1;

    @JsonField("online_2")
    private String online2;

    @JsonField("order_stopped_notif")
    private String orderStoppedNotif;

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
