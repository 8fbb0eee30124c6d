/*
 * Gson model of a courier's notification preferences: normal-order settings, two label sets, user
 * stats and the list of subscribed services. clone starts from a shallow copy, then replaces
 * normalOrder with its clone and the list with a new list of each element's clone, so those parts
 * can be edited without touching the source. staticLabels, notificationStaticLabels and userStats
 * stay shared between the copy and the source.
 */
package com.prilaria.bean.couriernotification;


import com.google.gson.annotations.SerializedName;
import com.prilaria.bean.UserStats;


import java.util.ArrayList;

public class CourierNotificationPrefBean implements Cloneable {

    @SerializedName("normal_order")
    public NormalOrderBean normalOrder;

    @SerializedName("static_labels")
    public StaticLabelsBean staticLabels;
    @SerializedName("courier_notif_static_labels")
    public StaticLabelsBean notificationStaticLabels;

    @SerializedName("user_stats")
    public UserStats userStats;

    @SerializedName("subscribed_services")
    public ArrayList<SubscribeServiceBean> subscribedServices;

    @Override
    public CourierNotificationPrefBean clone() throws CloneNotSupportedException {
        final CourierNotificationPrefBean prefBean = (CourierNotificationPrefBean) super.clone();
        // super.clone copies references only, so normalOrder is swapped for its own clone; a null
        // normalOrder throws NullPointerException here.
        prefBean.normalOrder = (NormalOrderBean) this.normalOrder.clone();

        final ArrayList<SubscribeServiceBean> clonedList = new ArrayList<>();
        // Elements are cloned in the source order; a null subscribedServices list throws
        // NullPointerException in this loop.
        for(SubscribeServiceBean subscribedService : this.subscribedServices) {
            clonedList.add((SubscribeServiceBean) subscribedService.clone());
        }
        prefBean.subscribedServices = clonedList;

        return prefBean;
    }

}
