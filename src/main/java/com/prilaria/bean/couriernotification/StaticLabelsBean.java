/*
 * Gson model of the fixed labels for the notification-preferences screen, read through public
 * fields: headers, descriptions, filter names, button text, order-count plurals and heatmap banner
 * text.
 */
package com.prilaria.bean.couriernotification;



import com.google.gson.annotations.SerializedName;
public class StaticLabelsBean {

    @SerializedName("header")
    public String header;

    @SerializedName("subscribed_services_header")
    public String subscribedServicesHeader;

    @SerializedName("subscribed_services_description")
    public String subscribedServicesDescription;

    @SerializedName("filtered_subscribed_services")
    public String subscribedServices;

    @SerializedName("filtered_all_services")
    public String allServices;

    /**
     * A nested object holding one string per plural category, unlike the plain string fields
     * around it.
     */
    @SerializedName("filtered_orders_count")
    public FilteredOrdersCountBean filteredOrdersCountBean;

    @SerializedName("save_button")
    public String saveButton;

    @SerializedName("toggle_button")
    public String toggleButton;

    @SerializedName("heatmap_banner")
    public HeatmapLabels heatmapBannerLabels;

}
