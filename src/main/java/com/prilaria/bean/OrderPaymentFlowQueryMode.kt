/*
 * Three modes for querying the order payment flow: initial, normal and verification.
 */
package com.prilaria.bean

enum class OrderPaymentFlowQueryMode {
    INITIAL,
    NORMAL,
    VERIFICATION,
}
