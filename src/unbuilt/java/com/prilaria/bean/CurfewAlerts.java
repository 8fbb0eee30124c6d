package com.prilaria.bean;

import ij.JsonField;

/**
 * Holds only the "android" section of the curfew alert payload.
 */
class CurfewAlerts {
    @JsonField("android")
    public AndroidCurfewLabels curfewLabels;
}
