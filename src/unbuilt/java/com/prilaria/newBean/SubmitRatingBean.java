package com.prilaria.newBean;

/**
 * The response of MainApi.submitShopRating / giveRatings. No built code reads its fields yet, so none are declared.
 */
public class SubmitRatingBean {
}
