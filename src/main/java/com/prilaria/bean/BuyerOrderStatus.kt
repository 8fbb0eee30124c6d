/*
 * Order states, parsed by exact name; UNKNOWN__ catches unmatched strings.
 */
package com.prilaria.bean

enum class BuyerOrderStatus {
    SUBMITTED,
    ACCEPTED,
    READY,
    DELIVERING,
    DELIVERED,
    CANCELED,
    EXPIRED,
    UNKNOWN__
}
