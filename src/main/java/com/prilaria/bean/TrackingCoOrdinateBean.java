package com.prilaria.bean;



/**
 * One point of a tracking history; nothing reads its fields.
 */
public class TrackingCoOrdinateBean {
}
