package com.prilaria.bean;



/**
 * One row of the notification list; nothing reads its fields.
 */
public class NotificationRow {
}
