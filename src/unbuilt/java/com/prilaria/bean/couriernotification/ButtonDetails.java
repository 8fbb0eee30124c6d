package com.prilaria.bean.couriernotification;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The submit-offer button of a pending order: its label and colours from the server, and whether
 * an offer for it is being sent (set by the screen, not read from JSON).
 */
public class ButtonDetails {
    @SerializedName("label")
    private String label;
    @SerializedName("label_colors")
    private List<String> labelColors;
    @SerializedName("gradient_colors")
    private List<String> gradientColors;

    private transient boolean loading;

    public String getLabel() {
        return label;
    }

    public List<String> getLabelColors() {
        return labelColors;
    }

    public List<String> getGradientColors() {
        return gradientColors;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
