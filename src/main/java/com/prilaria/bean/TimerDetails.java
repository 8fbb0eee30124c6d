/*
 * Order timer data from JSON: an expiry in minutes, a rejection reason with no getter, and an
 * expiry timestamp kept as text and converted to a long on read.
 */
package com.prilaria.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimerDetails implements Serializable {

    @SerializedName("order_expire_min")
    private int orderExpireMin;
    @SerializedName("order_expired_at")
    private String orderExpiredAt;
    @SerializedName("rejection_reason")
    private String rejectionReason;

    public int getOrderExpireMin() {
        return orderExpireMin;
    }

    // -1 when no expiry timestamp is set
    public long getOrderExpiredAt() {
        // Both null or empty text and "0" count as unset. Any other text goes to parseLong, which
        // throws NumberFormatException for text such as "12.5".
        if ( TextUtils.isEmpty(orderExpiredAt) || orderExpiredAt.equalsIgnoreCase("0")) {
            return -1;
        } else {
            return Long.parseLong(orderExpiredAt);
        }

    }
}
