package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;
import com.prilaria.utils.currency.CurrencyInfo;

import java.util.List;

/**
 * The static labels response: the result code and message, the currencies, the onboarding texts
 * and the tooltips that the screens show.
 */
public class StaticLabelBean {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("currency")
    private List<CurrencyInfo> currency;

    @SerializedName("onboarding_labels")
    private List<StaticTooltipBean> onboardingLabels;

    @SerializedName("tooltip_labels")
    public TooltipLabels tooltipLabels;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<CurrencyInfo> getCurrency() {
        return currency;
    }

    public List<StaticTooltipBean> getOnboardingLabels() {
        return onboardingLabels;
    }

    public static class TooltipLabels {
        @SerializedName("location_search")
        public StaticTooltipBean locationSearch;

        @SerializedName("pickup_location")
        public StaticTooltipBean pickUpLocationTooltip;

        @SerializedName("dropoff_location")
        public StaticTooltipBean dropOfLocationTooltip;

        @SerializedName("courier_service")
        public StaticTooltipBean courierTooltip;

        @SerializedName("home_search")
        public StaticTooltipBean searchTooltip;

        @SerializedName("order_history")
        public StaticTooltipBean orderHistoryTooltip;
    }

    // the earnings screen's pay button label (EarningsParentFragment)
    @SerializedName("other_labels")
    public OtherLabels otherLabels;

    public static class OtherLabels {
        @SerializedName("profile_pay_button_label")
        public String profilePayButtonLabel;
    }

    // the courier walkthrough's title, its highlighted words and its text (CourierWalkThroughActivity)
    @SerializedName("courier_onboarding_labels")
    public CourierOnBoardingLabels courierOnboardingLabels;

    // the buyer and courier mode switch popups' texts (HomeActivity.popupLabels)
    @SerializedName("popup_labels")
    public PopupLabels popupLabels;
}
