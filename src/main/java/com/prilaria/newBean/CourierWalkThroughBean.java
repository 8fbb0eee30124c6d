/*
 * Holds Gson-mapped data for a courier walkthrough: a list of steps plus a label for the offer
 * screen.
 */
package com.prilaria.newBean;


import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;


public class CourierWalkThroughBean {
    @SerializedName("courier_walkthrough_steps")
    private ArrayList<WalkThroughStepBean> courierWalkthroughSteps = new ArrayList<>();

    @SerializedName("offer_screen_label")
    private String offerScreenLabel;

    public ArrayList<WalkThroughStepBean> getCourierWalkthroughSteps() {
        return courierWalkthroughSteps;
    }
    public String getOfferScreenLabel(){ return offerScreenLabel;}
}
