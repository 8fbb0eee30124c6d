package com.prilaria.newBean;

import java.util.ArrayList;

import qk.c_2;

public class CourierWalkThroughBean {
    @c_2("courier_walkthrough_steps")
    private ArrayList<WalkThroughStepBean> courierWalkthroughSteps = new ArrayList<>();

    @c_2("offer_screen_label")
    private String offerScreenLabel;

    public ArrayList<WalkThroughStepBean> getCourierWalkthroughSteps() {
        return courierWalkthroughSteps;
    }
    public String getOfferScreenLabel(){ return offerScreenLabel;}
}
