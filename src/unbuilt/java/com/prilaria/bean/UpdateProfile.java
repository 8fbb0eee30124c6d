package com.prilaria.bean;

/**
 * The response of MainApi.updateUserProfile. No built code reads its fields yet, so none are declared.
 */
public class UpdateProfile {
}
