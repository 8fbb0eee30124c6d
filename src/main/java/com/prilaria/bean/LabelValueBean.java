/*
 * Package-private pair that Gson fills from the JSON keys label and value.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
class LabelValueBean {

    @SerializedName("label") public String label;
    @SerializedName("value") public String  value;
}
