package com.prilaria.bean;

/**
 * The response of MainApi.verifyCode. No built code reads its fields yet, so none are declared.
 */
public class VerifyOTP {
}
