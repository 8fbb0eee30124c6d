package com.prilaria.bean;



/**
 * The payment hash of a payment status response; nothing reads its fields.
 */
public class ShowPayBean {
}
