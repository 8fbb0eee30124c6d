package com.prilaria.bean;



/**
 * The last order the user has not rated yet, as returned with {@link LastAnnouncementRating};
 * nothing reads its fields.
 */
public class LastUnRatedOrder {
}
