package com.prilaria.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to a preference update: a code, a message and, when the change needs the user's
 * attention, a warning.
 */
public class UserPreferenceBean {

    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("warning")
    private ToggleUserModeLabels warning;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ToggleUserModeLabels getWarning() {
        return warning;
    }
}
