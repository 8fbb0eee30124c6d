package com.prilaria.bean;

/**
 * The response of MainApi.getMinMaxOffer (read by the still-unbuilt offer screens). No built code reads its fields yet, so none are declared.
 */
public class MinMaxBean {
}
