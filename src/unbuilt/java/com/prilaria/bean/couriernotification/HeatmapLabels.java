package com.prilaria.bean.couriernotification;

import ij.JsonField;

/**
 * Header and description text for the heatmap banner.
 */
public class HeatmapLabels {

    @JsonField("header")
    public String header;

    @JsonField("description")
    public String description;

}
