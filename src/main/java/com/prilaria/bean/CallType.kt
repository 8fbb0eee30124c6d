/*
 * Tags which caller triggered a discount check; CheckDiscountCall carries it as callFrom.
 */
package com.prilaria.bean

enum class CallType {
    ONLY_COUPONS,
    BOOKMARK_CHANGED,
    OTHERS;
}
