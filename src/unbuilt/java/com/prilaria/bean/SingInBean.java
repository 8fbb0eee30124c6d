package com.prilaria.bean;

/**
 * The response of MainApi.signIn / updateUserWithForm. No built code reads its fields yet, so none are declared.
 */
public class SingInBean {
}
