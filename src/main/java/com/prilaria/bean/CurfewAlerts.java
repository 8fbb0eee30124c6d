/*
 * Binds the JSON key "android" to a nested AndroidCurfewLabels object.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
class CurfewAlerts {
    @SerializedName("android")
    public AndroidCurfewLabels curfewLabels;
}
