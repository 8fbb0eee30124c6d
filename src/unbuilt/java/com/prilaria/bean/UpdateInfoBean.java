package com.prilaria.bean;

/**
 * The response of MainApi.updateDeviceInfo (read by the still-unbuilt UpdateInfoViewModel). No built code reads its fields yet, so none are declared.
 */
public class UpdateInfoBean {
}
