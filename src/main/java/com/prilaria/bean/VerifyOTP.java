package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The response of MainApi.verifyCode: the token later calls send (AppPrefs.authToken) and whether the user's
 * profile is complete (the preferences the splash reads).
 */
public class VerifyOTP {
    @SerializedName("auth_token")
    private String authToken;
    @SerializedName("is_profile_complete")
    private boolean profileComplete;

    public String getAuthToken() {
        return authToken;
    }

    public boolean isProfileComplete() {
        return profileComplete;
    }
}
