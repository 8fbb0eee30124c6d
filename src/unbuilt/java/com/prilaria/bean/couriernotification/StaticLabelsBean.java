package com.prilaria.bean.couriernotification;

import ij.JsonField;

/**
 * Server-supplied UI text for the notification preferences screen.
 */
public class StaticLabelsBean {

    @JsonField("header")
    public String header;

    @JsonField("subscribed_services_header")
    public String subscribedServicesHeader;

    @JsonField("subscribed_services_description")
    public String subscribedServicesDescription;

    /**
     * Key "filtered_subscribed_services" maps to subscribedServices, and "filtered_all_services"
     * below maps to allServices.
     */
    @JsonField("filtered_subscribed_services")
    public String subscribedServices;

    @JsonField("filtered_all_services")
    public String allServices;

    /**
     * Plural forms for the filtered order count.
     */
    @JsonField("filtered_orders_count")
    public FilteredOrdersCountBean filteredOrdersCountBean;

    @JsonField("save_button")
    public String saveButton;

    @JsonField("toggle_button")
    public String toggleButton;

    @JsonField("heatmap_banner")
    public HeatmapLabels heatmapBannerLabels;

}
