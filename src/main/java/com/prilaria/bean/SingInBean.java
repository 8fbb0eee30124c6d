package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The response of MainApi.signIn / updateUserWithForm: the phone login reads the user the code was sent to; the
 * profile screen only whether the call succeeded.
 */
public class SingInBean {
    @SerializedName("data")
    private UserDetail.User data;

    public UserDetail.User getData() {
        return data;
    }
}
