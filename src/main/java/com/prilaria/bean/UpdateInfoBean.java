package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The response of MainApi.updateDeviceInfo: UpdateInfoViewModel reads its code (300 or lower is a success) and the
 * message it shows otherwise.
 */
public class UpdateInfoBean {
    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
