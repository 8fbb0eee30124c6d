/*
 * Gson response for a language change, carrying a boxed status code, a message and the vLanguage
 * value, each read through a getter.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
public class ChangeLanguage {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;

    @SerializedName("vLanguage")
    private String vLanguage;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getVLanguage() {
        return vLanguage;
    }
}
